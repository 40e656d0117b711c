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

        // onExitRequested runs only when adFilter is null or isAllowed(true) returns false.
        if (parentTask.game.adFilter == null || !parentTask.game.adFilter.isAllowed(true)) {
            parentTask.game.onExitRequested();
        }
    }
}
