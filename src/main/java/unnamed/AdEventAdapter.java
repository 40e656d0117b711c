package unnamed;

import com.st.adsdk.AdEvent;

/**
 * 游戏公共广告事件监听器
 *
 */
public class AdEventAdapter implements AdEventListener2 {
    /**
     * Every callback here is a no-op, so subclasses such as AdStatisticsReporter override only
     * what they need.
     */
    @Override
    public void onAdLoaded(int posId, AdSource adSource, boolean custom, AdCache2 cache) {
    }

    /**
     * AdStatisticsReporter overrides this and reportAutoShow to count shows.
     */
    @Override
    public void reportShow(AdCache2 cache, AdSource adSource) {

    }

    @Override
    public void reportAutoShow(AdCache2 cache, AdSource adSource) {
    }

    @Override
    public void onAdClicked(AdCache2 cache, AdSource adSource) {

    }

    @Override
    public void onRewarded(AdEvent event) {

    }

    @Override
    public void onAdClosed(AdSource adSource) {

    }

    @Override
    public void onAdReleased(AdSource adSource) {

    }

    @Override
    public void onAdError(int adType, String errorCode, AdCache2 cache) {

    }

    @Override
    public void onShowError(int adType, String errorCode, AdCache2 cache) {

    }
}
