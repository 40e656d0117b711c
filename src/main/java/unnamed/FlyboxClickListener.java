/*
 * Decides what a click on the floating box does. While the stored reward flag still reads true,
 * which is the default when unset, a click only clears it and resumes the animations. After that,
 * paid users just resume. Otherwise, with no network or once showAdDirectly is set, the dialog is
 * shown and the animations paused; else a random draw against the A/B ad rate decides, and a hit
 * sets showAdDirectly so later clicks skip the draw.
 */
package unnamed;

import android.view.View;

import com.snail.utilsdk.Logger;
import com.snail.utilsdk.NetUtils;
import com.st.classiccard.solitaire.pay.PaymentManager;

import java.util.Random;

/**
 * 悬浮按钮点击监听器
 * <p>
 * 根据奖励标记、支付状态、网络状态和展示概率决定是否展示广告
 * </p>
 */
class FlyboxClickListener implements View.OnClickListener {
    final FlyboxAdController owner;  // 所属广告控制器实例

    FlyboxClickListener(FlyboxAdController owner) {
        this.owner = owner;
    }

    /**
     * 点击事件处理
     * <p>
     * 处理逻辑流程：
     * 1. 校验Activity状态
     * 2. 记录点击事件日志
     * 3. 奖励标记仍为true时清除标记并恢复动画
     * 4. 已购用户直接恢复动画
     * 5. 无网络或已决定展示广告时，直接展示
     * 6. 否则按概率决定是否展示广告
     * </p>
     */
    @Override
    public void onClick(View v) {
        // 检查Activity是否正在结束
        if (owner.activity.isFinishing()) {
            // A finishing activity gets nothing, not even the click event log.
            return;
        }
        // 记录悬浮按钮点击事件
        EventLogger.logEvent("flybox_click");

        if (PrefsRegistry.getSystemPrefs().getBoolean("key_fly_get_reward", true)) {
            PrefsRegistry.getSystemPrefs().putBooleanAsync("key_fly_get_reward", false);
            owner.resumeAnimations();
        } else {
            // 检查用户支付状态
            PaymentManager paymentManager = PaymentManager.getInstance();
            if (paymentManager.isPaid()) {
                owner.resumeAnimations();
            } else {
                // 检查网络可用性
                boolean isNetworkAvailable = NetUtils.isNetworkAvailable(owner.activity);
                // Without network the dialog opens with no draw, and showAdDirectly is left
                // unchanged.
                if (!isNetworkAvailable) {
                    owner.showDialog();
                    owner.pauseAnimations();
                    return;
                }

                if (owner.showAdDirectly) {
                    if (Logger.isDebug()) {
                        Logger.d("FlyboxAdController", "直接展示广告，不随机");
                    }

                    owner.showDialog();
                    owner.pauseAnimations();
                } else {
                    // 获取广告展示概率（0-100区间）
                    int rate = owner.abConfig.getAdRate();
                    // 取随机值判断是否展示广告
                    rate = Math.max(Math.min(rate, 100), 0);
                    // rand runs 1 to 100 and the ad shows when rand <= rate: rate 30 shows on 30
                    // of 100 values, rate 0 never, rate 100 always; clamping keeps other rates on
                    // that scale.
                    int rand = new Random().nextInt(100) + 1;
                    if (Logger.isDebug()) {
                        Logger.d("FlyboxAdController", "rate==" + rate, "-rand==" + rand);
                    }
                    // 根据随机概率判断是否展示广告
                    if (rand > rate) {
                        owner.resumeAnimations();
                    } else {
                        // 之后的点击直接展示广告
                        owner.showAdDirectly = true;

                        owner.showDialog();
                        owner.pauseAnimations();
                    }
                }
            }
        }
    }
}
