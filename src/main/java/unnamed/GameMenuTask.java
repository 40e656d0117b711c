package unnamed;

/**
 * Opens the game menu on the UI thread (the game's back action).
 */
class GameMenuTask implements Runnable {
    final LauncherPresenter presenter;

    GameMenuTask(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.openGameMenu("back");
    }
}
