/*
 * Loads and hands out menu ads under id 1008. loadAd first takes the module id and click source
 * from A/B test 12. When the network is up, it then creates or reuses the module with a
 * BannerLoadListener and starts a load. getAd returns the cached ad and starts a reload when none
 * is cached.
 */
package unnamed;

import com.snail.utilsdk.Logger;
import com.snail.utilsdk.NetworkUtils;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

public class MenuAdController {

    /**
     * Click source for requests; it is only set from a valid A/B config, otherwise it keeps its
     * previous value, 0 at start.
     */
    int adType;
    int moduleId;

    void preloadAd() {
        AdManager.getInstance().loadAd(1008);
    }

    public void loadAd() {
        if (loadConfig()) {
            loadAdWithListener();
        } else {
            if (Logger.isDebug()) Logger.d("MenuAdController", "没有下发ab");
            preloadAd();
        }
    }

    public void refreshAd(boolean first) {
        if (first) {
            preloadAd();
        }
    }

    private void loadAdWithListener() {
        if (NetworkUtils.isNetworkAvailable(MainApp.getAppContext())) {
            AdManager.getInstance().getOrCreateModule(1008, moduleId, new BannerLoadListener(this));
            AdManager.getInstance().loadAd(1008);
        }
    }

    private boolean loadConfig() {
        AbTestManager manager = AbTestManager.getInstance(MainApp.getAppContext());
        ConfigItem item = AbTestManager.getInstance(MainApp.getAppContext()).getAbTest(12);
        AbTestConfig config = null;
        if (item != null) {
            config = item.asBasic();
        }
        if (config == null || !config.isValid(12)) {
            manager.requestAbTest(12);
            // Fallback module id used while A/B test 12 is missing; the request above asks for it
            // so a later call can read it.
            moduleId = 100020;
            if (Logger.isDebug()) Logger.d("MenuAdController", "没有下发ab， 采用默认值=mMouduleId=" + moduleId);
        } else {
            adType = config.getAdmobChoice();
            moduleId = config.getModuleId();
        }

        return true;
    }

    /**
     * true also drops module 1008 with its cached ads.
     */
    public void destroy(boolean destroyAd) {
        if (destroyAd) {
            AdManager.getInstance().clear(1008);
        }
    }

    public AdSource getAd() {
        AdSource ad = AdManager.getInstance().getAd(1008);
        // The reload does not change the return value: this call still returns null, and a new ad
        // can only be returned by a later call.
        if (ad == null) {
            loadAd();
        }
        return ad;
    }

}
