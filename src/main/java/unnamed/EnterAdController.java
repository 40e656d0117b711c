package unnamed;

import android.app.Activity;

import com.snail.utilsdk.LogUtils;
import com.snail.utilsdk.NetworkUtils;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

/**
 * The launch interstitial (module 1006, AB test 5): a cached ad is shown in an AdDialog while the
 * show strategy (network, show record, count and interval filters) allows it.
 */
public class EnterAdController extends AdEventAdapter {
    AdFilter showStrategy;
    AbTestConfig abConfig;
    private Activity activity;
    private OnFinishListener listener;

    static AdFilter buildShowStrategyFor(EnterAdController controller, AdRequestParams params) {
        return controller.buildShowStrategy(params);
    }

    public EnterAdController(Activity activity, OnFinishListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * No delay when a config is already delivered for module 5, otherwise 10000 ms.
     */
    public long getLoadDelay() {
        ConfigItem entry = AbTestManager.getInstance(MainApp.getAppContext())
                .getAbTest(5);
        return (entry != null ? entry.asBasic() : null) != null ? 0L : 10000L;
    }

    public void loadAd() {
        if (prepareAbConfig()) {
            requestAd();
        } else {
            if (LogUtils.isDebug()) {
                LogUtils.d("EnterAdController",
                        "\u6ca1\u6709\u4e0b\u53d1ab");
            }
            destroyAd();
        }
    }

    /**
     * Shows only when no strategy is built yet or the strategy allows it. On a cache miss it
     * starts a load and returns false.
     */
    public boolean tryShow() {
        boolean shown = false;
        if (showStrategy == null
                || showStrategy.isAllowed()) {
            if (showCachedAd()) {
                shown = true;
            } else {
                loadAd();
            }
        }
        return shown;
    }

    public void markRecorded() {
        CountAllowAdFilter.initCount(1006, true);
    }

    /**
     * Ads that show themselves (isReady) play at once. Others are shown in an AdDialog with the
     * config's click and button styles, which prepareAbConfig sets.
     */
    private boolean showCachedAd() {
        AdSource ad = AdManager.getInstance()
                .getAd(1006);
        return ad == null ? false
                : ad.isReady() ? true
                : AdManager.showAd(ad,
                new AdDialog(activity,
                abConfig.getAdmobChoice(),
                abConfig.getResultChoice()), 1006);
    }

    private void requestAd() {
        // Without a network nothing is prepared or loaded.
        if (NetworkUtils.isNetworkAvailable(MainApp.getInstance())) {
            // The module is set up first so the callback is attached before loadAd starts the
            // request.
            AdManager.getInstance()
                    .getOrCreateModule(1006,
                    abConfig.getModuleId(), new EnterAdRequestCallback(this));
            AdManager.getInstance()
                    .loadAd(1006);
        }
    }

    // Wraps the base strategy in the chain of show conditions
    private AdFilter buildShowStrategy(AdRequestParams params) {
        PassthroughAdFilter baseStrategy = new PassthroughAdFilter();
        TimeIntervalAdFilter intervalStrategy = new TimeIntervalAdFilter(baseStrategy, params, true);
        CountLimitAdFilter countStrategy = new CountLimitAdFilter(intervalStrategy, params);
        CountAllowAdFilter recordStrategy = new CountAllowAdFilter(countStrategy, params);
        // Each check wraps the previous one: the network is outermost, then the show record, then
        // count, then interval, then the base strategy.
        return new NetworkAdFilter(recordStrategy);
    }

    /**
     * true releases the ad for 1006. false only detaches this listener and leaves the ad in place.
     */
    public void release(boolean destroyAd) {
        if (destroyAd) {
            destroyAd();
        } else {
            AdManager.getInstance()
                    .removeListener(1006, this);
        }
    }

    private void destroyAd() {
        AdManager.getInstance()
                .clear(1006);
    }

    // Falls back to a default config when none was delivered for module 5
    private boolean prepareAbConfig() {
        AbTestManager manager = AbTestManager.getInstance(MainApp.getInstance());
        ConfigItem entry = AbTestManager.getInstance(MainApp.getInstance())
                .getAbTest(5);
        AbTestConfig config = null;
        if (entry != null) {
            config = entry.asBasic();
        }
        // A config that is not valid for test 5 counts as missing. A fresh one is requested while
        // the defaults are used for now.
        if (config == null || !config.isValid(5)) {
            manager.requestAbTest(5);
            config = new AbTestConfig();
            config.setModuleId(100002);
            config.setShowTime(6);
            config.setSplitTime(3);
            config.setTriggerTime(2);
            if (LogUtils.isDebug()) {
                LogUtils.log("EnterAdController",
                        "\u6ca1\u6709\u4e0b\u53d1ab\uff0c \u91c7\u7528\u9ed8\u8ba4\u503c==", config.toString());
            }
        }
        abConfig = config;
        return true;
    }

    @Override
    public void reportShow(AdRequestParams params, AdSource ad) {
        if (showStrategy != null) {
            showStrategy.reset();
        }
    }

    @Override
    public void onAdClicked(AdRequestParams params, AdSource ad) {
        if (showStrategy != null) {
            showStrategy.reset();
        }
    }

    @Override
    public void onAdClosed(AdSource ad) {
        // Tells the owner the enter ad flow has finished.
        listener.onFinish();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
