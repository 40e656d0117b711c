/*
 * Shows a full-screen win screen whose continue button leads the player through a lucky box and
 * may hand off to a review prompt before closing. showResult resets the box and fills in the
 * scores for each win. onClick drives the continue steps. The RankCallback, BoxListener and
 * MoveCallback methods update the same CompleteView as rank results, box events and card choices
 * arrive. dismiss stops the animations, clears the stored dialog state that show sets, and asks
 * the controller to check for a challenge win.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.gameservice.leaderboards.RankCallback;
import com.st.classiccard.solitaire.lucky.LuckyBoxView;
import com.st.classiccard.solitaire.lucky.LuckyReward;
import com.st.classiccard.solitaire.view.CompleteView;

import kotlin.Triple;

public class LuckyRewardDialog extends BaseDialog implements View.OnClickListener, RankCallback, LuckyBoxView.BoxListener,
        CardDragController.MoveCallback {

    private CompleteView completeView;
    /**
     * The controller for the game.
     */
    private LauncherPresenter controller;
    private LuckyBoxView luckyBoxView;
    /**
     * Set from showResult; when true, continue closes the dialog at once and skips the box and
     * review steps.
     */
    private boolean finished;
    /**
     * Never assigned here; onRankResult subtracts it from the current time to log rank latency in
     * debug builds.
     */
    public static long rankRequestTime = 0;
    /**
     * Holds thisScore from showResult; onClick allows a review prompt when it is 2 or more.
     */
    private long score = 0;


    public LuckyRewardDialog(Context context, LauncherPresenter controller) {
        super(context, R.style.FullScreenDialog);
        this.controller = controller;
        setContentView(R.layout.win_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        completeView = findViewById(R.id.complete_view);

        luckyBoxView = completeView.findViewById(R.id.lucky_box);
        // Back presses do not close it, so the screen closes only through explicit dismiss calls.
        setCancelable(false);
        setClickListeners();
        LuckyStateStore.getInstance(context);
    }


    public void showResult(int gameNum, long score, long bestScore, long thisScore, long data, boolean lucky, boolean finished) {
        this.finished = finished;
        this.score = thisScore;
        // Each win screen starts with a closed box and no prize.
        luckyBoxView.close();
        completeView.setMessage(R.drawable.game_complete, finished ? R.string.fifty_win : R.string.win);
        completeView.setScores(gameNum, score, bestScore, thisScore, data, lucky);
    }

    private void setClickListeners() {
        completeView.getContinueButton().setOnClickListener(this);
        completeView.getQuitButton().setOnClickListener(this);
        completeView.getShareButton().setOnClickListener(this);
        // The rank row opens the leaderboards.
        completeView.findViewById(R.id.bg).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == completeView.getContinueButton()) {
            if (finished) {
                dismiss();
                return;
            }
            // The first press opens the box, attached to the controller's complete ad with this
            // dialog as listener, and returns so that a later press reaches the review check.
            if (!luckyBoxView.isShowing()) {
                luckyBoxView.attachTo(controller.getCompleteAd(), this);
                luckyBoxView.showBox();
                return;
            }
            int luckyPlayTimes = DataManager.getInstance().getGameDataStore().getLuckyPlayTimes();
            Triple<LuckyReward.Type, Integer, ?> prize = luckyBoxView.getPrize();
            // A prize is notable when it has the magic type or its second value exceeds 300: 301
            // counts and 300 does not. A null prize, meaning the box gave nothing yet, never
            // counts.
            boolean hasShow = prize != null && (prize.getFirst() == LuckyReward.Type.magic || prize.getSecond() > 300);
            Logger.i("GpReview", "手气:" + hasShow + "，连胜：" + score + ",lucky Play Times:" + luckyPlayTimes);
            // The dialog stays open only while the shown prompt is up; it closes itself on dismiss
            hasShow = (score >= 2 || (hasShow && luckyPlayTimes > 1))
                    && ReviewGate.show(controller.getActivity(), new DismissHandler(this));
            // The && short-circuits, so ReviewGate.show runs only after the score or prize test
            // passes. For example, score 1 with a magic prize and a play count of 1 gives false,
            // and the dialog closes here.
            if (!hasShow) {
                dismiss();
            }
        } else if (view == completeView.getQuitButton()) {
            // Quit closes only the box; the dialog stays open.
            luckyBoxView.close();
        } else if (view == completeView.getShareButton()) {
            controller.showPopupNear(controller.getRootView().findViewById(R.id.challenge_anchor), this);
        } else if (view.getId() == R.id.bg) {
            controller.showLeaderboardsView();
        }
    }

    @Override
    public void show() {
        super.show();
        LuckyStateStore.getInstance(getContext()).setDialogState(0);
        // Animations and tracking run only if the window actually became visible.
        if (isShowing()) {
            completeView.startAnimations();
            EventLogger.trackWinPage();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleanup after super.dismiss runs on every call, including the one from DismissHandler.
        completeView.cancelAnimations();
        completeView.hideRotateView();
        luckyBoxView.stopAnimations();
        LuckyStateStore.getInstance(getContext()).clearDialogState();

        controller.checkChallengeWin();
    }

    @Override
    public void onRankResult(long curRank, long score) {
        // Rank results that arrive after the dialog has closed are dropped.
        if (isShowing()) {
            if (Logger.isDebug()) {
                Logger.d("PlayGameManager", "Rank cost:" + (System.currentTimeMillis() - rankRequestTime));
                Logger.d("PlayGameManager", "onFinish getRank:" + curRank, ",curRank:" + score);
            }
            completeView.showResult(curRank, score);
        }
    }

    @Override
    public void onRankResult(int reward) {
        completeView.handleState(reward);
    }

    @Override
    public void onChanged() {
        completeView.showOverlay();
    }

    @Override
    public void onResult(boolean loading) {
        completeView.setMessage(R.drawable.lucky_reward, R.string.best_four);
        completeView.showFinished();
        // Continue is shown; the second control appears only while loading is true.
        completeView.setButtonsVisibility(View.VISIBLE, loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBoxOpened() {
        completeView.setMessage(R.drawable.lucky_reward,
                luckyBoxView.getVisibility() == View.VISIBLE ? 0 : R.string.best_four);
        // Continue stays hidden until onCardChosen brings it back.
        completeView.setButtonsVisibility(View.GONE, View.VISIBLE);
    }

    @Override
    public void onCardChosen(int error) {
        completeView.setMessage(R.drawable.lucky_reward, R.string.best_four);
        // This is the same store that supplies getLuckyPlayTimes() to onClick: one more play.
        DataManager.getInstance().getGameDataStore().addLuckyPlayTimes();
        // The continue button comes back, without its video mark, to close the win screen.
        completeView.setButtonsVisibility(View.VISIBLE, View.GONE);
    }

    /** The share fly has landed; the win screen stays as it is. */
    @Override
    public void onComplete() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Touches and claiming are disabled whenever the dialog window loses focus, and restored
        // when it regains focus.
        completeView.setTouchable(hasFocus);
        luckyBoxView.setCanClaim(hasFocus);
    }
}
