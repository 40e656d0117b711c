/*
 * Each time the animator it listens to ends, starts the horizontal slide-in and the vertical
 * bounce together, so both run side by side as the next step.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 双动画启动监听器
 * <p>
 * 所监听的动画结束后同时启动X轴移动和Y轴弹跳动画
 * </p>
 */
class BothStartOnEndListener extends AnimatorListenerAdapter {
    final FlyboxAdController owner;

    BothStartOnEndListener(FlyboxAdController owner) {
        this.owner = owner;
    }

    /**
     * 触发后续动画
     * @param animation 动画对象
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 同时启动两个动画
        owner.slideInX.start();
        owner.bounceY.start();
    }
}
