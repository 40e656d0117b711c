package unnamed;

/**
 * Posted by initExitAd after the exit ad's retry delay: schedules the exit ad's first load.
 */
class ExitAdShowTask implements Runnable {
    final LauncherPresenter presenter;

    ExitAdShowTask(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.exitAd != null) {
            presenter.exitAd.scheduleCheck();
        }
    }
}
