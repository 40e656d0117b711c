/*
 * Adapts the ad SDK's event listener to an AdLoadCallback, forwarding each SDK event to the
 * callback when one is present. A successful load is first turned into an AdSource by the
 * NativeAdLoader that created this listener, using the virtualId captured at construction.
 */
package unnamed;

import com.st.adsdk.AdConfig;
import com.st.adsdk.AdError;
import com.st.adsdk.AdEvent;
import com.st.adsdk.AdEventListener;

class AdLoadListener implements AdEventListener {

    final NativeAdLoader loader;
    final AdLoadCallback callback;
    final int            virtualId;

    AdLoadListener(NativeAdLoader loader, AdLoadCallback callback, int virtualId) {
        this.loader = loader;
        this.callback = callback;
        this.virtualId = virtualId;
    }

    @Override
    public void onEvent(Object source, AdEvent event) {
        if (this.callback != null) {
            this.callback.onEvent(event);
        }
    }

    @Override
    public void onAdLoaded(AdConfig adModule) {

        // The source is built even when callback is null, so it then has no listener.
        // buildAdSource returns null when the config holds no usable ad info or the registry
        // cannot build its type.
        AdSource adSource = this.loader.buildAdSource(adModule, this.virtualId, this.callback);

        if (this.callback != null) {

            if (adSource != null) {
                this.callback.onSourceLoaded(adSource);
            } else {
                // A null source is reported through onFailed with a generic message, so each load
                // result gives the callback either onSourceLoaded or onFailed, never both.
                this.callback.onFailed(AdError.Error.setOtherMsg("不支持该类型广告"));
            }
        }
    }

    @Override
    public void onAdError(AdError adError) {
        if (this.callback != null) {
            this.callback.onFailed(adError);
        }
    }

    @Override
    public void onAdClicked(Object source) {
        if (this.callback != null) {
            this.callback.onClicked(source);
        }
    }

    @Override
    public void onAdShown(Object source) {
        if (this.callback != null) {
            this.callback.onShown(source);
        }
    }

    @Override
    public void onAdClosed(Object source) {
        if (this.callback != null) {
            this.callback.onClosed(source);
        }
    }

}
