package unnamed;

/**
 * 动画状态回调处理器：根据结果重新启动动画链或隐藏
 */
class AnimationStateCallback implements FlyboxDialog.ResultCallback {
    final FlyboxAdController owner;

    AnimationStateCallback(FlyboxAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (isSuccess) {
            // The video was watched to the end: the box goes and the wand flies in (+1).
            owner.resetAndLoad();
        } else {
            // 恢复所有动画
            owner.resumeAnimations();

            // 配置动画链：
            // 1. X轴缩放完成后，启动Y轴摆动
            // 2. Y轴摆动完成后，同时启动X轴移动和Y轴弹跳
            owner.bounceY.addListener(new ChainStartListener(this));
            // Each close adds another pair of listeners. After two closes, one end of scaleX
            // starts wobbleY twice.
            owner.wobbleY.addListener(new ChainStartBothListener(this));

            // 重置动画进度计时器
            owner.pausedBounceTime = 0;
            owner.pausedWobbleTime = 0;
            owner.pausedSlideOutTime = 0;
        }
    }
}
