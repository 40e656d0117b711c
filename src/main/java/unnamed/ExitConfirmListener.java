/*
 * Handles the exit prompt's positive button by dismissing any open action dialog, logging the
 * exit, and then letting the presenter carry the exit out.
 */
package unnamed;

import android.view.View;

/**
 * Positive button of the exit prompt: leaves the app.
 */
class ExitConfirmListener implements View.OnClickListener {
    final LauncherPresenter presenter;
    final String lastPage;

    ExitConfirmListener(LauncherPresenter presenter, String lastPage) {
        this.presenter = presenter;
        this.lastPage = lastPage;
    }

    @Override
    public void onClick(View v) {
        // If actionDialog is already null, dismissal is skipped and the exit still goes ahead.
        if (presenter.actionDialog != null) {
            presenter.actionDialog.dismiss();
        }
        EventLogger.trackExit();
        presenter.onExitConfirmed();
    }
}
