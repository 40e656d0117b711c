package unnamed;

import android.app.Activity;

import com.snail.utilsdk.LogUtils;
import com.snail.utilsdk.NetworkUtils;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.ad.adSdk.AdSdkManager;

public class EnterAdController extends AdListenerAdapter implements AdShowListener {
    ShowStrategy showStrategy;
    AbConfig abConfig;
    private Activity activity;
    private OnFinishListener listener;

    static ShowStrategy buildShowStrategyFor(EnterAdController controller, AdRequestParams params) {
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
        AbConfigEntry entry = AbConfigManager.getInstance(MainApp.getInstance())
                .getEntry(5);
        return (entry != null ? entry.getConfig() : null) != null ? 0L : 10000L;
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
                || showStrategy.canShow()) {
            if (showCachedAd()) {
                shown = true;
            } else {
                loadAd();
            }
        }
        return shown;
    }

    public void markRecorded() {
        ShowRecordStrategy.setRecorded(1006, true);
    }

    /**
     * Ads flagged for direct show render themselves. Others go through the SDK with the config's
     * show mode and delay, which prepareAbConfig sets.
     */
    private boolean showCachedAd() {
        AdItem ad = AdSdkManager.getInstance()
                .getCachedAd(1006);
        return ad == null ? false
                : ad.isDirectShow() ? ad.show()
                : AdSdkManager.showAd(ad,
                new AdShowParams(activity,
                abConfig.getShowMode(),
                abConfig.getShowDelay()), 1006);
    }

    private void requestAd() {
        // Without a network nothing is prepared or loaded.
        if (NetworkUtils.isNetworkAvailable(MainApp.getInstance())) {
            // prepareAd runs first so the callback is attached before loadAd starts the request.
            AdSdkManager.getInstance()
                    .prepareAd(1006,
                    abConfig.getConfigId(), new EnterAdRequestCallback(this));
            AdSdkManager.getInstance()
                    .loadAd(1006);
        }
    }

    // Wraps the base strategy in the chain of show conditions
    private ShowStrategy buildShowStrategy(AdRequestParams params) {
        BaseShowStrategy baseStrategy = new BaseShowStrategy();
        IntervalShowStrategy intervalStrategy = new IntervalShowStrategy(baseStrategy, params, true);
        CountShowStrategy countStrategy = new CountShowStrategy(intervalStrategy, params);
        ShowRecordStrategy recordStrategy = new ShowRecordStrategy(countStrategy, params);
        // Each check wraps the previous one: the show record is outermost, then count, then
        // interval, then the base strategy.
        return new ShowStrategyWrapper(recordStrategy);
    }

    /**
     * true releases the ad for 1006. false only detaches this listener and leaves the ad in place.
     */
    public void release(boolean destroyAd) {
        if (destroyAd) {
            destroyAd();
        } else {
            AdSdkManager.getInstance()
                    .removeAdListener(1006, this);
        }
    }

    private void destroyAd() {
        AdSdkManager.getInstance()
                .releaseAd(1006);
    }

    // Falls back to a default config when none was delivered for module 5
    private boolean prepareAbConfig() {
        AbConfigManager manager = AbConfigManager.getInstance(MainApp.getInstance());
        AbConfigEntry entry = AbConfigManager.getInstance(MainApp.getInstance())
                .getEntry(5);
        AbConfig config = null;
        if (entry != null) {
            config = entry.getConfig();
        }
        // A config for another module counts as missing. A fresh one is requested while the
        // defaults are used for now.
        if (config == null || !config.matchesModule(5)) {
            manager.requestConfig(5);
            config = new AbConfig();
            config.setConfigId(100002);
            config.setShowLimit(6);
            config.setMaxCount(3);
            config.setStartRound(2);
            if (LogUtils.isDebug()) {
                LogUtils.log("EnterAdController",
                        "\u6ca1\u6709\u4e0b\u53d1ab\uff0c \u91c7\u7528\u9ed8\u8ba4\u503c==", config.toString());
            }
        }
        abConfig = config;
        return true;
    }

    @Override
    public void onAdShown(AdRequestParams params, AdItem ad) {
        if (showStrategy != null) {
            showStrategy.onShown();
        }
    }

    @Override
    public void onAdClicked(AdRequestParams params, AdItem ad) {
        if (showStrategy != null) {
            showStrategy.onShown();
        }
    }

    @Override
    public void onAdDismissed(AdItem ad) {
        // Tells the owner the enter ad flow has finished.
        listener.onFinish();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
