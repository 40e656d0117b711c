/*
 * Deferred step that shows the presenter's exit dialog with the stored flag, only while the
 * presenter's activity is still there.
 */
package unnamed;

class SetFlagTask implements Runnable {
    final LauncherPresenter game;
    final boolean flag;

    SetFlagTask(LauncherPresenter game, boolean flag) {
        this.game = game;
        this.flag = flag;
    }

    public void run() {
        if (!game.isActivityGone()) {
            game.showExitDialog(flag);
        }
    }
}
