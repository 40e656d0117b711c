package unnamed;

import android.view.View;

/**
 * Closes only the message dialog and leaves the magic shop open.
 */
class MagicShopMessageCloseListener implements View.OnClickListener {
    final MagicShopDialog dialog;
    final ResultDialog messageDialog;

    MagicShopMessageCloseListener(MagicShopDialog dialog, ResultDialog messageDialog) {
        this.dialog = dialog;
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        messageDialog.dismiss();
    }
}
