/*
 * Decides when to show the full-screen ad for slot 1007 after the user comes back to the app.
 * scheduleCheck picks up ab-test 8 (or built-in defaults) into adConfig and posts a
 * ResumeTimeoutTask; until that task sets delayElapsed, tryShowAd does nothing. Lifecycle calls
 * must come as onUserLeaveHint, then onStop, then onResume for onResume to measure the time away
 * and call tryShowAd(false). As the ad listener, pendingShow picks which filter is reset and which
 * event code (1 or 2) is logged, and dismissExitAd drops the config and cancels pending handler
 * work.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.snail.utilsdk.Logger;
import com.snail.utilsdk.NetworkUtils;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

public class ExitAdManager extends AdEventAdapter{
    /**
     * Built on the first RequestConfigurer.configure call; while null, primary shows in tryShowAd
     * pass without filtering.
     */
    AdFilter primaryFilter;
    /**
     * While null, secondary shows pass without filtering.
     */
    AdFilter secondaryFilter;
    /**
     * Wall-clock milliseconds of the last onStop, compared against the current time in onResume.
     */
    private long stopTime = 0;
    /**
     * Set only by ResumeTimeoutTask, which runs after adConfig is assigned, so code gated on this
     * flag can read adConfig.
     */
    boolean delayElapsed = false;
    AbTestConfig adConfig;
    private boolean stopped = false;
    /**
     * Kind of the last tryShowAd call (true for primary); ad callbacks use it to attribute clicks
     * and shows.
     */
    private boolean pendingShow;
    /**
     * Static, so it is shared by every instance; set by onUserLeaveHint and cleared by onResume
     * and dismissExitAd.
     */
    public static boolean leftApp = false;
    private Activity activity;
    LauncherPresenter listener;
    /**
     * Bound to the main looper so posted tasks run on the UI thread and dismissExitAd can cancel
     * all of them at once.
     */
    private Handler handler;

    // Gives callbacks outside this class access to the private filter chain builder.
    static AdFilter buildAdChain(ExitAdManager manager, AdRequestParams params) {
        return manager.createFilterChain(params);
    }

    public ExitAdManager(Activity activity, LauncherPresenter listener) {
        this.activity = activity;
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns 0 ms when ab-test 8 has a basic config, and 10000 ms otherwise.
     */
    public long getRetryDelay() {
        AbTestManager abTestManager = AbTestManager.getInstance(MainApp.getAppContext());
        ConfigItem item = abTestManager.getAbTest(8);
        AbTestConfig config = item != null ? item.asBasic() : null;
        long delay = 10000L;
        if (config != null) {
            delay = 0L;
        } 
        return delay;
    }

    public void scheduleCheck() {
        boolean hasAbTest = loadDefaultConfig();
        if (hasAbTest) {
            // Seconds to milliseconds; the default reqInterval of 60 gives 60000 ms.
            long reqInterval = adConfig.getReqInterval() * 1000L;
            handler.postDelayed(new ResumeTimeoutTask(this), reqInterval);
        } else {
            if (Logger.isDebug()) {
                Logger.d("ExitAdController", "没有下发ab");
            }
            cancelAd();
        }
    }

    public void onResume() {
        if (Logger.isDebug()) {
            Logger.d("ExitAdController", "onResume");
        }

        // A show is attempted only when the user left via a leave hint, the activity was stopped
        // and the request delay has elapsed; with a limit of 5 s, 6000 ms away qualifies and 4000
        // ms does not.
        boolean isTimeout = false;
        if (leftApp && stopped) {
            if (delayElapsed) {
                long now = System.currentTimeMillis();
                if (now - stopTime > (adConfig.getDelayLimitShowTime() * 1000L)) {
                    isTimeout = true;
                }
            }
        }

        if (isTimeout) {
            if (Logger.isDebug()) {
                Logger.d("ExitAdController", "checkToShow");
            }
            tryShowAd(false);
        }
        // Cleared on every resume, so each later time away needs a fresh leave hint and stop.
        leftApp = false;
        stopped = false;
    }

    public void onStop() {
        if (Logger.isDebug()) {
            Logger.d("ExitAdController", "onStop");
        }
        stopped = true;
        stopTime = System.currentTimeMillis();
    }
    
    public void onUserLeaveHint() {
        leftApp = true;
        if (Logger.isDebug()) {
            Logger.d("ExitAdController", "onUserLeaveHint");
        }
    }

    /**
     * 尝试展示弹窗
     */
    public boolean tryShowAd(boolean isPrimary) {
        boolean shouldShow = false;
        if (delayElapsed) {
            pendingShow = isPrimary;
            AdFilter filter = isPrimary ? primaryFilter : secondaryFilter;
            if (filter == null || filter.isAllowed()) {
                AdManager adManager = AdManager.getInstance();
                AdSource ad = adManager.getAd(1007);
                if (ad == null) {
                    loadAd();
                } else {
                    if (!ad.isValid()) {
                        shouldShow = ad.isNativeAd();
                    } else {
                        shouldShow = adManager.showAd(ad, new AdDialog(activity, adConfig.getAdmobChoice(), adConfig.getResultChoice()), 1007);
                    }
                }
            }
        }
        return shouldShow;
    }

    /**
     * Does nothing without network; the module listener attaches this manager and configures the
     * request params once the module is created or ready.
     */
    final void loadAd() {
        if (NetworkUtils.isNetworkAvailable(MainApp.getAppContext())) {
            AdManager adManager = AdManager.getInstance();
            int moduleId = adConfig.getModuleId();
            ExitAdModuleListener adLoadListener = new ExitAdModuleListener(this);
            adManager.getOrCreateModule(1007, moduleId, adLoadListener);
            adManager.loadAd(1007);
        }
    }

    /**
     * Wraps inside out, so the network filter is outermost, then the count limit, then the time
     * interval, around a passthrough core; the limits come from the params RequestConfigurer
     * filled in.
     */
    private AdFilter createFilterChain(AdRequestParams params) {
        PassthroughAdFilter passthroughFilter = new PassthroughAdFilter();
        TimeIntervalAdFilter intervalFilter = new TimeIntervalAdFilter(passthroughFilter, params, true);
        CountLimitAdFilter countFilter = new CountLimitAdFilter(intervalFilter, params);
        return new NetworkAdFilter(countFilter);
    }

    /**
     * A primary dismiss clears the whole slot, while a secondary one only unregisters this
     * listener and leaves the slot as it is. Removing all handler callbacks cancels any pending
     * ResumeTimeoutTask or reload task.
     */
    public void dismissExitAd(boolean isPrimary) {
        AbTestManager abTestManager = AbTestManager.getInstance(MainApp.getAppContext());
        abTestManager.removeAbTest(8);
        if (isPrimary) {
            cancelAd();
        } else {
            AdManager.getInstance().removeListener(1007, this);
        }
        handler.removeCallbacksAndMessages(null);
        leftApp = false;
    }

    private void cancelAd() {
        AdManager adManager = AdManager.getInstance();
        adManager.clear(1007);
    }

    /**
     * Uses ab-test 8 only if it is present and valid; otherwise it removes it and falls back to
     * fixed defaults. Both paths assign adConfig and return true.
     */
    private boolean loadDefaultConfig() {
        AbTestManager abTestManager = AbTestManager.getInstance(MainApp.getAppContext());
        ConfigItem currentConfig = AbTestManager.getInstance(MainApp.getAppContext()).getAbTest(8);
        AbTestConfig basicConfig = currentConfig != null ? currentConfig.asBasic() : null;
        if (basicConfig == null || !basicConfig.isValid(8)) {
            abTestManager.removeAbTest(8);
            AbTestConfig defaultConfig = new AbTestConfig();
            int defaultModuleId = 100011;
            defaultConfig.setModuleId(defaultModuleId);
            defaultConfig.setSplitTime1(3);
            defaultConfig.setAdmobChoice(6);
            defaultConfig.setShowTime1(90);
            defaultConfig.setResultChoice(2);
            defaultConfig.setShowTime(3);
            defaultConfig.setReqInterval(60);
            if (Logger.isDebug()) {
                Logger.d("ExitAdController", "没有下发ab， 采用默认值==", defaultConfig.toString());
            }
            basicConfig = defaultConfig;
        }
        adConfig = basicConfig;
        return true;
    }

    @Override
    public void onAdClosed(AdSource ad) {
        if (pendingShow) {
            // Only after a primary show, the next ad is loaded on the main thread 50 ms later.
            handler.postDelayed(new ExitAdReloadTask(this), 50L);
        }
    }

    @Override
    public void onAdClicked(AdRequestParams params, AdSource adSource) {
        if (pendingShow) {
            // Event code 1 marks a primary show and 2 a secondary one, based on the last
            // tryShowAd.
            EventLogger.trackExitAdClick(1);
        } else {
            EventLogger.trackExitAdClick(2);
        }
    }

    @Override
    public void reportShow(AdRequestParams params, AdSource adSource) {
        // The filter matching the last tryShowAd kind is reset after the show is logged.
        if (pendingShow) {
            EventLogger.trackExitAdShow(1);
            AdFilter filter = primaryFilter;
            if (filter != null) {
                filter.reset();
            }
        } else {
            EventLogger.trackExitAdShow(2);
            AdFilter filter = secondaryFilter;
            if (filter != null) {
                filter.reset();
            }
        }
    }

    @Override
    public void reportAutoShow(AdRequestParams params, AdSource adSource) {
        // Handled the same way as reportShow.
        if (pendingShow) {
            EventLogger.trackExitAdShow(1);
            AdFilter filter = primaryFilter;
            if (filter != null) {
                filter.reset();
            }
        } else {
            EventLogger.trackExitAdShow(2);
            AdFilter filter = secondaryFilter;
            if (filter != null) {
                filter.reset();
            }
        }
    }
}
