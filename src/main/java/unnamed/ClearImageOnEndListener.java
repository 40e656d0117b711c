/*
 * Uses only the end of a view Animation: the start and repeat hooks do nothing, and the end clears
 * the icon's image and stops any intro animation.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * 动画资源清理监听器
 * <p>
 * 在动画结束时：
 * <ul>
 *   <li>清空ImageView的图片内容</li>
 *   <li>销毁关联的动画对象并清除引用</li>
 * </ul>
 * </p>
 */
class ClearImageOnEndListener implements Animation.AnimationListener {
    final FlyboxAdController owner;

    ClearImageOnEndListener(FlyboxAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 清空图标显示
        owner.icon.setImageDrawable(null);

        // 清理关联的动画对象
        if (owner.introAnimation != null) {
            owner.introAnimation.stop();
            // Clearing the field after stopping lets a second end event skip the stop call.
            owner.introAnimation = null;
        }
    }
}
