package unnamed;

/**
 * onRewardedLater on the UI thread: opens the menu for a won game.
 */
class RewardedLaterTask implements Runnable {
    final LauncherPresenter presenter;

    RewardedLaterTask(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.onRewardedDelayedWin();
    }
}
