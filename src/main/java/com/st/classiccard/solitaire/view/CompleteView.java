/*
 * Builds an animated results panel from an inflated layout: onFinishInflate resolves every child
 * view and then builds the animations once, and each public method works on those shared fields,
 * so it must run first. startAnimations plays a timed entrance in which backgrounds scale or slide
 * in, rows fade in 100 ms apart and five stars swing. cancelAnimations stops that set. setScores
 * fills the running-number counters with staggered delays. showResult, handleState, showFinished
 * and the visibility setters switch parts of the panel per outcome, and the first two post a
 * runnable to the UI thread after their changes.
 */
package com.st.classiccard.solitaire.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;
import com.st.classiccard.solitaire.anim.ReScaleAnimation;

public class CompleteView extends RelativeLayout {
    private TextView timeLabel;
    private NumberRunningTextView totalCounter;
    private NumberRunningTextView bonusCounter;
    private NumberRunningTextView comboCounter;
    private NumberRunningTextView scoreCounter;
    private NumberRunningTextView timeCounter;
    private NumberRunningTextView roundCounter;

    /**
     * Animation objects built once in initAnimations and reused by every call to startAnimations
     * and cancelAnimations, so one animation that several views share would be restarted for all
     * of them together.
     */
    private Animation bigScaleIn;
    private AnimationSet scaleRotateSet;
    private Animation fadeIn1200;
    private Animation fadeIn1100;
    private Animation fadeIn1000;
    private Animation fadeIn900;
    private Animation fadeIn800;
    private Animation fadeIn700;
    private Animation scaleGrowY;
    private Animation scaleInWidth;
    private Animation fadeInSlow;
    private AnimationSet slideSet;
    private RotateAnimation swingA;
    private RotateAnimation swingB;
    private RotateAnimation swingC;
    private RotateAnimation swingD;
    private RotateAnimation swingE;
    Animation spinForever;

    /**
     * Child views found in onFinishInflate; until it runs they are null, and Android calls it only
     * when this view is inflated from XML, so a view created with new has none of them.
     */
    private View backdrop;
    private View glowBack;
    private View haloBack;
    private View shadowBack;
    private View centerIcon;
    private View starBadge;
    private TextView titleView;
    private View glowView;
    private View haloView;
    private TextView messageView;
    TextView titleText;
    View shadowView;

    private View fadeOverlay;
    private View panelBackground;
    private View hintView;
    private View overlay;
    private View resultPanel;
    private View continueButton;
    private View quitButton;
    private View menuButton;
    private View shareButton;
    private View star1;
    private View star2;
    private View star3;
    private View star4;
    private View star5;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CompleteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteView(Context context) {
        this(context, null);
    }

    /**
     * Runs after the layout's children are inflated, so lookups by id succeed here and not in the
     * constructors. menuButton is searched only inside continueButton and the stars only inside
     * centerIcon, so the layout must nest them that way or those lookups fail. initAnimations runs
     * last, after getContext is usable and every target view is known.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Applies the font before any view is cached, walking the whole subtree including the
        // TextViews resolved below.
        TextViewFontsKt.applyFontRecursive(this);
        backdrop = findViewById(R.id.ic_sad);
        glowBack = findViewById(R.id.bgHighlight);
        haloBack = findViewById(R.id.flare);
        shadowBack = findViewById(R.id.title_shadow);
        timeLabel = findViewById(R.id.time);
        fadeOverlay = findViewById(R.id.fadeLayer);
        overlay = findViewById(R.id.shine);
        glowView = findViewById(R.id.bg);
        titleView = findViewById(R.id.title);
        haloView = findViewById(R.id.glow);
        shadowView = findViewById(R.id.shadow);
        timeCounter = findViewById(R.id.timeCounter);
        titleText = findViewById(R.id.title_text);
        panelBackground = findViewById(R.id.panel_bg);
        roundCounter = findViewById(R.id.roundCounter);
        starBadge = findViewById(R.id.starBadge);
        scoreCounter = findViewById(R.id.scoreCounter);
        hintView = findViewById(R.id.mole_rail_stroke);
        comboCounter = findViewById(R.id.comboCounter);
        quitButton = findViewById(R.id.quit);
        bonusCounter = findViewById(R.id.bonusCounter);
        shareButton = findViewById(R.id.share);
        totalCounter = findViewById(R.id.totalCounter);
        resultPanel = findViewById(R.id.result);
        messageView = findViewById(R.id.message);
        continueButton = findViewById(R.id.restart);
        menuButton = continueButton.findViewById(R.id.menu);
        centerIcon = findViewById(R.id.win_icon);
        star5 = centerIcon.findViewById(R.id.win_star_5);
        star4 = centerIcon.findViewById(R.id.win_star_4);
        star3 = centerIcon.findViewById(R.id.win_star_3);
        star2 = centerIcon.findViewById(R.id.win_star_2);
        star1 = centerIcon.findViewById(R.id.win_star_1);
        initAnimations();
    }

    /**
     * These getters hand out views resolved in onFinishInflate and return null if it has not run.
     */
    public View getMessageView() {
        return messageView;
    }

    public View getContinueButton() {
        return continueButton;
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    public View getQuitButton() {
        return quitButton;
    }

    public View getShareButton() {
        return shareButton;
    }

    /**
     * Entrance timing, in ms from the start call: the width and big scale-ins run 0 to 1000,
     * scaleGrowY runs 500 to 1000, the fades start at 700 to 1200 and each lasts 200, so the last
     * one ends at 1400, and fadeInSlow runs 1000 to 2000.
     */
    private void initAnimations() {
        // Scales from 20% to full size around the view's centre, and OvershootInterpolator briefly
        // passes 100% before settling.
        bigScaleIn = new ScaleAnimation(0.2f,1.0f,0.2f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        bigScaleIn.setDuration(1000);
        bigScaleIn.setInterpolator(new OvershootInterpolator());
        // Each child waits 2000 ms and then grows from 0.1x to 3x while turning one full circle in
        // 1200 ms; the repeat settings are placed on each child, not on the set.
        scaleRotateSet = new AnimationSet(getContext(),null);
        ReScaleAnimation scaleAnimation = new ReScaleAnimation(0.1f,3f,0.1f,3f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        RotateAnimation rotateAnimation = new RotateAnimation(0f,360f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1200);
        rotateAnimation.setDuration(1200);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setStartOffset(2000);
        rotateAnimation.setStartOffset(2000);
        scaleRotateSet.addAnimation(scaleAnimation);
        scaleRotateSet.addAnimation(rotateAnimation);
        // Only the horizontal scale changes, 0 to 1 about the centre, so the view opens outward
        // from its middle while its height stays constant.
        scaleInWidth = new ScaleAnimation(0f, 1.0f, 1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInWidth.setDuration(1000);
        scaleInWidth.setInterpolator(new OvershootInterpolator());
        // The Y delta is relative to the view's own height, so the view starts two heights below
        // its place and slides up to 0 while scaling from 0.2 to 1 in the same set.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,
                Animation.RELATIVE_TO_SELF,2f,Animation.RELATIVE_TO_SELF,0f);
        Animation slideScaleAnimation = new ScaleAnimation(0.2f,1.0f,0.2f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        // pivot given in absolute pixels
        scaleGrowY = new ScaleAnimation(1f, 1f, 0f, 1.0f, 1.0f, 1.0f);
        scaleGrowY.setDuration(500);
        scaleGrowY.setStartOffset(500);
        scaleGrowY.setInterpolator(new OvershootInterpolator());
        slideSet = new AnimationSet(getContext(),null);
        slideSet.addAnimation(translateAnimation);
        slideSet.addAnimation(slideScaleAnimation);
        // Duration set on an AnimationSet is pushed down to its children, so both the slide and
        // the scale last 1200 ms and share the overshoot.
        slideSet.setDuration(1200);
        slideSet.setInterpolator(new OvershootInterpolator());

        // Six identical 200 ms fades whose start offsets step by 100 ms give a cascade; fillAfter
        // keeps each view at full alpha once its fade ends instead of snapping back.
        fadeIn700 = new AlphaAnimation(0.0f, 1.0f);
        fadeIn700.setDuration(200);
        fadeIn700.setStartOffset(700);
        fadeIn700.setFillAfter(true);
        fadeIn800 = new AlphaAnimation(0.0f, 1.0f);
        fadeIn800.setDuration(200);
        fadeIn800.setStartOffset(800);
        fadeIn800.setFillAfter(true);
        fadeIn900 = new AlphaAnimation(0.0f, 1.0f);
        fadeIn900.setDuration(200);
        fadeIn900.setStartOffset(900);
        fadeIn900.setFillAfter(true);
        fadeIn1000 = new AlphaAnimation(0.0f, 1.0f);
        fadeIn1000.setDuration(200);
        fadeIn1000.setStartOffset(1000);
        fadeIn1000.setFillAfter(true);
        fadeIn1100 = new AlphaAnimation(0.0f, 1.0f);
        fadeIn1100.setDuration(200);
        fadeIn1100.setStartOffset(1100);
        fadeIn1100.setFillAfter(true);
        fadeIn1200 = new AlphaAnimation(0.0f, 1.0f);
        fadeIn1200.setDuration(200);
        fadeIn1200.setStartOffset(1200);
        fadeIn1200.setFillAfter(true);

        // Each star rocks between -65.25 and 65.25 degrees about its bottom-centre (pivotY 1.0 of
        // its own height), and REVERSE makes it swing back rather than jump. Durations of 3400 to
        // 4600 ms keep the five stars out of step, and swingB and swingE begin on the opposite
        // side.
        swingA = new RotateAnimation(-65.25f,65.25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        swingA.setDuration(3600);
        swingA.setRepeatCount(Animation.INFINITE);
        swingA.setRepeatMode(Animation.REVERSE);
        swingA.setInterpolator(new AccelerateDecelerateInterpolator());
        swingB = new RotateAnimation(65.25f,-65.25f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 1f);
        swingB.setDuration(4600);
        swingB.setRepeatCount(Animation.INFINITE);
        swingB.setRepeatMode(Animation.REVERSE);
        swingB.setInterpolator(new AccelerateDecelerateInterpolator());
        swingC = new RotateAnimation(-65.25f,65.25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        swingC.setDuration(4000);
        swingC.setRepeatCount(Animation.INFINITE);
        swingC.setRepeatMode(Animation.REVERSE);
        swingC.setInterpolator(new AccelerateDecelerateInterpolator());
        swingD = new RotateAnimation(-65.25f,65.25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        swingD.setDuration(4400);
        swingD.setRepeatCount(Animation.INFINITE);
        swingD.setRepeatMode(Animation.REVERSE);
        swingD.setInterpolator(new AccelerateDecelerateInterpolator());
        swingE = new RotateAnimation(65.25f,-65.25f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 1f);
        swingE.setDuration(3400);
        swingE.setRepeatCount(Animation.INFINITE);
        swingE.setRepeatMode(Animation.REVERSE);
        swingE.setInterpolator(new AccelerateDecelerateInterpolator());

        // A one-second fade that starts one second in, used for the centre icon.
        fadeInSlow = new AlphaAnimation(0.0f, 1.0f);
        fadeInSlow.setDuration(1000);
        fadeInSlow.setStartOffset(1000);
        fadeInSlow.setFillAfter(true);
        // One full turn per second at constant speed, repeated without end; fillAfter is false, so
        // clearing it leaves the view unrotated.
        spinForever = new RotateAnimation(0f,360f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        spinForever.setInterpolator(new LinearInterpolator());
        spinForever.setDuration(1000);
        spinForever.setRepeatCount(Animation.INFINITE);
        spinForever.setRepeatMode(Animation.RESTART);
        spinForever.setFillAfter(false);
    }

    /**
     * startAnimation restarts a running animation, so calling this again replays the entrance from
     * zero. messageView is shown at once, with no animation.
     */
    public void startAnimations() {
        glowBack.startAnimation(bigScaleIn);
        // setAnimation only attaches the set; it begins when the view next draws, and its own 2000
        // ms offset still applies.
        haloBack.setAnimation(scaleRotateSet);
        timeLabel.startAnimation(scaleInWidth);
        shadowBack.startAnimation(slideSet);
        fadeOverlay.startAnimation(scaleGrowY);
        glowView.startAnimation(fadeIn700);
        panelBackground.startAnimation(fadeIn800);
        starBadge.startAnimation(fadeIn900);
        hintView.startAnimation(fadeIn1000);
        shareButton.startAnimation(fadeIn1100);
        quitButton.startAnimation(fadeIn1200);
        messageView.setVisibility(View.VISIBLE);
        centerIcon.startAnimation(fadeInSlow);
        star5.startAnimation(swingA);
        star4.startAnimation(swingB);
        star3.startAnimation(swingC);
        star2.startAnimation(swingD);
        star1.startAnimation(swingE);
    }

    /**
     * Cancels each animation object built in initAnimations, including spinForever, which only
     * showFinished starts.
     */
    public void cancelAnimations() {
        bigScaleIn.cancel();
        scaleRotateSet.cancel();
        scaleInWidth.cancel();
        slideSet.cancel();
        scaleGrowY.cancel();
        fadeIn700.cancel();
        fadeIn800.cancel();
        fadeIn900.cancel();
        fadeIn1000.cancel();
        fadeIn1100.cancel();
        fadeIn1200.cancel();
        fadeInSlow.cancel();
        swingA.cancel();
        swingB.cancel();
        swingC.cancel();
        swingD.cancel();
        swingE.cancel();
        spinForever.cancel();
    }

    /**
     * Counters begin at 1000 ms and are spaced 100 ms apart, matching the fade cascade. Each long
     * is shown through String.valueOf, so 1500 becomes "1500". show picks VISIBLE or INVISIBLE,
     * and INVISIBLE keeps the panel's layout space.
     */
    public void setScores(int    game_score, long bonus, long combo, long total, long time, boolean show) {
        roundCounter.setDelay(1000);
        roundCounter.setValue(String.valueOf(game_score));
        scoreCounter.setDelay(1100);
        scoreCounter.setValue(String.valueOf(bonus));
        comboCounter.setDelay(1200);
        comboCounter.setValue(String.valueOf(combo));
        bonusCounter.setDelay(1300);
        bonusCounter.setValue(String.valueOf(total));
        totalCounter.setDelay(1400);
        totalCounter.setValue(String.valueOf(time));
        resultPanel.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showResult(long seconds, long score) {
        glowView.setVisibility(View.VISIBLE);
        // Strict comparison: with seconds 120 and score 90 the halo shows and the texts turn
        // yellow; with score 120 or more they turn white and the halo is removed from layout.
        if (score < seconds) {
            haloView.setVisibility(View.VISIBLE);
            timeCounter.setTextColor(getContext().getResources().getColor(R.color.yellow_light));
            titleView.setTextColor(getContext().getResources().getColor(R.color.yellow_light));
        } else {
            haloView.setVisibility(View.GONE);
            // ARGB literal for fully opaque white.
            timeCounter.setTextColor(0xffffffff);
            titleView.setTextColor(0xffffffff);
        }
        timeCounter.setVisibility(View.VISIBLE);
        timeCounter.setValue(String.valueOf(score));
        // post queues the runnable on the UI thread, so it runs after this method returns and
        // after the visibility changes above.
        post(new ResultUpdater(this));
    }

    /**
     * @param selectMode 1 hides the result row, 2 shows it in its failure form
     */
    public void handleState(int selectMode) {
        // Any value other than 1 or 2 changes no view and only posts StateUpdater.
        if (1 == selectMode) {
            glowView.setVisibility(View.GONE);
        } else if (2 == selectMode) {
            glowView.setVisibility(View.VISIBLE);
            haloView.setVisibility(View.GONE);
            timeCounter.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), R.string.select_again, Toast.LENGTH_SHORT).show();
        }
        // Posted for every mode, after the branch's visibility changes.
        post(new StateUpdater(this));
    }

    /**
     * Hides the result row and starts the endless spin on shadowView; hideRotateView is the call
     * that stops it.
     */
    public void showFinished() {
        haloView.setVisibility(View.GONE);
        timeCounter.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        shadowView.setVisibility(View.VISIBLE);
        shadowView.startAnimation(spinForever);
    }

    /**
     * Stops and hides the spinning shadow that showFinished started.
     */
    public void hideRotateView() {
        // clearAnimation detaches the spin; since fillAfter is false, the view keeps no rotation.
        shadowView.clearAnimation();
        shadowView.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE hides the overlay but keeps its layout space, unlike GONE.
     */
    public void showOverlay() {
        overlay.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the overlay, removes continueButton from layout and makes menuButton visible.
     */
    public void setPanelVisibility() {
        overlay.setVisibility(View.VISIBLE);
        setButtonsVisibility(View.GONE, View.VISIBLE);
    }

    /**
     * A string id of 0 hides the message, since Android never assigns 0 as a resource id; the
     * drawable is applied only when text is shown.
     */
    public void setMessage(@DrawableRes int res, @StringRes int id) {
        if (id == 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setBackgroundResource(res);
            messageView.setText(id);
        }
    }

    /**
     * Each argument must be one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setButtonsVisibility(int continueVisibility, int menuVisibility) {
        continueButton.setVisibility(continueVisibility);
        menuButton.setVisibility(menuVisibility);
    }

    public void setTouchable(boolean touchable) {
    }
}
