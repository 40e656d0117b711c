/*
 * Each end of the animator it listens to starts slideInX and bounceY together; the code matches
 * BothStartOnEndListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 双动画联动启动监听器
 * <p>
 * 所监听的动画结束后，同时启动X轴位移和Y轴弹跳动画。
 * </p>
 */
class StartBothOnEndListener extends AnimatorListenerAdapter {
    final FlyboxAdController owner;

    StartBothOnEndListener(FlyboxAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 同时启动两个动画
        owner.slideInX.start();
        owner.bounceY.start();
    }
}
