package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.view.RootView;

/**
 * Holds the screen's controllers and views and passes game records between them.
 */
public abstract class BaseScreenController {

    protected ActivityHost playGameManager;

    protected ActionDialog actionDialog;

    protected GameMenuDialog gameMenuDialog;

    protected HintMenuController hintMenu;

    /** Bar with the wand and hint buttons. */
    protected ControlPanel controlPanel;

    protected MenuAdController menuAd;

    protected FlyboxAdController flyboxAd;

    protected ExitAdManager exitAd;

    protected RewardVideoManager rewardVideo;

    protected CompleteAdController completeAd;

    protected PromoAdController promoAd;

    protected EnterAdController interstitialAd;

    protected BottomAdController bottomAd;

    protected GameApp gameApp;

    /** Full screen root view. */
    protected RootView rootView;

    /** Shortcut to DataManager singleton. */
    protected DataManager dataManager;

    /** Click throttle. */
    protected IntervalGate clickGuard;

    /** The launching activity. */
    protected AndroidLauncher activity;

    // ==================== Constructor ====================

    public BaseScreenController(AndroidLauncher activity) {
        this.activity = activity;
        // This runs before any subclass constructor body, so it may use only the activity. The
        // activity's layout must already be set, or rootView is null.
        initViews();
    }

    // ==================== Initialization ====================

    /**
     * Gets the player data, looks up the root view and creates the throttle.
     */
    private void initViews() {
        dataManager = DataManager.getInstance();

        rootView = (RootView) activity.findViewById(R.id.app_root_container);

        // Initialize game action throttle
        clickGuard = new IntervalGate(300L);
    }

    public Activity getActivity() {
        return activity;
    }

    // ==================== Scene Management ====================

    /**
     * Runs the record check, then builds a record of the given type.
     */
    public GameState getScreen(int type) {
        // The check runs first so the current record is saved, and cleared if it is still in play,
        // before a new one replaces it.
        checkGameOver();
        return dataManager.buildRecord(type);
    }

    /**
     * Shows the given record.
     */
    public void showScreen(GameState record) {
        // The flybox controller is dismissed and unfocused before the new record is shown.
        if (flyboxAd != null) {
            flyboxAd.hide();
            flyboxAd.setAdReady(false);
        }
        // getStepListener returns gameApp, which is not assigned here. Subclasses must set it,
        // and hintMenu, before any screen is shown.
        getStepListener().onStateChanged(record);
        hintMenu.stopPulse();
    }

    /** Runs the record check, then shows a new record of the given type. */
    protected void switchScreen(int type) {
        checkGameOver();
        GameState record = dataManager.buildRecord(type);
        getStepListener().onStateChanged(record);
        hintMenu.stopPulse();
    }

    protected void showMenuScreen() {
        switchScreen(5);
    }

    /**
     * Shows a new record of type 5 without running the record check.
     */
    protected void showHomeScreen() {
        // Unlike showMenuScreen, the current record is neither saved nor cleared here, and
        // onActiveRecord is not called.
        GameState record = dataManager.buildRecord(5);
        getStepListener().onStateChanged(record);
        hintMenu.stopPulse();
    }

    /** Does nothing by default. */
    public void setFocusable(boolean b) {
    }

    public StepListener getStepListener(){
        return gameApp;
    }

    public void startActivityHost() {
        if (playGameManager != null) {
            playGameManager.autoSignIn();
        }
    }

    public void showBottomAd() {
        if (bottomAd != null) {
            bottomAd.show();
        }
    }

    public void showExitAd() {
        if (exitAd != null) {
            exitAd.tryShowAd(true);
        }
    }

    public void loadExitAd() {
        if (exitAd != null) {
            exitAd.loadAd();
        }
    }

    public void resumeAds() {
        if (bottomAd != null) {
            bottomAd.resumeTimer();
        }
        if (exitAd != null) {
            exitAd.onResume();
        }
    }

    // ==================== Cleanup ====================

    /** Releases all resources. */
    public void releaseAll() {
        // Some controllers are released, others only detached. Each field is nulled, so a second
        // call does nothing and getRewardVideo and getCompleteAd then return null.
        // playGameManager, hintMenu, controlPanel, gameMenuDialog and gameApp are kept.
        if (bottomAd != null) {
            bottomAd.release();
            bottomAd = null;
        }

        if (interstitialAd != null) {
            interstitialAd.release(false);
            interstitialAd = null;
        }

        if (completeAd != null) {
            completeAd.unregisterListeners();
            completeAd = null;
        }

        if (exitAd != null) {
            exitAd.dismissExitAd(false);
            exitAd = null;
        }

        if (rewardVideo != null) {
            rewardVideo.destroy();
            rewardVideo = null;
        }

        if (menuAd != null) {
            menuAd.destroy(false);
            menuAd = null;
        }

        if (flyboxAd != null) {
            flyboxAd.destroy();
            flyboxAd = null;
        }

        if (promoAd != null) {
            AdManager.getInstance().removeListener(1021, promoAd);
            promoAd = null;
        }

        actionDialog = null;
    }

    // ==================== Callbacks ====================

    // Activity lifecycle, forwarded by AndroidLauncher.

    public void onStart() {
        startActivityHost();
    }

    public void onResume() {
        resumeAds();
    }

    public void onPause() {
        if (bottomAd != null) {
            bottomAd.pauseTimer();
        }
    }

    public void onStop() {
        if (exitAd != null) {
            exitAd.onStop();
        }
    }

    public void onUserLeave() {
        if (exitAd != null) {
            exitAd.onUserLeaveHint();
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onDestroy() {
        releaseAll();
    }

    /**
     * Called with the current record when it is still active and not finished.
     *
     * @param record the current record
     */
    protected abstract void onActiveRecord(GameState record);

    /**
     * Forwards activity results to the activity host.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (playGameManager != null) {
            playGameManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Saves the current record; if it is active and not finished, clears it
     * and passes it to {@link #onActiveRecord(GameState)}.
     */
    private void checkGameOver() {
        GameState record = dataManager.getCurrentRecord();
        if (record != null) {
            // Any current record is saved, even one that is finished or inactive. Such a record
            // stays current.
            dataManager.saveRecord();
            // Only a record that is active and not finished is cleared and handed to the subclass.
            // It is cleared first, so the callback sees no current record.
            if (!record.isFinished && record.isActive) {
                dataManager.clearCurrentRecord();
                onActiveRecord(record);
            }
        }
    }

    // ==================== Getters ====================

    public RewardVideoManager getRewardVideo() {
        return rewardVideo;
    }

    public CompleteAdController getCompleteAd() {
        return completeAd;
    }

}
