/*
 * Runnable bound to a presenter whose run only checks whether the presenter's activity is gone and
 * then returns.
 */
package unnamed;

class EmptyCheckTask implements Runnable {
        final LauncherPresenter game;
        EmptyCheckTask(LauncherPresenter game) { this.game = game; }
        public void run() {
            if(game.isActivityGone())
                return;
        }
    }
