/*
 * Drives a promo ad under id 1021 whose settings come from A/B test 6, or from a built-in
 * fallback. After the first launch, preloadAd stores the config and, when online, creates the
 * module with an EnterAdLoadListener and loads. isAvailable then shows a cached ad in an AdDialog
 * timed by the config's split times, and onAdClosed reports completion to the caller.
 */
package unnamed;

import android.app.Activity;

import com.snail.utilsdk.Logger;
import com.snail.utilsdk.NetworkUtils;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

public class PromoAdController extends AdEventAdapter implements AdLifecycleListener {

    private Activity activity;
    private CompleteCallback callback;

    public PromoAdController(Activity activity, CompleteCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static boolean canShow() {
        return getConfig().isAdSwitch();
    }

    /**
     * Within this class it is set only by preloadAd; tryShowAd reads its split times when it
     * builds the dialog.
     */
    AbTestConfig config;

    public void preloadAd() {
        // 跳过第一次启动
        if (PrefsRegistry.getSystemPrefs().getBoolean("key_un_need_open_ad", true)) {
            PrefsRegistry.getSystemPrefs().putBooleanAsync("key_un_need_open_ad", false);
        } else {
            config = getConfig();
            requestAd();
        }
    }

    public boolean isAvailable() {
        return tryShowAd();
    }

    private boolean tryShowAd() {
        AdSource ad = AdManager.getInstance().getAd(1021);
        if (ad == null) {
            return false;
        } else if (!ad.isValid()) {
            return ad.isNativeAd();
        }
        return AdManager.showAd(ad, new AdDialog(activity, config.getSplitTime1(), config.getSplitTime()), 1021);
    }

    private void requestAd() {
        if (NetworkUtils.isNetworkAvailable(MainApp.getAppContext())) {
            AdManager.getInstance().getOrCreateModule(1021, config.getModuleId(), new EnterAdLoadListener(this));
            AdManager.getInstance().loadAd(1021);
        }
    }

    AdFilter createLoader(AdRequestParams params) {
        // Filters are wrapped inside out: the network filter is outermost, then the time-interval
        // filter, then the count limit, around a passthrough.
        AdFilter loader = new PassthroughAdFilter();
        loader = new CountLimitAdFilter(loader, params);
        loader = new TimeIntervalAdFilter(loader, params, true);
        loader = new NetworkAdFilter(loader);
        return loader;
    }

    public void refresh(boolean first) {
        if (first) {
            // Only a first refresh starts a load; later ones register this controller as listener
            // on 1021 so its callbacks still fire.
            loadAd();
        } else {
            AdManager.getInstance().addListener(1021, this);
        }
    }

    private void loadAd() {
        AdManager.getInstance().loadAd(1021);
    }

    public static AbTestConfig getConfig() {
        ConfigItem item = AbTestManager.getInstance(MainApp.getAppContext()).getAbTest(6);
        AbTestConfig config = null;
        if (item != null) {
            config = item.asBasic();
        }
        if (config == null || !config.isValid(6)) {
            // Fallback when A/B test 6 is missing or invalid: switch on, show style 1, trigger
            // time 1, module 100064, so canShow returns true.
            config = new AbTestConfig();
            config.enableAdSwitch();
            config.setShowStyle(1);
            config.setTriggerTime(1);
            config.setModuleId(100064);
            if (Logger.isDebug()) Logger.d("EnterAdController", "没有下发ab， 采用默认值==", config.toString());
        }
        return config;
    }

    /**
     * Runs the caller's completion callback once the promo that isAvailable showed is closed.
     */
    @Override
    public void onAdClosed(AdSource ad) {
        callback.onComplete();
    }

    public interface CompleteCallback {
        void onComplete();
    }
}
