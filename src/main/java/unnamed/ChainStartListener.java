package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 链式动画启动监听器：在缩放动画结束后启动摆动动画
 */
class ChainStartListener extends AnimatorListenerAdapter {
    final AnimationStateCallback owner;

    ChainStartListener(AnimationStateCallback owner) {
        this.owner = owner;
    }

    /**
     * AnimationStateCallback adds this listener to bounceY, so wobbleY follows every end of bounceY.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 缩放动画结束后启动摆动动画
        owner.owner.wobbleY.start();
    }
}
