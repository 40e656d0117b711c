package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.view.RootView;

/**
 * Holds the screen's controllers and views and passes game records between them.
 */
public abstract class BaseScreenController {

    protected ActivityHost menuScene;

    protected ActionDialog dialog;

    protected GameMenuDialog boardView;

    protected HintMenuController cardDealer;

    /** Bar with the wand and hint buttons. */
    protected ControlPanel toolbar;

    protected MenuAdController popupLayer;

    protected FlyboxAdController soundPlayer;

    protected ExitAdManager musicPlayer;

    protected RewardVideoManager stats;

    protected CompleteAdController effects;

    protected EnterAdController2 tipView;

    protected EnterAdController rewardView;

    protected BottomAdController badge;

    protected GameApp chestView;

    /** Full screen root view. */
    protected RootView rootView2;

    /** Shortcut to PlayerData singleton. */
    protected PlayerData manager;

    /** Click throttle. */
    protected IntervalGate throttle;

    /** The launching activity. */
    protected AndroidLauncher activity;

    // ==================== Constructor ====================

    public BaseScreenController(AndroidLauncher activity) {
        this.activity = activity;
        // This runs before any subclass constructor body, so it may use only the activity. The
        // activity's layout must already be set, or rootView2 is null.
        initViews();
    }

    // ==================== Initialization ====================

    /**
     * Gets the player data, looks up the root view and creates the throttle.
     */
    private void initViews() {
        manager = PlayerData.getInstance();

        rootView2 = (RootView) activity.findViewById(R.id.app_root_container);

        // Initialize game action throttle
        throttle = new IntervalGate(300L);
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
        GameState record = manager.buildRecord(type);
        return record;
    }

    /**
     * Shows the given record.
     */
    public void showScreen(GameState record) {
        // The flybox controller is dismissed and unfocused before the new record is shown.
        if (soundPlayer != null) {
            soundPlayer.dismiss();
            soundPlayer.setFocusable(false);
        }
        // getStepListener returns chestView, which is not assigned here. Subclasses must set it,
        // and cardDealer, before any screen is shown.
        getStepListener().onScreenChanged(record);
        cardDealer.show();
    }

    /** Runs the record check, then shows a new record of the given type. */
    protected void switchScreen(int type) {
        checkGameOver();
        GameState record = manager.buildRecord(type);
        getStepListener().onScreenChanged(record);
        cardDealer.show();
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
        GameState record = manager.buildRecord(5);
        getStepListener().onScreenChanged(record);
        cardDealer.show();
    }

    /** Does nothing by default. */
    public void setFocusable(boolean b) {
    }

    public StepListener getStepListener(){
        return chestView;
    }

    public void startActivityHost() {
        if (menuScene != null) {
            menuScene.start();
        }
    }

    public void refreshBadge() {
        if (badge != null) {
            badge.refresh();
        }
    }

    public void showExitAd() {
        if (musicPlayer != null) {
            musicPlayer.show();
        }
    }

    public void loadExitAd() {
        if (musicPlayer != null) {
            musicPlayer.load();
        }
    }

    public void resumeAds() {
        if (badge != null) {
            badge.resume();
        }
        if (musicPlayer != null) {
            musicPlayer.resume();
        }
    }

    // ==================== Cleanup ====================

    /** Releases all resources. */
    public void releaseAll() {
        // Some controllers get release(), others only setFocusable(false). Each field is nulled,
        // so a second call does nothing and getStats and getEffects then return null. menuScene,
        // cardDealer, toolbar, boardView and chestView are kept.
        if (badge != null) {
            badge.release();
            badge = null;
        }

        if (rewardView != null) {
            rewardView.setFocusable(false);
            rewardView = null;
        }

        if (effects != null) {
            effects.release();
            effects = null;
        }

        if (musicPlayer != null) {
            musicPlayer.setFocusable(false);
            musicPlayer = null;
        }

        if (stats != null) {
            stats.release();
            stats = null;
        }

        if (popupLayer != null) {
            popupLayer.setFocusable(false);
            popupLayer = null;
        }

        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }

        if (tipView != null) {
            tipView.setFocusable(false);
            tipView = null;
        }

        dialog = null;
    }

    // ==================== Callbacks ====================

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
        if (menuScene != null) {
            menuScene.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Saves the current record; if it is active and not finished, clears it
     * and passes it to {@link #onActiveRecord(GameState)}.
     */
    private void checkGameOver() {
        GameState record = manager.getCurrentRecord();
        if (record != null) {
            // Any current record is saved, even one that is finished or inactive. Such a record
            // stays current.
            manager.saveRecord();
            // Only a record that is active and not finished is cleared and handed to the subclass.
            // It is cleared first, so the callback sees no current record.
            if (!record.isFinished && record.isActive) {
                manager.clearCurrentRecord();
                onActiveRecord(record);
            }
        }
    }

    // ==================== Getters ====================

    public RewardVideoManager getStats() {
        return stats;
    }

    public CompleteAdController getEffects() {
        return effects;
    }

}
