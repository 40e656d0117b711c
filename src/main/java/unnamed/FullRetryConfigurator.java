/*
 * Fills in ad request parameters from the owner's config: retry and fallback are on with one
 * retry, and the request allows every native and interstitial style. A loader built from those
 * parameters is then passed to the load manager.
 */
package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class FullRetryConfigurator implements AdRequestCallback {
    final EnterAdLoadListener host;
    final AdLoadManager loadManager;

    FullRetryConfigurator(EnterAdLoadListener host, AdLoadManager loadManager) {
        this.host = host;
        this.loadManager = loadManager;
    }

    @Override
    public void configure(AdRequestParams config) {
        config.setRetryEnabled(true);
        config.setFallbackEnabled(true);
        config.setRetryCount(1);
        config.setRetryDelayMillis(host.owner.config.getTriggerTime());
        // the interval between shows is configured in minutes
        config.setIntervalMillis(host.owner.config.getSplitTime() * 60000L);
        config.setStyles(AdStyleSets.getAllNativeAndInterstitialStyles());
        config.setLimitCount(host.owner.config.getShowTime());
        config.setPriority(6);
        // The loader is created only after every parameter is set, so it is built from the
        // complete request.
        loadManager.onLoaderCreated(host.owner.createLoader(config));
    }
}
