/*
 * Runs a lucky-box mini game. showBox reads the stored lucky play count and starts the glow spin
 * and the box pulse, and a tap on the cover goes to retryOpen. Below one play the box opens at
 * once; otherwise a rewarded ad must show, with a spinner and a once-a-second poll while it loads.
 * The ad's result arrives through onRewardStateChanged and is acted on only while
 * setCanClaim(true) holds. revealCards deals four drawn rewards, the first card tapped is
 * revealed, and the prize and card index go to the BoxListener. attachTo must register controller
 * and listener before a round, since close unhooks the controller.
 */
package com.st.classiccard.solitaire.lucky;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.integralads.avid.library.mopub.utils.NetworkUtils;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.anim.AnimationCallbacks;
import com.st.classiccard.solitaire.view.Rotate3DView;

import kotlin.Triple;

import unnamed.AbTestManager;
import unnamed.CompleteAdController;
import unnamed.ConfigItem;
import unnamed.EventLogger;
import unnamed.DataManager;

public class LuckyBoxView extends FrameLayout implements View.OnClickListener, LuckyCardView.RewardCallback, CompleteAdController.OnRewardListener {

    /**
     * Spun without end by rotateAnimation from showBox until close clears it.
     */
    private ImageView glowImage;
    /**
     * Clickable box image; it is set to the closed box when the pulse starts and is the target of
     * the opening frame animation.
     */
    ImageView coverImage;
    private View tipView;
    private View openedView;
    private LuckyCardView firstCard;
    private LuckyCardView secondCard;
    private LuckyCardView thirdCard;
    private LuckyCardView fourthCard;
    /**
     * Spinner shown only while RetryRunnable polls for the ad.
     */
    private Rotate3DView rotateView;
    private Resources resources;
    private Handler handler;
    private CompleteAdController adController;
    RotateAnimation rotateAnimation;
    private ValueAnimator pulseAnimator;
    private ValueAnimator squashAnimator;

    /**
     * Lucky play count read in showBox; below one, a tap opens the box with no ad.
     */
    private int chances;
    /**
     * Gate set by the host through setCanClaim; while false, an ad result is kept in rewardReady
     * but not acted on.
     */
    private boolean canClaim;
    /**
     * Field initialisers run right after super() in the three-argument constructor, before
     * initAnimations, so both listeners exist when the animators add them.
     */
    private ValueAnimator.AnimatorUpdateListener scaleListener = new BoxScaleXListener(this);
    private ValueAnimator.AnimatorUpdateListener squeezeListener = new BoxScaleYListener(this);
    AnimationCallbacks animationCallbacks;
    private BoxListener listener;
    /**
     * Stops openBox from running twice in one round; close clears it.
     */
    private boolean boxOpened;
    /**
     * Polls made since the last tap; retryOpen resets it to zero.
     */
    private int retryCount;
    private final int delayMillis = 1000;
    private final int maxRetries = 8;
    private Runnable retryRunnable;
    /**
     * First card tapped; while set, later card taps are ignored until close clears it.
     */
    private LuckyCardView selectedCard;
    /**
     * Set by the ad controller's callback, or forced true by the free path in retryOpen.
     */
    private boolean rewardReady;
    /**
     * Type, rolled amount and index of the chosen card; null until a card finishes revealing, and
     * again after close.
     */
    private Triple<LuckyReward.Type, Integer, Integer> prize;

    /**
     * Through the chain initAnimations runs three times here and twice from the two-argument
     * constructor; each run replaces the animators and retry runnable, and the last ones are kept.
     */
    public LuckyBoxView(@NonNull Context context) {
        this(context, null);
        initAnimations();
    }

    public LuckyBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAnimations();
    }

    public LuckyBoxView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    private void initAnimations() {
        resources = getResources();
        // Pivot type 1 with 0.5 is the centre of the view itself, so the glow spins in place, one
        // turn per 8000 ms.
        rotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setDuration(8000L);
        retryRunnable = new RetryRunnable();
        // Nine evenly spaced keyframes over 3600 ms give eight 450 ms steps: three pulses fill the
        // first 2700 ms and the box rests at 1.0 for the last 900 ms.
        pulseAnimator = ValueAnimator.ofFloat(1.0F, 1.1F, 1.0F, 1.1F, 1.0F, 1.1F, 1.0F, 1.0F, 1.0F);
        // Uses the same timing as the pulse, so its squeeze stays in step with it.
        squashAnimator = ValueAnimator.ofFloat(1.0F, 0.9F, 1.2F, 0.9F, 1.2F, 0.9F, 1.0F, 1.0F, 1.0F);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        squashAnimator.setRepeatCount(ValueAnimator.INFINITE);
        squashAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setDuration(3600L);
        squashAnimator.setDuration(3600L);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        squashAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.addUpdateListener(scaleListener);
        squashAnimator.addUpdateListener(squeezeListener);
    }

    /**
     * Must be called again before each round, because close sets the controller's reward listener
     * back to null.
     */
    public void attachTo(CompleteAdController adController, BoxListener listener) {
        this.adController = adController;
        // Without ads (no consent) there is no controller, as retryOpen and close allow.
        if (adController != null) {
            adController.setOnRewardListener(this);
        }
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        glowImage = findViewById(R.id.glow_box);
        coverImage = findViewById(R.id.cover_box);
        openedView = findViewById(R.id.opened_container);
        tipView = findViewById(R.id.tip_view);
        rotateView = findViewById(R.id.rotate_3d);

        firstCard = findViewById(R.id.card1);
        secondCard = findViewById(R.id.card2);
        thirdCard = findViewById(R.id.card3);
        fourthCard = findViewById(R.id.card4);

        // Each card reports taps to onClick and its finished reveal to onComplete.
        firstCard.setOnClick(this, this);
        secondCard.setOnClick(this, this);
        thirdCard.setOnClick(this, this);
        fourthCard.setOnClick(this, this);
        coverImage.setOnClickListener(this);
    }

    private void showRotateView() {
        rotateView.setVisibility(View.VISIBLE);
    }

    private void hideRotateView() {
        rotateView.setVisibility(View.INVISIBLE);
    }

    private void startAnimations() {
        coverImage.setImageResource(R.drawable.lucky_box);
        pulseAnimator.start();
        squashAnimator.start();
        if (listener != null) {
            // True exactly when a tap will take the ad path in retryOpen.
            listener.onResult(chances >= 1);
        }
    }

    public void stopAnimations() {
        pulseAnimator.cancel();
        squashAnimator.cancel();
    }

    private void openBox() {
        if (!boxOpened) {
            boxOpened = true;
            if (animationCallbacks == null) {
                // Built on the first open and reused in later rounds.
                animationCallbacks = AnimationCallbacks.create(coverImage, R.array.box_1, R.array.box_2, false);
            }
            // Stopping the pulse also makes retryOpen ignore further taps, since it checks
            // pulseAnimator.isRunning().
            stopAnimations();
            animationCallbacks.start();
            // The finish listener is set anew on every open, right after start.
            animationCallbacks.setOnFinishListener(new BoxResetTask(this));
        }
    }

    public void showBox() {
        openedView.setVisibility(GONE);
        tipView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // The lucky plays so far are read again each time the box is shown.
        chances = DataManager.getInstance().getGameDataStore().getLuckyPlayTimes();
        glowImage.startAnimation(rotateAnimation);
        startAnimations();
        EventLogger.trackLuck();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    final void revealCards() {
        if (listener != null) {
            listener.onBoxOpened();
        }
        tipView.setVisibility(GONE);
        // Cards are hidden before their rewards are set so each fades in from invisible.
        firstCard.setVisibility(INVISIBLE);
        secondCard.setVisibility(INVISIBLE);
        thirdCard.setVisibility(INVISIBLE);
        fourthCard.setVisibility(INVISIBLE);
        openedView.setVisibility(VISIBLE);
        Triple<LuckyReward.Type, Integer, Integer>[] rewards = createRewards();
        firstCard.setReward(rewards[0]);
        secondCard.setReward(rewards[1]);
        thirdCard.setReward(rewards[2]);
        fourthCard.setReward(rewards[3]);
        // Staggered start delays of 0, 300, 500 and 700 ms fade the cards in from left to right.
        firstCard.startFadeIn(0L);
        secondCard.startFadeIn(300L);
        thirdCard.startFadeIn(500L);
        fourthCard.startFadeIn(700L);
    }

    // Draws four rewards; a draw matching an earlier card is redrawn once.
    private Triple<LuckyReward.Type, Integer, Integer>[] createRewards() {
        // The pool comes from A/B test item 13 when it yields a lucky config with at least one
        // reward; otherwise the built-in default is used.
        ConfigItem abTestItem = AbTestManager.getInstance(MainApp.getAppContext()).getAbTest(13);
        LuckyConfig pool = null;
        if (abTestItem != null) {
            pool = abTestItem.asLucky();
        }
        if (pool == null || pool.rewardCount() == 0) {
            pool = LuckyConfig.createDefault();
        }
        // rollReward picks an entry and roll sets its amount; rolled and index are read straight
        // after, before the next draw.
        LuckyReward reward1 = pool.rollReward();
        reward1.roll();
        Triple<LuckyReward.Type, Integer, Integer> card1 = new Triple<>(reward1.getType(), reward1.rolled, reward1.index);
        LuckyReward reward2 = pool.rollReward();
        reward2.roll();
        // Two cards match when type and rolled amount are equal; index is not compared. If card1
        // is (X, 50) and this draw is also (X, 50), one redraw happens and its result is kept as
        // is.
        if (reward2.getType() == card1.getFirst() && reward2.rolled == card1.getSecond().intValue()) {
            reward2 = pool.rollReward();
            reward2.roll();
        }
        Triple<LuckyReward.Type, Integer, Integer> card2 = new Triple<>(reward2.getType(), reward2.rolled, reward2.index);
        LuckyReward reward3 = pool.rollReward();
        reward3.roll();
        if ((reward3.getType() == card1.getFirst()) && reward3.rolled == card1.getSecond().intValue() || ((reward3.getType() == card2.getFirst()) && reward3.rolled == card2.getSecond().intValue())) {
            reward3 = pool.rollReward();
            reward3.roll();
        }
        Triple<LuckyReward.Type, Integer, Integer> card3 = new Triple<>(reward3.getType(), reward3.rolled, reward3.index);
        LuckyReward reward4 = pool.rollReward();
        reward4.roll();
        // Checked against all three earlier cards, with the same single redraw.
        if ((reward4.getType() == card1.getFirst()) && reward4.rolled == card1.getSecond().intValue()
                || ((reward4.getType() == card2.getFirst()) && reward4.rolled == card2.getSecond().intValue())
                || ((reward4.getType() == card3.getFirst()) && reward4.rolled == card3.getSecond().intValue())) {
            reward4 = pool.rollReward();
            reward4.roll();
        }
        Triple<LuckyReward.Type, Integer, Integer> card4 = new Triple<>(reward4.getType(), reward4.rolled, reward4.index);
        // Order here is the order revealCards hands to the first to fourth card.
        return new Triple[]{card1, card2, card3, card4};
    }

    public void retryOpen() {
        // Taps act only while the box is shown and still closed.
        if (pulseAnimator.isRunning()) {
            if (chances < 1) {
                // The free path sets the flag itself so onRewardResult opens the box, ignoring
                // canClaim.
                rewardReady = true;
                onRewardResult();
            } else {
                // A new tap gets the full polling budget again.
                retryCount = 0;
                // An ad that is not ready, or whose show fails, is waited for.
                if (adController != null && !(adController.isReady() && adController.showAd())) {
                    // With no controller at all this branch is skipped and the tap does nothing.
                    if (NetworkUtils.isNetworkAvailable(MainApp.getAppContext())) {
                        showRotateView();
                        scheduleRetry();
                    } else {
                        Toast.makeText(getContext(), R.string.string_no_network_tips, Toast.LENGTH_LONG).show();
                        EventLogger.trackLuckAd("fail");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The chosen card reveals at once; the other three follow 1200, 1400 and 1600 ms later in
        // on-screen order.
        if (selectedCard == null && view == firstCard) {
            selectedCard = firstCard;
            firstCard.startReveal(true, 0L, 2000L);
            secondCard.startReveal(false, 1200L, 2000L);
            thirdCard.startReveal(false, 1400L, 2000L);
            fourthCard.startReveal(false, 1600L, 2000L);
        } else if (selectedCard == null && view == secondCard) {
            selectedCard = secondCard;
            secondCard.startReveal(true, 0L, 2000L);
            firstCard.startReveal(false, 1200L, 2000L);
            thirdCard.startReveal(false, 1400L, 2000L);
            fourthCard.startReveal(false, 1600L, 2000L);
        } else if (selectedCard == null && view == thirdCard) {
            selectedCard = thirdCard;
            thirdCard.startReveal(true, 0L, 2000L);
            firstCard.startReveal(false, 1200L, 2000L);
            secondCard.startReveal(false, 1400L, 2000L);
            fourthCard.startReveal(false, 1600L, 2000L);
        } else if (selectedCard == null && view == fourthCard) {
            selectedCard = fourthCard;
            fourthCard.startReveal(true, 0L, 2000L);
            firstCard.startReveal(false, 1200L, 2000L);
            secondCard.startReveal(false, 1400L, 2000L);
            thirdCard.startReveal(false, 1600L, 2000L);
        } else if (view == coverImage) {
            retryOpen();
        }
    }

    private void scheduleRetry() {
        // The handler lives on the main looper, so polls run on the UI thread, where views and
        // Toasts are touched.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // A tap while a poll is pending restarts that poll instead of adding a second one.
        handler.removeCallbacks(retryRunnable);
        handler.postDelayed(retryRunnable, delayMillis);
    }

    @Override
    public void onRewardStateChanged(boolean ready) {
        rewardReady = ready;
        if (canClaim) {
            onRewardResult();
        }
    }

    /**
     * Opens the box when a reward was granted; otherwise it shows a failure toast and logs the
     * quit.
     */
    private void onRewardResult() {
        if (rewardReady) {
            openBox();
            EventLogger.trackLuckAd("sec");
        } else {
            Toast.makeText(getContext(), R.string.string_video_playing_fail, Toast.LENGTH_SHORT).show();
            EventLogger.trackLuckAd("quit");
        }
    }

    public void close() {
        // Clears every per-round flag so the next showBox starts a fresh round.
        boxOpened = false;
        rewardReady = false;
        prize = null;
        firstCard.reset();
        secondCard.reset();
        thirdCard.reset();
        fourthCard.reset();
        glowImage.clearAnimation();
        openedView.setVisibility(GONE);
        tipView.setVisibility(VISIBLE);
        setVisibility(GONE);
        selectedCard = null;
        // Polling for the ad, with its spinner, and the pulse end with the box; showBox starts the
        // pulse again.
        if (handler != null) {
            handler.removeCallbacks(retryRunnable);
        }
        hideRotateView();
        stopAnimations();
        if (adController != null) {
            // Later ad results no longer reach this view until attachTo runs again.
            adController.setOnRewardListener(null);
        }
    }

    public Triple<LuckyReward.Type, Integer, Integer> getPrize() {
        return prize;
    }

    /**
     * A reward that came in while claiming was blocked is handled here as soon as claiming is
     * allowed.
     */
    public void setCanClaim(boolean canClaim) {
        this.canClaim = canClaim;
        if (rewardReady && canClaim) {
            onRewardResult();
        }
    }

    @Override
    public void onComplete(LuckyCardView cardView, Triple<LuckyReward.Type, Integer, Integer> reward) {
        prize = reward;
        if (listener != null) {
            if (cardView == firstCard) {
                listener.onCardChosen(0);
            } else if (cardView == secondCard) {
                listener.onCardChosen(1);
            } else if (cardView == thirdCard) {
                listener.onCardChosen(2);
            } else if (cardView == fourthCard) {
                listener.onCardChosen(3);
            }
        }
    }

    /**
     * onResult is called from startAnimations, onBoxOpened from revealCards and onCardChosen from
     * onComplete.
     */
    public interface BoxListener {

        void onBoxOpened();

        void onResult(boolean hasChances);

        void onCardChosen(int card);
    }

    // Polls once a second until the ad is ready, giving up after maxRetries attempts.
    private class RetryRunnable implements Runnable {

        /**
         * Trace from a tap: runs at 1 s to 9 s see counts 0 to 8 and repost, and the run at 10 s
         * sees 9, which is above 8, and gives up.
         */
        @Override
        public void run() {
            // Readiness only hides the spinner; the ad is shown when a later tap finds it ready in
            // retryOpen.
            if (adController != null && adController.isReady()) {
                hideRotateView();
            } else if (retryCount > maxRetries) {
                hideRotateView();
                Toast.makeText(getContext(), R.string.string_failed_to_preload, Toast.LENGTH_LONG).show();
                EventLogger.trackLuckAd("fail");
            } else {
                retryCount++;
                handler.postDelayed(retryRunnable, delayMillis);
            }
        }
    }
}
