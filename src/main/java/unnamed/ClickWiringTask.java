/*
 * Runs as ActionDialog's deferred step and makes the dialog the click listener for both buttons
 * and, if one was found, the close icon.
 */
package unnamed;

class ClickWiringTask implements Runnable {
    final ActionDialog dialog;

    ClickWiringTask(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.positiveButton.setOnClickListener(dialog);
        dialog.negativeButton.setOnClickListener(dialog);
        if (dialog.closeIcon != null) {
            dialog.closeIcon.setOnClickListener(dialog);
        }
    }
}
