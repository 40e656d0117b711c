package unnamed;

/**
 * onToolbarRefresh on the UI thread: rereads the wand counts into the toolbar.
 */
class ToolbarRefreshTask implements Runnable {
    final LauncherPresenter presenter;

    ToolbarRefreshTask(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (!presenter.isActivityGone() && presenter.controlPanel != null) {
            presenter.controlPanel.onSettingsChange("key_magic_wand", null);
        }
    }
}
