/*
 * Drives one lucky-card tile through a reveal. startReveal squeezes the card horizontally to zero
 * width, and when the follow-up scale-in ends, the chosen card grows by targetScale while sliding
 * toward the parent's centre; every other card is handed to a delayed ClearAndStartTask. setReward
 * must run after inflation because it writes into the child views found in onFinishInflate, and it
 * stores the Triple that claimReward later pays out. When the grow-and-move animation ends, the
 * luck state is stored as 0, the reward is credited and logged, and the RewardCallback receives
 * the card and its reward. reset puts the card face-down, unscaled and clickable again for another
 * round.
 */
package com.st.classiccard.solitaire.lucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.pay.PaymentManager;

import kotlin.Triple;

import unnamed.DataManager;
import unnamed.EventLogger;
import unnamed.LuckyStateStore;

public class LuckyCardView extends FrameLayout {
    private ValueAnimator positionAnimator;
    private PositionUpdateListener positionListener;
    /**
     * Final size of the chosen card relative to its laid-out size; 1.5 turns a 100 px wide card
     * into 150 px, and computeTarget uses the same factor to centre the enlarged card.
     */
    private float targetScale = 1.5f;
    private String rewardTextFormat;
    /**
     * Holds the card-face drawable for the current reward type; setReward switches it between the
     * magic and gold images.
     */
    @DrawableRes
    int faceImageResId = R.drawable.lucky_card_gold;

    public LuckyCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    public LuckyCardView(@NonNull Context context) {
        this(context, null);
        initAnimations();
    }

    public LuckyCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAnimations();
    }

    /**
     * Reads fadeInListener and animationListener; field initializers run before any
     * constructor body, so both are already set here.
     */
    private void initAnimations() {
        resources = getResources();
        rewardTextFormat = resources.getString(R.string.lucky_reward_format);
        // The property name "alpha" makes ObjectAnimator call setAlpha on this view, fading the
        // whole card and its children over 250 ms.
        fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        fadeInAnimator.setDuration(250);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.addListener(fadeInListener);
        fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        fadeOutAnimator.setDuration(250);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.addListener(new CardEndListener(this));
        // Scales only X from 1 to 0 about the centre, so the card narrows to an edge over 150 ms;
        // fill-after keeps it collapsed until another animation replaces it or clearAnimation
        // runs.
        scaleOutAnimation = new ScaleAnimation(1f, 0f, 1f, 1f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        scaleOutAnimation.setDuration(150);
        scaleOutAnimation.setInterpolator(new LinearInterpolator());
        scaleOutAnimation.setFillAfter(true);
        // Grows X back from 0 to 1; without fill-after, the card returns to its laid-out transform
        // once this ends.
        scaleInAnimation = new ScaleAnimation(0f, 1f, 1f, 1f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        scaleInAnimation.setDuration(150);
        scaleInAnimation.setInterpolator(new LinearInterpolator());
        scaleInAnimation.setFillAfter(false);
        scaleOutAnimation.setAnimationListener(animationListener);
        delayedListener = new DelayedAnimationListener();
        // The end of this animation is where DelayedAnimationListener chooses between the
        // chosen-card path and the delayed path.
        scaleInAnimation.setAnimationListener(delayedListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cardImage = findViewById(R.id.lucky_card_image);
        frontView = findViewById(R.id.lucky_card_front);
        rewardIcon = findViewById(R.id.lucky_card_icon);
        rewardText = findViewById(R.id.lucky_card_text);
    }

    /**
     * Builds the 0-to-1 driver on first use and reuses it afterwards, so the update and result
     * listeners are attached only once; positionListener is set only after this call.
     */
    private ValueAnimator getPositionAnimator() {
        if (positionAnimator == null) {
            positionAnimator = ValueAnimator.ofFloat(0f, 1f);
            positionAnimator.setInterpolator(new LinearInterpolator());
            positionAnimator.setDuration(300);
            positionListener = new PositionUpdateListener();
            positionAnimator.addUpdateListener(positionListener);
            positionAnimator.addListener(new ResultAnimatorListener());
        }
        return positionAnimator;
    }

    /**
     * computeTarget runs just before start, so the start and end points come from where the card
     * sits at launch, not from when the animator was built.
     */
    private void startPositionAnimation(long delay) {
        ValueAnimator animator = getPositionAnimator();
        animator.setStartDelay(delay);
        positionListener.computeTarget();
        animator.start();
    }

    /**
     * delay offsets the scale-out start and is kept as startTime; totalTime becomes the grow delay
     * for the chosen card, or sets the wait together with delay for the others. Clicks stay off
     * until reset.
     */
    public void startReveal(boolean chosen, long delay, long totalTime) {
        clearAnimation();
        setClickable(false);
        scaleOutAnimation.setStartOffset(delay);
        delayedListener.startTime = delay;
        delayedListener.endTime = totalTime;
        delayedListener.chosen = chosen;
        startAnimation(scaleOutAnimation);
    }

    protected void startFadeIn(long delay) {
        fadeInAnimator.setStartDelay(delay);
        fadeInAnimator.start();
    }

    ObjectAnimator fadeOutAnimator;
    private ObjectAnimator fadeInAnimator;
    private AnimatorListenerAdapter fadeInListener = new CardStartListener(this);
    ScaleAnimation scaleInAnimation;
    private ScaleAnimation scaleOutAnimation;
    private Animation.AnimationListener animationListener = new CardAnimationListener(this);
    private DelayedAnimationListener delayedListener;

    ImageView cardImage;
    View frontView;
    private ImageView rewardIcon;
    private TextView rewardText;
    private Triple<LuckyReward.Type, Integer, Integer> reward;
    private RewardCallback rewardCallback;
    private Resources resources;

    /**
     * The Triple carries the reward type, the amount shown through rewardTextFormat and credited
     * by claimReward, and a third value passed to EventLogger.trackLuckResult.
     */
    public void setReward(Triple<LuckyReward.Type, Integer, Integer> reward) {
        this.reward = reward;
        if (reward.getFirst() == LuckyReward.Type.magic) {
            rewardIcon.setImageResource(R.drawable.lucky_icon_magic);
            faceImageResId = R.drawable.lucky_card_magic;
        } else {
            rewardIcon.setImageResource(R.drawable.lucky_icon_gold);
            faceImageResId = R.drawable.lucky_card_gold;
        }
        rewardText.setText(String.format(rewardTextFormat, reward.getSecond()));
    }

    /**
     * Undoes the grow-and-move transform and drops the reward, so claimReward credits nothing
     * until setReward runs again.
     */
    public void reset() {
        cardImage.setImageResource(R.drawable.lucky_card_back);
        frontView.setVisibility(GONE);
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        reward = null;
        setClickable(true);
        clearAnimation();
    }

    /**
     * Carries the timing passed to startReveal to the end of the scale-in animation; every
     * startReveal call overwrites its fields.
     */
    class DelayedAnimationListener implements Animation.AnimationListener {
        final LuckyCardView owner = LuckyCardView.this;
        long startTime;
        long endTime;
        boolean chosen;

        private DelayedAnimationListener() {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (chosen) {
                LuckyCardView.this.clearAnimation();
                // endTime serves as the start delay here, so the chosen card begins growing
                // totalTime after the scale-in ends.
                startPositionAnimation(endTime);
            } else {
                // Non-chosen cards wait totalTime minus delay; for example, delay 200 and
                // totalTime 1000 post ClearAndStartTask 800 ms later.
                LuckyCardView.this.postDelayed(new ClearAndStartTask(this), endTime - startTime);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * The callback is kept for ResultAnimatorListener, which calls it after the reward has been
     * credited.
     */
    public void setOnClick(OnClickListener listener, RewardCallback callback) {
        this.rewardCallback = callback;
        setOnClickListener(listener);
    }

    /**
     * The type decides where the amount goes: magic goes to DataManager wands and gold to
     * PaymentManager coins, each followed by one trackLuckResult log; a null reward credits
     * nothing.
     */
    private void claimReward() {
        if (reward != null) {
            if (reward.getFirst() == LuckyReward.Type.magic) {
                DataManager.getInstance().addMagicWands(reward.getSecond());
                EventLogger.trackLuckResult(reward.getThird(), reward.getSecond());
            }
            if (reward.getFirst() == LuckyReward.Type.gold) {
                PaymentManager.getInstance().addCoins(reward.getSecond());
                EventLogger.trackLuckResult(reward.getThird(), reward.getSecond());
            }
        }
    }

    private class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        int startLeft;
        int startTop;
        int targetLeft;
        int targetTop;

        PositionUpdateListener() {

        }

        /**
         * The target is the scaled size centred in the parent and lifted by 20 dp. Example: a
         * 100x140 card in a 1080x1920 parent at density 3 becomes 150x210, with targetLeft
         * (1080-150)/2 = 465 and targetTop (1920-210)/2 - 60 = 795. With no parent, the previous
         * targets stay.
         */
        protected void computeTarget() {
            int width = LuckyCardView.this.getWidth();
            int height = LuckyCardView.this.getHeight();
            startLeft = LuckyCardView.this.getLeft();
            startTop = LuckyCardView.this.getTop();
            int targetWidth = (int) (width * targetScale);
            int targetHeight = (int) (height * targetScale);
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();
                targetLeft = (parentWidth - targetWidth) / 2;
                int offset = dpToPx(getContext(), 20);
                targetTop = (parentHeight - targetHeight) / 2 - offset;
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float factor = (float) animation.getAnimatedValue();
            // Pivot 0,0 keeps the scaled card's top-left corner at its left edge plus the
            // translation, which is why computeTarget centres using the scaled size; at factor 0.5
            // the scale is 1.25 and half the distance is covered.
            setPivotX(0);
            setPivotY(0);
            setScaleX(1f + (targetScale - 1f) * factor);
            setScaleY(1f + (targetScale - 1f) * factor);
            setTranslationX(factor * (targetLeft - startLeft));
            setTranslationY(factor * (targetTop - startTop));
        }
    }

    private class ResultAnimatorListener implements Animator.AnimatorListener{
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The luck state is cleared and the reward credited before the callback runs, then the
            // card's view animation is cleared.
            LuckyStateStore.getInstance(getContext()).setLuckState(0);
            claimReward();
            if (rewardCallback != null) {
                rewardCallback.onComplete(LuckyCardView.this, reward);
            }
            clearAnimation();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    interface RewardCallback {
        void onComplete(LuckyCardView card, Triple<LuckyReward.Type, Integer, Integer> reward);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; 20 dp at density 2.625 gives 52.5
     * + 0.5 = 53 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
