package unnamed;

import com.st.adsdk.AdEvent;

/**
 * Ad lifecycle and show-reporting callbacks; AdEventAdapter gives empty versions of each.
 */
public interface AdEventListener2 {
    void onAdLoaded(int posId, AdSource adSource, boolean custom, AdCache2 cache);

    void reportShow(AdCache2 cache, AdSource adSource);

    void onAdClicked(AdCache2 cache, AdSource adSource);

    void onRewarded(AdEvent event);

    void onAdClosed(AdSource adSource);

    void onAdError(int adType, String errorCode, AdCache2 cache);

    void onShowError(int adType, String errorCode, AdCache2 cache);

    void onAdReleased(AdSource adSource);

    void reportAutoShow(AdCache2 cache, AdSource adSource);
}
