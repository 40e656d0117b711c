/*
 * Done-button handler: marks the dialog confirmed, then dismisses it, which applies and logs the
 * choice.
 */
package unnamed;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final CardThemeDialog dialog;

    DialogCloseListener(CardThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.confirmed = true;
        dialog.dismiss();
    }
}
