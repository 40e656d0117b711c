package unnamed;

import android.view.ViewGroup;

/**
 * Runs when the exit prompt's buttons come alive: while the prompt is still on screen the
 * exit ad gets its chance to show.
 */
class ExitDialogDelayTask implements Runnable {
    final LauncherPresenter presenter;
    final ViewGroup dialogView;
    final String lastPage;

    ExitDialogDelayTask(LauncherPresenter presenter, ViewGroup dialogView, String lastPage) {
        this.presenter = presenter;
        this.dialogView = dialogView;
        this.lastPage = lastPage;
    }

    @Override
    public void run() {
        if (!presenter.isActivityGone() && dialogView.isShown()) {
            presenter.showExitAd();
        }
    }
}
