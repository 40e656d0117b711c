/*
 * Same step as BothStartOnEndListener, reached through AnimationStateCallback: each end of
 * wobbleY, where that callback attaches it, starts slideInX and bounceY together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 链式动画启动监听器：在摆动动画结束后同时启动X轴移动和Y轴弹跳动画
 */
class ChainStartBothListener extends AnimatorListenerAdapter {
    final AnimationStateCallback owner;

    ChainStartBothListener(AnimationStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // 摆动动画结束后同时启动两个动画
        owner.owner.slideInX.start();
        owner.owner.bounceY.start();
    }
}
