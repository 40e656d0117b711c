/*
 * Puts an animated promo box on screen and drives its motion, its ad gating and the hand-off to a
 * rewarded video. The constructor loads an A/B config into a filter chain, builds the animators
 * and the click listener, and posts a show attempt five seconds later. show() asks the filter
 * before sliding the box in, and the motion runs as stages: slide-in with bounce, then wobble,
 * then slide-out with fly-up. pauseAnimations and resumeAnimations keep one play time per stage.
 * hideAndReload() plays the rewarded video and re-registers ad listeners, onRewarded notifies the
 * finish listener, and destroy() cancels animations and unregisters listeners.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.snail.utilsdk.Logger;
import com.st.adsdk.AdEvent;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.anim.AnimationCallbacks;
import com.st.classiccard.solitaire.anim.DampedCosineEvaluator;

/**
 * 飞盒入口的展现控制器
 */
public class FlyboxAdController extends AdEventAdapter {

    private boolean shown;
    AbTestConfig abConfig;
    private AdFilter filter;

    LauncherPresenter presenter;
    Activity activity;

    View box;
    View shadow;
    ImageView icon;

    private RewardVideoManager rewardVideo;

    public FlyboxAdController(LauncherPresenter presenter, View box, View shadow, ImageView icon, RewardVideoManager rewardVideo) {
        this.presenter = presenter;
        this.activity = presenter.getActivity();
        this.box = box;
        this.shadow = shadow;
        this.icon = icon;
        this.rewardVideo = rewardVideo;

        // The delayed task reaches show(), which calls initAdConfig again, so the config read here
        // is refreshed just before each display.
        initAdConfig();

        initAnimators();
        bindClick();
        box.postDelayed(new ShowFlyboxTask(this), 5000);
    }

    private void initAdConfig() {
        ConfigItem item = AbTestManager.getInstance(MainApp.getAppContext()).getAbTest(7);
        AbTestConfig config = null;
        if (item != null)
            config = item.asBasic();

        // Falls back to AbTestConfig.createByType(7) when there is no stored item, the item gives
        // no basic config, or it fails isValid(7), so config is never null below.
        if (config == null || !config.isValid(7)) {
            config = AbTestConfig.createByType(7);
        }

        // The split time is taken as minutes and multiplied by 60000 as a long, so a value of 3
        // gives a 180000 ms timeout without int overflow.
        AdRequestParams params = new AdRequestParams(1009, config.getModuleId())
                .setSource(config.getAdmobChoice())
                .setTimeoutMillis(config.getSplitTime1() * 60000L);

        // The filter chain is built once; later calls hand the new params to the existing chain
        // instead of rebuilding it.
        if (filter == null) {
            PassthroughAdFilter passthroughFilter = new PassthroughAdFilter();
            TimeIntervalAdFilter intervalFilter = new TimeIntervalAdFilter(passthroughFilter, params, true);
            filter = new CountLimitAdFilter(intervalFilter, params);

        } else {
            filter.configure(params);
        }

        abConfig = config;
    }

    ObjectAnimator slideInX;
    ObjectAnimator bounceY;
    ObjectAnimator wobbleY;
    ObjectAnimator slideOutX;
    ObjectAnimator flyUpY;

    AnimationCallbacks introAnimation;
    AnimatorSet introSet;
    AlphaAnimation fadeAnimation;

    /**
     * Play times captured by pauseAnimations, one per stage; zero means that stage has nothing to
     * resume, which is why resumeAnimations tests for nonzero.
     */
    long pausedBounceTime, pausedWobbleTime, pausedSlideOutTime;

    private void initAnimators() {
        // Runs from 200 to -440, the exact start of slideOutX, and shares bounceY's 4000 ms, so
        // one stored play time can seek both.
        slideInX = ObjectAnimator.ofFloat(box, "translationX", 200, -440);
        slideInX.setDuration(4000);
        slideInX.setInterpolator(new DecelerateInterpolator());

        // Ends at -71, the first keyframe of wobbleY, so the hand-over between the two stages has
        // no jump.
        bounceY = ObjectAnimator.ofObject(box, "translationY", new DampedCosineEvaluator(8, 20), 1.0f, -71.0f);
        bounceY.setInterpolator(new LinearInterpolator());
        bounceY.setDuration(4000);
        bounceY.addListener(new StartNextOnEndListener(this));

        // Sixteen keyframes over 5000 ms give fifteen segments of about 333 ms, swinging between
        // -71 and 0 and ending at 0, where flyUpY starts.
        wobbleY = ObjectAnimator.ofFloat(box, "translationY", -71, -54, -18, 0, -18, -54, -71, -54, -18, 0, -18, -54, -71, -54, -18, 0);
        wobbleY.setInterpolator(new LinearInterpolator());
        wobbleY.setDuration(5000);
        wobbleY.addListener(new StartBothOnEndListener(this));

        // Same 2000 ms as flyUpY, so pausedSlideOutTime can seek both when resuming.
        slideOutX = ObjectAnimator.ofFloat(box, "translationX", -440, -1080);
        slideOutX.setInterpolator(new AccelerateInterpolator());
        slideOutX.setDuration(2000);

        flyUpY = ObjectAnimator.ofFloat(box, "translationY", 0, -171);
        flyUpY.setDuration(2000);
        flyUpY.setInterpolator(new AccelerateInterpolator());

        introSet = new AnimatorSet();
        // The shadow pulses through 1.2, 0.7 and 1.2 back to 1.0 on both axes together over 1500
        // ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(shadow, "scaleX", 1.0f, 1.2f, 0.7f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(shadow, "scaleY", 1.0f, 1.2f, 0.7f, 1.2f, 1.0f);
        introSet.setDuration(1500);
        introSet.play(scaleX).with(scaleY);
        introSet.addListener(new EnableOnStartListener(this));

        fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setDuration(1000);
        // Keeps the icon at alpha 0 after the fade ends instead of snapping back to opaque.
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setAnimationListener(new ClearImageOnEndListener(this));
    }

    void bindClick() {
        box.setOnClickListener(new FlyboxClickListener(this));
    }

    boolean released;

    final void resetAndLoad() {
        // Cancels every stage animator before the intro frames start on the icon.
        hide();
        playIntro();
    }

    final void showDialog() {
        FlyboxDialog dialog = new FlyboxDialog(activity, this,
                new AnimationStateCallback(this));
        dialog.show();
    }

    boolean hidden;
    /**
     * Set once a tap wins the rate roll; later taps open the ad dialog without rolling.
     */
    boolean showAdDirectly;


    public void show() {
        boolean positioned = box.getVisibility() == View.VISIBLE;
        // A box that is already visible, or a set shown flag, stops a second display.
        if (shown || positioned)
            return;

        initAdConfig();

        // Only an allowed check resets the filter and goes on; a refused check returns before
        // logging or changing any state.
        if (filter == null || filter.isAllowed()) {
            if (filter != null)
                filter.reset();
        } else {
            return;
        }

        EventLogger.logEvent("flybox_show");

        // Shown stays true until setAdReady(false), so later show() calls return at the guard.
        shown = true;
        hidden = false;

        box.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
        slideInX.start();
        bounceY.start();
    }

    final void pauseAnimations() {
        // Only the first running stage is captured, checked in the order bounce, wobble,
        // slide-out. Listeners are removed before cancel because cancel also delivers an end
        // event, which would otherwise fire the listener that starts the next stage.
        if (bounceY.isRunning()) {
            pausedBounceTime = bounceY.getCurrentPlayTime();
            bounceY.removeAllListeners();
            bounceY.cancel();
            // slideInX shares bounceY's timeline, so both stop together.
            slideInX.cancel();

        } else if (wobbleY.isRunning()) {
            pausedWobbleTime = wobbleY.getCurrentPlayTime();
            wobbleY.removeAllListeners();
            wobbleY.cancel();

        } else if (slideOutX.isRunning()) {
            pausedSlideOutTime = slideOutX.getCurrentPlayTime();
            slideOutX.cancel();
            flyUpY.cancel();
        }
    }

    final void resumeAnimations() {
        box.setVisibility(View.VISIBLE);

        // start() then setCurrentPlayTime seeks forward; a bounce paused at 2500 ms resumes with
        // 1500 ms left. A listener is added again because pauseAnimations removed them all.
        if (pausedBounceTime != 0) {
            slideInX.start();
            slideInX.setCurrentPlayTime(pausedBounceTime);
            bounceY.addListener(new NextStartOnEndListener(this));
            bounceY.start();
            bounceY.setCurrentPlayTime(pausedBounceTime);
            pausedBounceTime = 0;

        } else if (pausedWobbleTime != 0) {
            wobbleY.addListener(new BothStartOnEndListener(this));
            wobbleY.start();
            wobbleY.setCurrentPlayTime(pausedWobbleTime);
            pausedWobbleTime = 0;

        } else if (pausedSlideOutTime != 0) {
            slideOutX.start();
            slideOutX.setCurrentPlayTime(pausedSlideOutTime);
            flyUpY.start();
            flyUpY.setCurrentPlayTime(pausedSlideOutTime);
            pausedSlideOutTime = 0;
        }
    }

    public void setAdReady(boolean adResult) {
        // Writes the shown flag directly: true blocks show(), false lets it display again.
        shown = adResult;
    }

    /**
     * Hides the box and plays a rewarded video when one is ready, listening for its reward
     * (onRewarded).
     */
    public boolean isAdReady() {
        // The result is whatever rewardVideo.show() returned.
        return hideAndReload();
    }

    public void onSlotChanged(int id) {
        // Reacts only to the module id of the current config.
        if (id == abConfig.getModuleId()) {
            resetAndLoad();
        }
    }


    public void hide() {
        // GONE also clears the visibility check that show() uses to refuse a second display.
        box.setVisibility(View.GONE);

        slideInX.cancel();
        bounceY.cancel();
        wobbleY.cancel();
        slideOutX.cancel();
        flyUpY.cancel();
    }

    private void playIntro() {
        icon.setVisibility(View.VISIBLE);
        introAnimation = AnimationCallbacks.create(icon, R.array.flybox_intro_frames, R.array.flybox_intro_durations, false);
        introAnimation.start();

        // After the 1000 ms delay, the icon fades and a popup is shown next to it.
        icon.postDelayed(new StartIntroTask(this), 1000);
    }

    private FinishListener finishListener;

    public void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    public void requestAd() {
        // Clearing released lets RetryShowCallback act again; this controller is registered for
        // every id in the table.
        released = false;
        for (int i = 0; i < AdIdTable.ids.length; i++) {
            AdManager.getInstance().addListener(AdIdTable.ids[i], this);
        }
    }

    @Override
    public void onAdClosed(AdSource source) {
    }


    public void destroy() {
        // Set first so that any RetryShowCallback still pending returns without posting work.
        released = true;

        hide();

        if (introAnimation != null) {
            introAnimation.stop();
            introAnimation = null;
        }

        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }

        for (int i = 0; i < AdIdTable.ids.length; i++) {
            AdManager.getInstance().removeListener(AdIdTable.ids[i], this);
        }
    }

    public boolean hideAndReload() {
        // INVISIBLE keeps the box's layout space, unlike the GONE used by hide(); show() treats
        // both as not positioned.
        box.setVisibility(View.INVISIBLE);
        boolean result = rewardVideo.show();
        requestAd();
        return result;
    }

    @Override
    public void onRewarded(AdEvent event) {
        if (Logger.isEnabled())
            Logger.d("FlyboxAdController", "onRewarded==");
        // The finish listener is optional, so the reward is only logged when none has been set.
        if (finishListener != null)
            finishListener.onFinished();
    }

    public interface FinishListener {
        void onFinished();
    }
}
