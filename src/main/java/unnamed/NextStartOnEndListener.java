/*
 * Chains one step of the box animation: each time the animator it is attached to ends, the
 * vertical wobble animator wobbleY starts again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 摆动动画链启动监听器
 * <p>
 * 所监听的动画结束后，自动开始Y轴摆动动画。
 * </p>
 */
class NextStartOnEndListener extends AnimatorListenerAdapter {
    final FlyboxAdController owner;

    NextStartOnEndListener(FlyboxAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 启动摆动动画
        owner.wobbleY.start();
    }
}
