/*
 * Handles the yes button of the exit dialog built by ExitDialogTask: it dismisses the dialog, logs
 * the exit, and then either shows the presenter's exit ad or tells the presenter the exit is
 * confirmed.
 */
package unnamed;

import android.view.View;

class ExitDialogButtonListener implements View.OnClickListener {
    final ExitDialogTask parentTask;
    final ActionDialog dialog;

    ExitDialogButtonListener(ExitDialogTask parentTask, ActionDialog dialog) {
        this.parentTask = parentTask;
        this.dialog = dialog;
    }

    public void onClick(View pView) {
        dialog.dismiss();
        EventLogger.trackExit();

        // The app is left at once unless the exit ad shows first.
        if (parentTask.presenter.exitAd == null || !parentTask.presenter.exitAd.tryShowAd(true)) {
            parentTask.presenter.onExitConfirmed();
        }
    }
}
