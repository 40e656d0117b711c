/*
 * When run, starts the controller's intro animator set, unless the controller reached through
 * RetryShowCallback's task is marked released.
 */
package unnamed;

/**
 * 动画启动器：在任务未释放时启动其动画
 */
class AnimationStarter implements Runnable {
    final RetryShowCallback owner;

    AnimationStarter(RetryShowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 任务未释放时才启动动画
        if (!owner.task.controller.released) {
            owner.task.controller.introSet.start();
        }
    }
}
