package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

import java.util.Set;

/**
 * 广告SDK监听器实现类，为广告加载管理器注册监听和请求配置
 */
class AdInitCallback implements AdSdkListener {

    final RewardVideoManager owner;
    final int index;
    final Set styles;

    AdInitCallback(RewardVideoManager owner, int index, Set styles) {
        this.owner = owner;
        this.index = index;
        this.styles = styles;
    }

    /**
     * 广告加载管理器新建时的回调
     *
     * @param adLoadManager 广告加载管理器
     */
    @Override
    public void onModuleCreated(AdLoadManager adLoadManager) {
        // A new module is set to auto-load, preload and cache, and a statistics reporter is added.
        adLoadManager.addListener(owner);
        adLoadManager.addListener(new AdStatisticsReporter());
        adLoadManager.applyCache(new AdRequestConfigurer(this));
    }

    /**
     * 广告加载管理器已存在时的回调
     *
     * @param adLoadManager 广告加载管理器
     */
    @Override
    public void onModuleReady(AdLoadManager adLoadManager) {
        // An existing module only gets cache use and ad space, and no statistics reporter.
        adLoadManager.addListener(owner);
        adLoadManager.applyCache(new AdLoadConfigurer(this));
    }
}
