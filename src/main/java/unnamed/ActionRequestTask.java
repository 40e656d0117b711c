package unnamed;

/**
 * onActionRequested on the UI thread: type 1 plays the win animation of a won game, any other
 * type the challenge animation of a won challenge.
 */
class ActionRequestTask implements Runnable {
    final LauncherPresenter presenter;
    final int type;

    ActionRequestTask(LauncherPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            presenter.onWinDetectedRewarded();
        } else {
            presenter.onChallengeRewarded();
        }
    }
}
