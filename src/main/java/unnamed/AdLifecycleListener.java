/*
 * Callbacks an ad module reports through over an ad's life: loading, showing, clicking, rewarding,
 * closing, errors and release, each carrying the request parameters or ad source involved.
 */
package unnamed;

import com.st.adsdk.AdEvent;

/**
 * Ad lifecycle and show-reporting callbacks; AdEventAdapter gives empty versions of each.
 */
public interface AdLifecycleListener {
    void onAdLoaded(int module, AdSource adSource, boolean fromCache, AdRequestParams params);

    void reportShow(AdRequestParams params, AdSource adSource);

    void onAdClicked(AdRequestParams params, AdSource adSource);

    void onRewarded(AdEvent event);

    void onAdClosed(AdSource adSource);

    void onAdError(int adType, String errorCode, AdRequestParams params);

    /**
     * Takes the same arguments as onAdError.
     */
    void onShowError(int adType, String errorCode, AdRequestParams params);

    void onAdReleased(AdSource adSource);

    /**
     * Takes the same arguments as reportShow.
     */
    void reportAutoShow(AdRequestParams params, AdSource adSource);
}
