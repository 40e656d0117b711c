/*
 * Closes the held LuckyRewardDialog whenever the dialog it listens to is dismissed, so both close
 * together.
 */
package unnamed;

import android.content.DialogInterface;

class DismissHandler implements DialogInterface.OnDismissListener {

    final LuckyRewardDialog dialog;

    DismissHandler(LuckyRewardDialog luckyRewardDialog) {
        this.dialog = luckyRewardDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.dismiss();
    }
}
