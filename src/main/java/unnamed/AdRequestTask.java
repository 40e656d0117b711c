package unnamed;

/**
 * onRequestAd on the UI thread: shows the exit prompt, timed when the game asked on its own.
 */
class AdRequestTask implements Runnable {
    final LauncherPresenter presenter;
    final boolean robot;

    AdRequestTask(LauncherPresenter presenter, boolean robot) {
        this.presenter = presenter;
        this.robot = robot;
    }

    @Override
    public void run() {
        presenter.showExitDialog(robot);
    }
}
