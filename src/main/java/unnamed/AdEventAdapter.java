/*
 * Empty implementations of the AdLifecycleListener callbacks for load, show, auto-show, click,
 * reward, close, release, and load or show errors; subclasses such as AdStatisticsReporter
 * override only the callbacks they need.
 */
package unnamed;

import com.st.adsdk.AdEvent;

/**
 * 游戏公共广告事件监听器
 *
 */
public class AdEventAdapter implements AdLifecycleListener {
    @Override
    public void onAdLoaded(int module, AdSource adSource, boolean fromCache, AdRequestParams params) {
    }

    @Override
    public void reportShow(AdRequestParams params, AdSource adSource) {

    }

    @Override
    public void reportAutoShow(AdRequestParams params, AdSource adSource) {
    }

    @Override
    public void onAdClicked(AdRequestParams params, AdSource adSource) {

    }

    /**
     * Unlike the other callbacks, the reward callback receives the raw AdEvent rather than request
     * params or a source.
     */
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
    public void onAdError(int adType, String errorCode, AdRequestParams params) {

    }

    @Override
    public void onShowError(int adType, String errorCode, AdRequestParams params) {

    }
}
