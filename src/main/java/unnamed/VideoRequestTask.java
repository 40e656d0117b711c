package unnamed;

/**
 * onRequestVideo on the UI thread: opens the magic shop, or uses a wand when one is owned.
 */
class VideoRequestTask implements Runnable {
    final LauncherPresenter presenter;

    VideoRequestTask(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.showMagicShopDialog();
    }
}
