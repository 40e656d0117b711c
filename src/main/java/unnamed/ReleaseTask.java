/*
 * Deferred step that asks the presenter's app object to exit, doing nothing when that object is
 * null; it does not check the activity.
 */
package unnamed;

class ReleaseTask implements Runnable {
        final LauncherPresenter game;
        ReleaseTask(LauncherPresenter game) { this.game = game; }
        public void run() {
                    if (game.gameApp != null) {
                        game.gameApp.exitApp();
                    }
            }
        }
