/*
 * Runs the game's launcher screen. It puts the libGDX game view into the activity layout, connects
 * the data manager to the game and the control panel, and starts the ad controllers once GDPR
 * consent is granted. Start-up runs as messages on messageHandler. onCreate queues message 1 for
 * no earlier than three seconds after construction. Message 1 shows a theme intro or moves on to
 * message 3, which checks GDPR, hides the splash and, when no promo is ready, reaches onGameReady
 * through showRewardedAdGroup. Most game callbacks are passed to the UI thread as task objects.
 * Win and new-game events try an interstitial, then a theme-unlock dialog, and only then show the
 * round. onDestroy clears handlers and listeners and nulls activity, so the isActivityGone guards
 * stop later calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.st.classiccard.solitaire.R;
import com.snail.utilsdk.Logger;
import com.snail.utilsdk.NetworkUtils;
import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.challenge.ChallengeActivity;
import com.st.classiccard.solitaire.challenge.ChallengeSmsFactory;
import com.st.classiccard.solitaire.help.TutorialDialog;
import com.st.classiccard.solitaire.gameservice.leaderboards.LeaderboardActivity;
import com.st.classiccard.solitaire.gameservice.leaderboards.RankCallback;
import com.st.classiccard.solitaire.gameservice.statistic.StatisticActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;
import com.st.classiccard.solitaire.privacy.PrivacyActivity;
import com.st.classiccard.solitaire.view.RootView;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance receives callbacks from the payment, GDPR, ad, dialog and game listeners it
 * implements. Fields such as activity, dataManager, gameApp, rootView and the ad controllers are
 * not declared here and come from BaseScreenController.
 */
public class LauncherPresenter extends BaseScreenController implements Handler.Callback,
        View.OnClickListener, MainApp.ReadyCallback, PaymentManager.Listener, GameListener,
        EnterAdController.OnFinishListener, PromoAdController.CompleteCallback, GdprManager.GdprListener,
        GameMenuDialog.MenuActionListener, MagicShopDialog.OnFinishedListener {

    LuckyRewardDialog winDialog;
    private View actionButton = null;
    private ViewGroup adContainer;
    private ImageView adImage;
    /**
     * Delayed ad tasks and the exit prompt's delayed task are posted here. onDestroy removes
     * everything pending and nulls it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Handler built with this as its Callback, so start-up messages 1, 2 and 3 arrive in
     * handleMessage on the constructing thread's looper.
     */
    Handler messageHandler = new Handler(this);

    /**
     * Set once message 3 has run. onReady uses it to run the GDPR check when MainApp becomes ready
     * only after start-up got that far.
     */
    private boolean started;
    private boolean inputLocked;
    /**
     * Taken at construction and used by onCreate to keep the splash up for at least three seconds.
     */
    private long startTime = System.currentTimeMillis();

    public LauncherPresenter(AndroidLauncher launcher) {
        super(launcher);

        // Makes onReady reachable. onDestroy sets the callback back to null.
        MainApp.getInstance().setReadyCallback(this);

        initLauncher();
    }

    /**
     * The controllers and gameApp must exist before they are registered with dataManager and
     * before the GDX view is created from gameApp.
     */
    private void initLauncher() {
        controlPanel = new ControlPanel(this);
        hintMenu = new HintMenuController(this);

        gameApp = new GameApp(this);
        dataManager.addListener(gameApp);
        dataManager.addGameDataListener(controlPanel);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // initializeForView returns the rendering view. It is added below so it fills
        // gdx_container.
        View gameView = activity.initializeForView(gameApp, config); // 初始化GDX渲染器
        FrameLayout gameViewContainer = (FrameLayout) rootView.findViewById(R.id.gdx_container);
        gameViewContainer.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);// 等价于 FrameLayout.LayoutParams.MATCH_PARENT
        // Clicks on this view reach the last branch of onClick.
        actionButton = rootView.findViewById(R.id.btn_undo);
        actionButton.setOnClickListener(this);
        adContainer = (ViewGroup) rootView.findViewById(R.id.ad_container);
        adImage = (ImageView) rootView.findViewById(R.id.im_close_banner);

        // With consent already given, ads load now with needImmediate false, so the promo is
        // preloaded too. Otherwise onGdprChanged starts them later through onConsentGranted.
        if (GdprManager.getInstance().isGrantData()) {
            loadAds(adContainer, adImage, false);
        } else {
            GdprManager.getInstance().addListener(this);
        }

        initChallenge();

        // 注册游戏服务
        playGameManager = ActivityHost.getInstance(activity);
    }

    /**
     * The reward video and complete ad are set up for every user. The promo is preloaded only on
     * the start-up path (needImmediate false). Banner, interstitial and exit ad are only for
     * unpaid users, who also get the payment listener so onChanged can tear those ads down after a
     * purchase. Example: a paid user at start-up gets rewardVideo, completeAd and a promo, and
     * nothing else.
     */
    private void loadAds(ViewGroup parent, ImageView imageView, boolean needImmediate) {
        // Must run before showCompleteAd, which passes rewardVideo into CompleteAdController.
        initRewardVideo(this.activity);
        showCompleteAd();
        if (!needImmediate) {
            showPromo(this.activity);
        }
        if (!PaymentManager.getInstance().isPaid()) {
            showBanner(parent, imageView);
            showInterstitial(this.activity);
            initExitAd(this.activity);
            // Removed again in onChanged and in onDestroy.
            PaymentManager.getInstance().addListener(this);
        }
    }

    /**
     * The banner appears after the controller's own initial delay. The task sits on mainHandler,
     * so onDestroy cancels a banner that has not yet been shown.
     */
    protected void showBanner(ViewGroup parent, ImageView logo) {
        bottomAd = new BottomAdController(parent, logo);
        mainHandler.postDelayed(new BannerShowTask(this),
                bottomAd.getInitialDelay());
    }

    /**
     * The interstitial is loaded after getLoadDelay. Its controller is what onWin, onWinDetected,
     * onNewGame and onRestart try to show.
     */
    protected void showInterstitial(Activity activity) {
        interstitialAd = new EnterAdController(activity, this);
        mainHandler.postDelayed(new InterstitialShowTask(this),
                interstitialAd.getLoadDelay());
    }

    protected void showCompleteAd() {
        completeAd = new CompleteAdController(rewardVideo);
        completeAd.registerListeners();
    }

    protected void initRewardVideo(Activity activity) {
        rewardVideo = new RewardVideoManager(activity);
        rewardVideo.init();
    }

    /**
     * The exit ad task waits for getRetryDelay on mainHandler.
     */
    protected void initExitAd(AndroidLauncher activity) {
        exitAd = new ExitAdManager(activity, this);
        mainHandler.postDelayed(new ExitAdShowTask(this),
                exitAd.getRetryDelay());
    }

    /**
     * Called from showRewardedAdGroup and from onConsentGranted, and each call builds a new
     * controller. Both paths run only after consent, when loadAds has already set rewardVideo.
     */
    protected void initFlybox(AndroidLauncher launcher, View parent, View button, ImageView image) {
        flyboxAd = new FlyboxAdController(this, parent, button, image, rewardVideo);
        flyboxAd.bindClick();
    }

    /**
     * With a stored purchase menuAd stays null, and that null is what openGameMenu passes to the
     * menu.
     */
    private void initAdsIfNeeded() {
        if (!PaymentManager.getInstance().isPaid()) {
            menuAd = new MenuAdController();
            menuAd.loadAd();
        }
    }

    protected void showPromo(Activity activity) {
        // No controller is created when canShow is false. promoAd then stays null, and message 3
        // takes the no-promo branch.
        if (PromoAdController.canShow()) {
            promoAd = new PromoAdController(activity, this);
            promoAd.preloadAd();
        }
    }

    private void initChallenge() {
        // Unregistered in onDestroy.
        ChallengeSmsFactory.getInstance().register(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is dropped while the activity is gone or clickGuard reports throttling,
        // before any branch runs.
        if (isActivityGone() || this.clickGuard.isThrottled()) {
            return;
        } else if (v.getId() == R.id.btn_help) {
            // 首先，准备Attribution的参数
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
            params.put("is_fb", "false");
            params.put("af_status", "Organic");
            params.put("media_source", "Facebook Ads");
            params.put("cost_cents_USD", "0");
            params.put("campaign",
                    "abcd");

            // 然后，调用AttributionHandler的handleAttribution方法
            AttributionHandler.handleAttribution(params);
        } else if (v.getId() == R.id.btn_redo) {
            dataManager.addMagicWands(1);
        } else if (v.getId() == R.id.btn_secret_menu) {
            dataManager.addMagicWands(1);
        } else if (v.getId() == R.id.btn_record) {
            // Wraps the shared static index back to 0 before reading, so gameIds is never indexed
            // past its end. Example: with five ids and gameIdIndex at 5, it resets to 0, uses
            // gameIds[0] and leaves the index at 1.
            if (gameIdIndex >= gameIds.length) {
                gameIdIndex = 0;
            }
            // The record built by dataManager gets the chosen gameId. It is handed to gameApp as
            // the new state, and its id is shown in a toast.
            GameState record = dataManager
                    .buildRecord(2);
            record.gameId = gameIds[LauncherPresenter.gameIdIndex];
            gameApp.onStateChanged(record);
            LauncherPresenter.gameIdIndex++;
            Toast.makeText(activity,
                    "当前局id：" + record.gameId, Toast.LENGTH_LONG)
                    .show();
        } else if (v.getId() == R.id.btn_rewards) {
            dataManager.getGameDataStore().useMagicWand();
        } else if (v.getId() == R.id.btn_undo) {
            AppUtil.setImmersiveActivity(activity, true);
        }
    }

    /** The back key that reaches the activity: the exit prompt with its cross-promotion. */
    public void onBackPressed() {
        activity.runOnUiThread(new ExitDialogTask(this));
    }

    public void openPrivacy() {
        PrivacyActivity.launch(activity);
        EventLogger.trackPrivacyClick("privacy_enter");
    }

    /**
     * Does nothing without a callback or a game-service manager. Otherwise it reports result 1
     * when not signed in and result 2 when NetworkUtils.isAppUpdated is false. In the remaining
     * case it calls onChanged, then submits scores and opens the board.
     */
    public void showLeaderboard(boolean notify,
                                RankCallback callback) {
        if (callback == null || playGameManager == null) {
            return;
        }
        if (!playGameManager.isSignedIn()) {
            callback.onRankResult(1);
        } else if (!NetworkUtils.isAppUpdated(
                activity)) {
            callback.onRankResult(2);
        } else {
            callback.onChanged();
            submitScoresAndShowLeaderboard(notify, callback);
        }
    }

    /**
     * The values are captured into WinResultTask and handled on the UI thread.
     */
    @Override
    public void onTimeUpdated(int loopExceed, long score,
                              int remainSeconds) {
        activity.runOnUiThread(new WinResultTask(this, score,
                remainSeconds, loopExceed));
    }

    @Override
    public void onCreate() {
        if (isActivityGone()) {
            return;
        }
        EventLogger
                .trackGameChallenge();

        // Delay worked out from startTime. Example: onCreate 1200 ms after construction waits 1800
        // ms; after 4000 ms the delay is 0. messageHandler is null once onDestroy has run.
        if (this.messageHandler != null) {
            long diffTime = System.currentTimeMillis()
                    - startTime;
            messageHandler
                    .sendEmptyMessageDelayed(
                            1,
                            diffTime > 3000 ? 0
                                    : 3000
                                    - diffTime);
        }
    }

    /**
     * The availability flag is handed to VideoStateTask on the UI thread.
     */
    public void onVideoStateChanged(boolean available) {
        activity.runOnUiThread(new VideoStateTask(this,
                available));
    }

    @Override
    public void onExitRequested() {
        Logger.i("LauncherProxy",
                "onBackPressed");
        // The exit request opens the game menu through GameMenuTask on the UI thread.
        showGameMenu();
    }

    private void showGameMenu() {
        activity.runOnUiThread(new GameMenuTask(this));
    }

    @Override
    public void onGdprChanged() {
        // Tracked on every change, whether or not consent was granted.
        EventLogger
                .trackGdprShown();
        // Consent given after start-up starts the ads now (initLauncher skipped them).
        if (GdprManager.getInstance().isGrantData()) {
            onConsentGranted();
        }
    }

    @Override
    public void onRewardChecked() {
        // The startup event is logged only while the game timer reports its first use.
        if (dataManager.getGameTimer().isFirstUse()) {
            if (Logger.isDebug()) {
                Logger.d("LauncherProxy",
                        "首局发牌成功");
            }
            EventLogger
                    .trackStartup();
        }
    }

    @Override
    public Object getAdValue(String value) {
        // Looks up the given key in dataManager's stored values and returns the result as is.
        return dataManager
                .getStoredValue(value);
    }

    @Override
    public void onRequestAd(boolean robot) {
        // Requests with robot false are always posted. Robot requests are posted only while the
        // game screen is not busy.
        if (robot == false || !getGameScreen().isBusy()) {
            activity.runOnUiThread(new AdRequestTask(this,
                    robot));
        }
    }

    @Override
    public void requestExit(boolean useTimer) {
        // Uses the onRequestAd path with useTimer as the robot flag, so a timed request is dropped
        // while the game screen is busy.
        onRequestAd(useTimer);
    }

    @Override
    public void onFrame(int frames) {
        // The round's first move: the player is playing.
        if (frames == 1) {
            EventLogger.trackPlay();
        }
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        // Stored inverted. checkChallengeWin turns input back on after the win screen.
        inputLocked = !enabled;
    }

    /**
     * True while the won game collects its cards; the hint menu ignores taps then.
     */
    public boolean isInputLocked() {
        return inputLocked;
    }

    @Override
    public void onDealFinished(int score, int moves, long time) {
        onTimeUpdated(moves, time, score);
    }

    @Override
    public void onRequestVideo() {
        activity.runOnUiThread(new VideoRequestTask(this));
    }

    @Override
    public void onToolbarRefresh() {
        activity.runOnUiThread(new ToolbarRefreshTask(this));
    }

    @Override
    public void onActionRequested(int type) {
        // The action type is handed to ActionRequestTask on the UI thread.
        activity.runOnUiThread(new ActionRequestTask(this, type));
    }

    @Override
    public String getStringForType(int type) {
        // Type 1 gives the score label and type 2 the moves label. Any other type returns null,
        // which callers must handle.
        if (type == 1) {
            return activity.getResources()
                    .getString(
                            R.string.status_score);
        } else if (type == 2) {
            return activity.getResources()
                    .getString(
                            R.string.status_moves);
        }
        return null;
    }

    @Override
    public void onRewardedLater() {
        // RewardedLaterTask is posted to the UI thread.
        activity.runOnUiThread(new RewardedLaterTask(this));
    }

    public RootView getRootView() {
        return this.rootView;
    }

    /**
     * Passes the wand button's on-screen position and size to gameApp.handleTouchDown. A wand is
     * used up only when that call returns true.
     */
    public void tryUseMagicWand() {
        if (!isActivityGone()) {
            ImageButton button = controlPanel.getWandButton();
            int[] pos = new int[2];
            button.getLocationOnScreen(pos);
            if (this.gameApp
                    .handleTouchDown(pos[0], pos[1],
                            button.getWidth(),
                            button.getHeight())) {
                dataManager.getGameDataStore().useMagicWand();
            }
        }
    }

    public void runOnUi(Runnable action) {
        // Actions arriving after the activity is gone are dropped, not queued.
        if (!isActivityGone()) {
            activity.runOnUiThread(action);
        }
    }

    /**
     * Moves from the wand button's screen position to the marker's position, shifted right by a
     * third of the marker's width. Example: a marker at x 300 with width 90 gives a target x of
     * 330. Both points and the card callback go to gameApp.onTouchUp.
     */
    public void showPopupNear(View marker,
                              CardDragController.MoveCallback card) {
        if (isActivityGone()) {
            return;
        }
        ImageButton sibling = controlPanel
                .getWandButton();
        int[] srcPos = new int[2];
        sibling.getLocationOnScreen(srcPos);
        int[] dstPos = new int[2];
        marker.getLocationOnScreen(dstPos);
        int margin = marker.getWidth() / 3;
        gameApp.onTouchUp(
                srcPos[0], srcPos[1],
                dstPos[0] + margin, dstPos[1], card);
    }

    /**
     * Walks from the game's main screen down to the key panel's controller on each call; nothing
     * is cached.
     */
    GameScreen getGameScreen() {
        return gameApp.getMainScreen().getStage().getKeyPanel().getController();
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    @Override
    public void onWin() {
        if (isActivityGone()) {
            return;
        }
        // Fetched before the ad checks but only used when neither the interstitial nor an unlock
        // dialog is shown.
        GameState record = getScreen(5);
        // A shown interstitial holds the round back; onFinish goes on once it is closed.
        if (interstitialAd != null && interstitialAd.tryShow()) {
            return;
        }
        // A new theme unlock also holds the round back. Its dismiss listener decides what follows.
        if (showRewardDialog()) {
            return;
        }
        showScreen(record);
    }

    /**
     * Same interstitial, unlock dialog, then screen order as onWin, but with a state supplied by
     * the caller.
     */
    public void onWinDetected(GameState state) {
        if (isActivityGone()) {
            return;
        }
        if (interstitialAd != null && interstitialAd.tryShow()) {
            return;
        }
        if (showRewardDialog()) {
            return;
        }
        showScreen(state);
    }

    @Override
    public void onRestart() {
        if (isActivityGone()) {
            return;
        }
        // The interstitial's result is ignored here. The screen switches whether or not the ad
        // showed.
        if (interstitialAd != null) {
            interstitialAd.tryShow();
        }
        switchScreen(3);
    }

    @Override
    public void onDayTheme() {
        if (isActivityGone()) {
            return;
        }
        // Opens the challenge screen and logs that it was opened.
        ChallengeActivity.start(activity);
        EventLogger.trackChallengeOpen();
    }

    public void showMenuDialog() {
        if (isActivityGone()) {
            return;
        }
        new MenuDialog(activity,
                this).show();
    }

    @Override
    public void onNewGame() {
        if (isActivityGone()) {
            return;
        }
        // Same three-step order as onWin, with the record from getScreen(2).
        GameState record = getScreen(2);
        if (interstitialAd != null && interstitialAd.tryShow()) {
            return;
        }
        if (showRewardDialog()) {
            return;
        }
        showScreen(record);
    }

    public void onRecordClicked() {
        openGameMenu(
                "click");
        EventLogger
                .trackRecordClick();
    }

    public void openGameMenu(String action) {
        if (isActivityGone()) {
            return;
        }
        // For "win" the game's open dialog is closed before the menu appears.
        if (action == "win") {
            gameApp.closeDialog();
        }
        // The banner is hidden while the menu is up.
        if (bottomAd != null) {
            bottomAd.hide();
        }
        // The dialog is built once and reused. The dismiss listener is attached only at creation,
        // so later calls just refresh its content with the current record and menuAd, which is
        // null for paid users.
        if (gameMenuDialog == null) {
            gameMenuDialog = new GameMenuDialog(activity,
                    this);
            gameMenuDialog.showMenu(action, menuAd,
                    getDataManager().getCurrentRecord(), 0,
                    adContainer);
            gameMenuDialog
                    .setOnDismissListener(new GameMenuDismissListener(this));
        } else {
            gameMenuDialog.showMenu(action, menuAd,
                    getDataManager().getCurrentRecord(), 0,
                    adContainer);
        }
        gameMenuDialog.show();
    }

    public void showThemeShop() {
        if (isActivityGone()) {
            return;
        }
        // A new shop dialog is built on every call. Its dismiss listener is attached after show.
        if (bottomAd != null) {
            bottomAd.hide();
        }
        ShopDialog dlg = new ShopDialog(activity);
        dlg.show();
        dlg.setOnDismissListener(new ShopDismissListener(this));
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        super.onActivityResult(requestCode,
                resultCode, data);
        if (requestCode == Math.abs(activity
                .hashCode())) {
        }
    }

    public void onWinDetectedRewarded() {
        if (isActivityGone()) {
            return;
        }
        // The win animation plays only when the current record exists and is finished. A missing
        // manager or record does nothing.
        if (dataManager != null
                && dataManager
                .getCurrentRecord() != null
                && dataManager.getCurrentRecord()
                .isFinished) {
            gameApp.playWinAnimation();
            EventLogger
                    .trackGame();
        }
    }

    public void onChallengeRewarded() {
        if (isActivityGone()) {
            return;
        }
        // Like onWinDetectedRewarded, but the round must also be in challenge mode.
        if (dataManager != null
                && dataManager
                .getCurrentRecord() != null
                && dataManager.getCurrentRecord().isChallengeMode()
                && dataManager.getCurrentRecord().isFinished) {
            gameApp.playChallengeAnimation();
            EventLogger
                    .trackGameChallenge();
        }
    }

    /**
     * After the win screen input comes back; a won challenge leads on to the challenge screen,
     * any other win to onRewardDialogWin.
     */
    public void checkChallengeWin() {
        setInputEnabled(true);
        if (ChallengeSmsFactory.getInstance().isChallengeDay(dataManager.getCurrentRecord())) {
            onDayTheme();
        } else {
            onRewardDialogWin();
        }
    }

    public void onRewardDialogWin() {
        // Reads the record through DataManager.getInstance() rather than the field. On the path
        // from checkChallengeWin the check has already failed, so the menu opens there.
        if (!ChallengeSmsFactory
                .getInstance()
                .isChallengeDay(DataManager
                        .getInstance()
                        .getCurrentRecord())) {
            openGameMenu("win");
        }
    }

    public void onRewardedDelayedWin() {
        openGameMenu("win");
    }

    public void showMagicShopDialog() {
        if (isActivityGone()) {
            return;
        }

        // With zero or fewer wands the shop opens, offering the reward video. Otherwise a wand is
        // tried at once. The click event is sent in both cases.
        if (dataManager
                .getGameDataStore().getMagicWandCount() <= 0) {
            new MagicShopDialog(activity,
                    this, rewardVideo,
                    "magic_click").show();
        } else {
            tryUseMagicWand();
        }
        EventLogger
                .takeMagicClick().put(EventLogger.Param.STYLE, "magic_click").send();
    }

    public void onUndoClicked() {
        if (isActivityGone()) {
            return;
        }
        // Undo is the game's own back handling.
        gameApp.onBackPressed();
    }

    /**
     * The hint: the game shows the next possible move (GameApp.showMenu).
     */
    public void onHintClicked() {
        if (isActivityGone()) {
            return;
        }
        gameApp.showMenu();
    }

    public void onRedoClicked() {
        if (isActivityGone()) {
            return;
        }
        gameApp.redo();
    }

    /**
     * Returns early while a prompt is already showing, so repeat back presses do not stack
     * dialogs.
     */
    void showExitDialog(boolean useTimer) {
        if (isActivityGone()) {
            return;
        }
        if (actionDialog != null
                && actionDialog.isShowing()) {
            return;
        }
        // Page label from the timer flag and the wand count. Example: useTimer true with no wands
        // gives "auto_unown"; useTimer false with two wands gives "passive_own". The same label
        // goes to both button listeners, the delayed task and the event.
        String lastPage = useTimer
                ? (dataManager
                .getGameDataStore().getMagicWandCount() <= 0
                ? "auto_unown"
                : "auto_own")
                : (dataManager
                .getGameDataStore().getMagicWandCount() <= 0
                ? "passive_unown"
                : "passive_own");
        // A timed prompt waits one second before the delayed task runs. A manual one runs it at
        // once.
        int delay = useTimer ? 1000 : 0;
        actionDialog = new ActionDialog(activity,
                R.layout.dialog_exit_prompt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                delay);
        actionDialog.lockBackPress();
        actionDialog.setMessageRes(R.string.exit_prompt_message);
        ViewGroup dialogView = (ViewGroup) actionDialog
                .getContentView();
        boolean isChallenge = dataManager
                .getCurrentRecord().isChallengeMode();
        // The confirm text depends on challenge mode, so a current record must exist here.
        actionDialog.setPositiveButton(isChallenge
                        ? R.string.exit_prompt_exit_challenge
                        : R.string.exit_prompt_exit,
                new ExitConfirmListener(this, lastPage));
        actionDialog.setNegativeButton(
                R.string.exit_prompt_replay, new ReplayListener(
                        this, lastPage));

        // Posted on mainHandler, so onDestroy cancels it if the prompt is still pending.
        mainHandler.postDelayed(new ExitDialogDelayTask(this,
                dialogView, lastPage), delay);

        // The checkbox row appears only on the timed prompt. The box starts checked when the
        // dead-end hint setting is off.
        if (useTimer) {
            dialogView.findViewById(R.id.exit_prompt_row).setVisibility(View.VISIBLE);
            CheckBox check = (CheckBox) dialogView
                    .findViewById(R.id.exit_prompt_check);
            check.setChecked(getDataManager()
                    .getSettingsManager()
                    .isDeadEndHint() == false);
            check.setOnClickListener(new ExitCheckListener(this));
        }

        EventLogger
                .trackExitAdShow(lastPage);
        actionDialog.show();
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first. The singletons are then unregistered so they stop calling
        // back into this instance.
        super.onDestroy();
        ChallengeSmsFactory.getInstance()
                .unregister();
        PaymentManager.getInstance()
                .removeListener(this);

        GdprManager.getInstance().removeListener(
                this);
        if (actionButton != null) {
            actionButton.setOnClickListener(null);
            actionButton = null;
        }
        if (controlPanel != null) {
            controlPanel.release();
        }
        if (hintMenu != null) {
            hintMenu.release();
        }
        if (dataManager != null) {
            dataManager.addListener(null);
            dataManager.addGameDataListener(null);
        }
        if (mainHandler != null) {
            // Passing null drops every pending post and message, including the delayed ad tasks
            // and exit prompt task.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (messageHandler != null) {
            messageHandler
                    .removeCallbacksAndMessages(null);
            messageHandler = null;
        }

        if (playGameManager != null) {
            playGameManager.release();
        }
        // 当自身销毁时，解注册
        MainApp.getInstance()
                .setReadyCallback(null);

        winDialog = null;
        // Nulled last, so isActivityGone is true for any late callback.
        activity = null;
    }

    /**
     * Ids cycled by the record button in onClick. The index is static and shared by every
     * presenter instance.
     */
    static int[] gameIds = {1019, 94, 410, 666, 603};
    static int gameIdIndex = 0;

    /**
     * Searches card faces, then card backs, then wallpapers. The first item that is locked,
     * unlockable and whose index equals the win count is unlocked and announced, and true is
     * returned, so at most one unlock happens per call. Example: with winCount 3 and a locked,
     * unlockable face at index 3, that face unlocks and backs are not checked. Returns false when
     * nothing matches.
     */
    boolean showRewardDialog() {
        ThemeDataManager themes = DataManager.getInstance().getThemeManager();
        int winCount = DataManager.getInstance().getWinCount();
        for (CardItem cfg : themes.getCardFaces()) {
            if (cfg.isUnlocked()) {
                continue;
            }
            if (!cfg.isUnlockable()) {
                continue;
            }
            if (cfg.getIndex() != winCount) {
                continue;
            }
            themes.unlockCardFace(cfg);
            ActionDialog dialog = new ActionDialog(activity, R.layout.dialog_theme_unlock);
            dialog.setPositiveButton(R.string.theme_unlock_use, new CardFaceConfirmListener(this, themes, cfg, dialog));
            dialog.setOnDismissListener(new CardFaceDismissListener(this));

            ImageView view = (ImageView) dialog.getContentView().findViewById(R.id.theme_unlock_icon);
            view.setImageResource(cfg.getIconRes());

            dialog.show();
            return true;
        }
        // Reached only when no card face matched.
        for (CardItem cfg : themes.getCardBacks()) {
            if (cfg.isUnlocked()) {
                continue;
            }
            if (!cfg.isUnlockable()) {
                continue;
            }
            if (cfg.getIndex() != winCount) {
                continue;
            }
            themes.unlockCardBack(cfg);

            ActionDialog dialog = new ActionDialog(activity, R.layout.dialog_theme_unlock);
            dialog.setMessageRes(R.string.theme_unlock_back);
            dialog.setPositiveButton(R.string.theme_unlock_use, new CardBackConfirmListener(this, themes, cfg, dialog));
            dialog.setOnDismissListener(new CardBackDismissListener(this));

            ImageView view = (ImageView) dialog.getContentView().findViewById(R.id.theme_unlock_icon);
            view.setImageResource(cfg.getIconRes());
            dialog.show();
            return true;
        }
        // Reached only when neither a face nor a back matched.
        for (CardItem cfg : themes.getWallpapers()) {
            if (cfg.isUnlocked()) {
                continue;
            }
            if (!cfg.isUnlockable()) {
                continue;
            }
            if (cfg.getIndex() != winCount) {
                continue;
            }
            themes.unlockWallpaper(cfg);
            ActionDialog dialog = new ActionDialog(activity, R.layout.dialog_theme_unlock);
            dialog.setMessageRes(R.string.theme_unlock_background);
            dialog.setPositiveButton(R.string.theme_unlock_use, new BackgroundConfirmListener(this, themes, cfg, dialog));
            dialog.setOnDismissListener(new BackgroundDismissListener(this));

            ImageView view = (ImageView) dialog.getContentView().findViewById(R.id.theme_unlock_icon);
            view.setImageResource(cfg.getIconRes());

            dialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void onFinish() {
        // After the interstitial closes, a pending unlock dialog comes first. Otherwise the round
        // is shown.
        if (!showRewardDialog()) {
            onRewardFinished();
        }
    }

    @Override
    public void onComplete() {
        // Promo finished: start-up continues the way message 3 does when no promo is ready.
        showRewardedAdGroup();
    }

    final void onRewardFinished() {
        // A null current record leads to the home screen instead.
        GameState record = dataManager
                .getCurrentRecord();
        if (record != null) {
            showScreen(record);
        } else {
            showHomeScreen();
        }
    }

    @Override
    public void onChanged() {
        // After a purchase the banner, interstitial, exit ad and menu ad are released and their
        // references dropped, so null checks elsewhere skip them. The reward video, complete ad,
        // promo and flybox are left as they are.
        if (bottomAd != null) {
            bottomAd.release();
            bottomAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.release(true);
            interstitialAd = null;
        }
        if (exitAd != null) {
            exitAd.dismissExitAd(true);
            exitAd = null;
        }
        if (menuAd != null) {
            menuAd.destroy(true);
            menuAd = null;
        }
        // 移除可能存的接口
        PaymentManager.getInstance()
                .removeListener(this);
    }

    public void onExitConfirmed() {
        // The activity exits only while it is still set. gameApp.exitApp is called in either case.
        if (activity != null) {
            activity.exit();
        }
        gameApp.exitApp();
    }

    final boolean isActivityGone() {
        // True after onDestroy has nulled activity or while it is finishing. Almost every UI entry
        // point checks this first.
        return activity == null
                || activity.isFinishing();
    }

    @Override
    public boolean handleMessage(Message message) {
        // A null message returns false. Every other message, including unknown codes, is reported
        // handled.
        if (message == null) {
            return false;
        }
        if (message.what == 1) {
            // Message 1 goes on to 3 only when no theme intro was shown.
            if (!showThemeIntro()) {
                messageHandler
                        .sendEmptyMessage(3);
            }
        } else if (message.what == 2) {
            onGameReady();
        } else if (message.what == 3) {
            // The GDPR check runs here only if MainApp is already initialized. Otherwise onReady
            // runs it, since started is now true.
            if (MainApp.getInstance().isInitialized()) {
                GdprManager.getInstance().checkGdpr(activity);
                GdprManager.getInstance().showGdprDialog(activity);
            }
            this.started = true;
            // Both branches hide the splash. Only the no-promo branch goes on to
            // showRewardedAdGroup; with a promo ready, onComplete carries on after it.
            if (promoAd != null && promoAd
                    .isAvailable()) {
                hideSplash();
            } else {
                hideSplash();
                showRewardedAdGroup();
            }
        }
        return true;
    }

    /**
     * Start-up is through (splash gone, ads set up): the current round is dealt.
     */
    void onGameReady() {
        onRewardFinished();
        // On the first run the tutorial opens over the game.
        if (!dataManager.getGameDataStore().hadHelp()) {
            TutorialDialog.launch(activity, false);
        }
    }

    /**
     * Acts only when the splash is present and visible. It is removed from rootView, so a later
     * call finds nothing and does nothing.
     */
    private void hideSplash() {
        ViewGroup parent = (ViewGroup) activity
                .findViewById(R.id.splash_container);
        if (parent != null && parent.getVisibility() == View.VISIBLE) {
            parent.setVisibility(View.GONE);
            parent.setBackgroundDrawable(null);
            rootView.removeView(parent);
        }
    }

    private void showRewardedAdGroup() {
        if (isActivityGone()) {
            return;
        }
        // The menu ad and flybox are created only with consent. The screen refresh, open event and
        // onGameReady run either way.
        if (GdprManager.getInstance().isGrantData()) {
            initAdsIfNeeded();
            initFlybox(activity, rootView.findViewById(R.id.flybox_box), rootView.findViewById(R.id.flybox_shadow), (ImageView) rootView.findViewById(R.id.flybox_icon));
        }
        getGameScreen().refresh();
        EventLogger.trackOpen();
        onGameReady();
    }

    @Override
    protected void onActiveRecord(
            GameState status) {
        // An abandoned round: its seconds, score, moves, not won, draw 3 or 1, Vegas, deal, wands,
        // undos, hints, the player's wins and games, and the deal's card order.
        EventLogger.trackGameData(
                status.elapsedMillis / 1000, status.getScoreBase(),
                status.moveCount, false,
                status.isThreeMode() ? 3 : 1,
                status.isVegas(),
                status.gameId,
                status.useMagicWandCount,
                status.undoCount,
                status.hintCount,
                dataManager.getGameProgress()
                        .getWinnerNums(),
                dataManager.getGameProgress()
                        .getTotalNums(),
                status.cardIds);

        // Debug-only line with the base score, wand count and sign-in days.
        if (Logger.isDebug()) {
            Logger.d("LauncherProxy",
                    status.getScoreBase()
                            + ","
                            + dataManager
                            .getMagicWandCount()
                            + ", "
                            + dataManager
                            .getSignDays());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarted on resume and saved on pause, so the game timer runs only while the screen is
        // in the foreground.
        DataManager.getInstance()
                .getGameTimer().restartTimer();
        EventLogger.trackTimerBegin(
                "game");
    }

    @Override
    public void onPause() {
        super.onPause();

        DataManager.getInstance()
                .getGameTimer().saveTimer();
        EventLogger.trackTimerEnd(
                "game");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus changes are passed to the challenge handler only outside challenge mode, together
        // with the challenge anchor view.
        if (!DataManager
                .getInstance()
                .getCurrentRecord()
                .isChallengeMode()) {
            ChallengeSmsFactory
                    .getInstance()
                    .onFocusChanged(
                            hasFocus,
                            rootView
                                    .findViewById(R.id.challenge_anchor));
        }
    }

    @Override
    public void onFinished() {
        // Closing the magic shop dismisses an open exit prompt first, then tries a wand.
        if (actionDialog != null
                && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        tryUseMagicWand();
    }

    public void showStatistics() {
        // Opens the statistics screen with a slide-in animation.
        Intent intent = new Intent(activity,
                StatisticActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(
                R.anim.slide_in_from_bottom, R.anim.transition_first_scale);
    }

    public void showLeaderboardsView() {
        EventLogger.trackLead();
        // When isAppUpdated is false, a toast is shown and nothing else happens.
        if (!NetworkUtils.isAppUpdated(activity)) {
            Toast.makeText(activity, R.string.leaderboard_offline, Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // A signed-in player gets the leaderboard screen. Otherwise sign-in starts, tagged "lead".
        if (playGameManager.isSignedIn()) {
            Intent intent = new Intent(activity, LeaderboardActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
        } else {
            playGameManager.signIn("lead", null);
        }
    }

    public void submitScoresAndShowLeaderboard(boolean notify, RankCallback callback) {
        // The won game's time and score go to their boards before the rank is loaded.
        GameState won = dataManager.getCurrentRecord();
        playGameManager.submitTotalScore(notify, won.elapsedMillis);
        playGameManager.submitSingleScore(notify, won.score);
        playGameManager.showLeaderboard(notify,
                callback);
    }

    private boolean showThemeIntro() {
        // Shown at most once: the marker is set before the dialog opens, so later launches skip
        // it. The return value tells message 1 whether to go straight on to message 3.
        boolean isShow = false;
        if (!AppUtil
                .isAppUpdated(activity
                        .getApplicationContext())
                && !DataManager.getInstance()
                .getAcquisitionInfo().isThemeChangedForSource()) {
            DataManager.getInstance()
                    .getAcquisitionInfo().markThemeChangedForSource();
            CardThemeDialog dlg = new CardThemeDialog(activity,
                    getDataManager()
                            .getThemeManager());
            dlg.setOnDismissListener(
                    new ThemeIntroDismissListener(this));
            dlg.show();
            isShow = true;
        }
        return isShow;
    }

    public void onConsentGranted() {
        // needImmediate is true, so no promo is preloaded on this late-consent path. The menu ad
        // and flybox that showRewardedAdGroup would have created are set up here instead.
        loadAds(adContainer, adImage, true);
        initAdsIfNeeded();
        initFlybox(activity, rootView.findViewById(R.id.flybox_box), rootView.findViewById(R.id.flybox_shadow), (ImageView) rootView.findViewById(R.id.flybox_icon));
    }

    @Override
    public void onReady() {
        // Runs the GDPR check only if start-up already passed message 3. Before that, message 3
        // does it itself.
        if (started) {
            GdprManager.getInstance().checkGdpr(activity);
            GdprManager.getInstance().showGdprDialog(activity);
        }
    }
}
