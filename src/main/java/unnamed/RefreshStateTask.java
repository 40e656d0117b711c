/*
 * Deferred step that sets the presenter's control panel visibility to the stored flag, skipped
 * once the activity is gone.
 */
package unnamed;

class RefreshStateTask implements Runnable {

    final LauncherPresenter game;
    final boolean flag;

    RefreshStateTask(LauncherPresenter game, boolean flag) {
        this.game = game;
        this.flag = flag;
    }

    public void run() {
        if (!game.isActivityGone()) {
            game.controlPanel.setVisible(flag);
        }
    }
}
