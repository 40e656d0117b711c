/*
 * Shows a bottom banner ad in a given container with a close button and reloads it on a timer.
 * scheduleLoad reads the AB test settings through loadConfig and posts DelayedLoadTask, which
 * calls loadNativeAd. The module listener passed there hooks this controller into the ad manager,
 * so loaded and clicked ads come back to onAdLoaded and onAdClicked. onAdLoaded swaps the shown ad
 * and queues MSG_SCHEDULED_LOAD after refreshTime, and handleMessage answers it with another load,
 * while pauseTimer and resumeTimer carry the remaining interval across pauses through startTime,
 * nextTime and timerCancelled. release, run by the close button, drops the ad and all queued work
 * and sets hidden, which turns later show, hide, load results and reloads into no-ops.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.snail.utilsdk.Logger;
import com.snail.utilsdk.SdkUtils;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.ad.adSdk.view.CombinationAdLayout;

public class BottomAdController extends AdEventAdapter implements Handler.Callback {

    private static final String TAG = "BottomAdController";

    /**
     * Module type key shared by getOrCreateModule, loadAd and clear, so all three act on the same
     * ad module.
     */
    private static final int LOAD_TYPE_NATIVE = 1001;

    private static final int DEF_MODULE_ID = 100001;
    /**
     * Default reload interval of 120 s, used when AB test 1 is missing or invalid.
     */
    private static final long DEF_REFRESH_TIME = 120 * 1000;
    private static final long DEF_DELAY_LIMIT_TIME = 10 * 1000;// 首次加载广告最长延时: 10s

    private static final int MSG_SCHEDULED_LOAD = 1;// 定时加载广告
    /**
     * Only the valid AB test branch of loadConfig sets this; AdOptionsConfigurator reads it
     * through the module listener.
     */
    int loadCount;
    private int clickStrategy;
    private int buttonStyle;

    private ViewGroup adContainer;
    private ImageView closeButton;

    private Handler handler;
    private long refreshTime;// 定时加载广告的间隔时间
    private long startTime;// 定时器开始记时的时间
    private long delayLimitTime;// 首次加载广告最长延时
    /**
     * Zero means a full refreshTime remains, as onAdLoaded sets it; a nonzero value holds the time
     * that was left at the last pause.
     */
    private long nextTime;// 定时器剩余的时间
    private Animation showAnimation;

    /**
     * Set only by release and never cleared here, so a closed banner stays closed for this
     * controller's life.
     */
    private boolean hidden;
    private boolean timerCancelled; // 如果timer在执行前，显示了广告，恢复的时候需要判断是否需要启动定时

    // 当前广告
    private AdSource currentAd;
    int moduleId;

    public BottomAdController(ViewGroup adContainer, ImageView closeButton) {
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        // This main-looper handler delivers MSG_SCHEDULED_LOAD to handleMessage and also runs
        // DelayedLoadTask, so one removeCallbacksAndMessages call clears both.
        this.handler = new Handler(Looper.getMainLooper(), this);
        closeButton.setOnClickListener(new CloseClickListener(this));
        showAnimation = AnimationUtils.loadAnimation(adContainer.getContext(),
                R.anim.ad_banner_in);
    }

    final void release() {
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }

        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        // A null token removes every pending message and runnable of this handler, so neither a
        // scheduled reload nor a delayed first load runs after closing.
        handler.removeCallbacksAndMessages(null);

        hidden = true;
    }

    // ------------- 定时器加载广告相关方法 -------------//
    public long getInitialDelay() {
        // Returns 0 ms whenever AB test 1 has a basic config, even one that loadConfig would
        // reject as invalid, and 5000 ms otherwise.
        ConfigItem item = AbTestManager.getInstance(MainApp.getAppContext()).getAbTest(1);
        AbTestConfig config = item != null ? item.asBasic() : null;
        if (config != null) {
            return 0L;
        }
        return 5000L;

    }

    public void pauseTimer() {
        // With no ad yet, setting the flag makes resumeTimer send a reload after nextTime.
        if (currentAd == null) {
            timerCancelled = true;
        }
        if (handler.hasMessages(MSG_SCHEDULED_LOAD)) {
            handler.removeMessages(MSG_SCHEDULED_LOAD);
            timerCancelled = true;
            long elapsed = System.currentTimeMillis() - startTime;
            // 保存停止定时器时的剩余时间
            nextTime = nextTime == 0L ? refreshTime - elapsed : nextTime - elapsed;
            if (Logger.isDebug()) {
                Logger.d(TAG, "移除定时消息--mNextTime==" + nextTime);
            }
        }
    }

    public void resumeTimer() {
        if (timerCancelled) {
            if (Logger.isDebug()) {
                Logger.d(TAG, "开启定时消息==nextTime==" + nextTime);
            }
            Message msg = handler.obtainMessage(MSG_SCHEDULED_LOAD);
            handler.sendMessageDelayed(msg, nextTime);
            timerCancelled = false;
            // Restarting the clock here lets the next pause subtract only the time since this
            // resume.
            startTime = System.currentTimeMillis();
        }
    }

    public void scheduleLoad() {
        if (loadConfig()) {
            // Posted on the handler so that release can cancel it before it fires.
            handler.postDelayed(new DelayedLoadTask(this), delayLimitTime);
        } else {
            if (Logger.isDebug()) {
                Logger.d(TAG, "没有下发ab");
            }
            cancelNativeAd();
        }
    }

    // ------------- 公共方法 -------------//

    public void show() {
        if (hidden) {
            return;
        }
        // The banner is revealed only once an ad is held; before that the container keeps its
        // current visibility.
        if (currentAd != null) {
            adContainer.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            if (showAnimation != null) {
                adContainer.startAnimation(showAnimation);
                closeButton.startAnimation(showAnimation);
            }
        }
    }

    public void hide() {
        if (hidden) {
            return;
        }
        adContainer.setVisibility(View.GONE);
        if (currentAd != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    // 加载配置参数
    private boolean loadConfig() {
        // A valid AB test 1 supplies the module, display and timing values; otherwise defaults are
        // used and loadCount keeps its old value. The method returns true on both paths.
        AbTestManager mgr = AbTestManager.getInstance(MainApp.getAppContext());
        ConfigItem item = AbTestManager.getInstance(MainApp.getAppContext()).getAbTest(1);
        AbTestConfig config = item != null ? item.asBasic() : null;
        if (config != null && config.isValid(1)) {
            moduleId = config.getModuleId();
            clickStrategy = config.getDelayLimitShowTime();
            buttonStyle = config.getShowTime1();
            loadCount = config.getSplitTime1();
            // Floored at 60 s: a value of 30 gives 60000 ms, and 180 gives 180000 ms.
            refreshTime = Math.max(60 * 1000L, config.getShowTimeLong() * 1000L);
            delayLimitTime = config.getDelayLimitShowTime() * 1000L;
        } else {
            // Requests AB test 1 so that a later loadConfig call can use it.
            mgr.requestAbTest(1);
            moduleId = DEF_MODULE_ID;
            refreshTime = DEF_REFRESH_TIME;
            delayLimitTime = DEF_DELAY_LIMIT_TIME;
            clickStrategy = 2;
            buttonStyle = 3;
            if (Logger.isDebug()) {
                Logger.d(TAG,
                        "没有下发ab， 采用默认值=mMouduleId=" + moduleId + "mDelayLimitTime=" + delayLimitTime
                                + "--mRefreshTime=" + refreshTime);
            }
        }
        return true;
    }

    final void loadNativeAd() {
        // Nothing loads while the SDK switch is off; the listener attaches this controller to the
        // module so that results reach onAdLoaded.
        if (SdkUtils.isSwitchOn(MainApp.getAppContext())) {
            AdManager.getInstance().getOrCreateModule(LOAD_TYPE_NATIVE, moduleId, new BottomAdModuleListener(this));
            AdManager.getInstance().loadAd(LOAD_TYPE_NATIVE);
        }
    }

    private void cancelNativeAd() {
        AdManager.getInstance().clear(LOAD_TYPE_NATIVE);
    }

    public void clearView() {
        cancelNativeAd();
        adContainer.removeAllViews();
    }

    @Override
    public void onAdLoaded(int module, AdSource ad, boolean fromCache, AdRequestParams config) {
        // A load result that arrives after release is ignored, so the closed banner never
        // reappears.
        if (hidden) {
            return;
        }

        // The visibility from before the swap is restored at the end, so a banner hidden by hide
        // stays hidden while its content changes.
        int visibility = adContainer.getVisibility();
        adContainer.removeAllViews();

        Context context = adContainer.getContext();
        CombinationAdLayout adLayout;
        // MoPub native ads for users who are not buy users get the native layout and close icon;
        // every other case uses the standard banner look.
        if (ad.isMopubNativeType() && !DataManager.getInstance().getAcquisitionInfo().isBuyUser()) {
            adContainer.setBackgroundResource(R.color.ad_banner_native_bg);
            closeButton.setImageResource(R.drawable.ad_banner_close_native);
            adLayout = (CombinationAdLayout) LayoutInflater.from(context)
                    .inflate(R.layout.ad_banner_native, adContainer, false);
        } else {
            adContainer.setBackgroundResource(R.color.ad_banner_bg);
            closeButton.setImageResource(R.drawable.ad_banner_close);
            adLayout = (CombinationAdLayout) LayoutInflater.from(context)
                    .inflate(R.layout.ad_banner, adContainer, false);
        }

        if (showAnimation != null) {
            adContainer.startAnimation(showAnimation);
            closeButton.startAnimation(showAnimation);
        }
        // clickStrategy and buttonStyle come from loadConfig, either the AB values or the defaults
        // 2 and 3.
        adLayout.showAdWithDefaults(ad, null, adContainer, clickStrategy, buttonStyle);

        // The old ad is destroyed only after the new one is in the container, so the slot is not
        // left empty during a swap.
        if (currentAd != null) {
            currentAd.destroy();
        }
        currentAd = ad;
        // A reload is timed for a valid ad. While paused, nothing is sent and nextTime holds the
        // full interval for resumeTimer. Otherwise nextTime 0 tells pauseTimer to count from
        // refreshTime.
        if (ad.isValid()) {
            nextTime = timerCancelled ? refreshTime : 0L;
            startTime = System.currentTimeMillis();
            if (!timerCancelled) {
                Message msg = handler.obtainMessage(MSG_SCHEDULED_LOAD);
                handler.sendMessageDelayed(msg, refreshTime);
            }
        }
        adContainer.setVisibility(visibility);
        closeButton.setVisibility(visibility);
    }

    @Override
    public void onAdClicked(AdRequestParams config, AdSource ad) {
        // An ad that is still valid keeps its views. A clicked one is destroyed and another is
        // requested.
        if (ad.isValid()) {
            return;
        }
        adContainer.removeAllViews();
        closeButton.setVisibility(View.GONE);
        ad.destroy();
        currentAd = null;
        // reloadNativeAd checks hidden, so a click after release triggers no new request.
        reloadNativeAd();
    }

    // 未关闭时重新加载广告
    private void reloadNativeAd() {
        // Guards both timer and click reloads, so nothing is requested after the close button was
        // pressed.
        if (hidden) {
            return;
        }
        AdManager.getInstance().loadAd(LOAD_TYPE_NATIVE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler's own handleMessage run after this callback; only
        // MSG_SCHEDULED_LOAD is acted on.
        switch (msg.what) {
            case MSG_SCHEDULED_LOAD:
                if (Logger.isDebug()) {
                    Logger.d(TAG, "定时请求native广告");
                }
                reloadNativeAd();
                break;

            default:
                break;
        }
        return false;
    }
}
