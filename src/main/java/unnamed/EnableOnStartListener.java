/*
 * Ties one animator to the box and the wand count: its start re-enables the box view for clicks,
 * and each end adds one magic wand through DataManager.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 启用状态监听器：在动画开始时启用元素，结束时设置任务计数
 * <p>
 * 主要功能：
 * <ul>
 *   <li>动画开始时重新启用组件</li>
 *   <li>动画结束时将任务计数设为1</li>
 * </ul>
 */
class EnableOnStartListener extends AnimatorListenerAdapter {
    final FlyboxAdController owner;

    EnableOnStartListener(FlyboxAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // 动画开始时启用组件
        owner.box.setEnabled(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 动画结束时设置任务计数
        DataManager.getInstance().addMagicWands(1);
    }
}
