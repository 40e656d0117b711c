/*
 * Each end of the animator it listens to starts wobbleY again; the step matches
 * NextStartOnEndListener, chaining into the wobble.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画链启动监听器，在所监听的动画结束后启动Y轴摆动动画
 */
class StartNextOnEndListener extends AnimatorListenerAdapter {
    final FlyboxAdController owner;

    StartNextOnEndListener(FlyboxAdController owner) {
        this.owner = owner;
    }

    /**
     * 动画结束后，触发Y轴摆动动画
     * @param animator 动画对象
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        owner.wobbleY.start();
    }
}
