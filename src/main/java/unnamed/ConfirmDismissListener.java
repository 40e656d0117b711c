package unnamed;

import android.view.View;

/**
 * Click handler for a message dialog's button; it can also close the magic shop and
 * confirm.
 */
class ConfirmDismissListener implements View.OnClickListener {
    final MagicShopDialog dialog;
    final ResultDialog messageDialog;
    final boolean closeParent;

    ConfirmDismissListener(MagicShopDialog dialog, ResultDialog messageDialog, boolean closeParent) {
        this.dialog = dialog;
        this.messageDialog = messageDialog;
        this.closeParent = closeParent;
    }

    @Override
    public void onClick(View v) {
        messageDialog.dismiss();
        // The parent is dismissed and confirmed only when ads are enabled, closeParent is true and
        // a confirm listener is set.
        if (dialog.adEnabled && closeParent && dialog.listener != null) {
            dialog.dismiss();
            dialog.listener.onFinished();
        }
    }
}
