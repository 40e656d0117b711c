/*
 * Confirm handler for the Vegas prompt, which closes the prompt and the menu, then starts a new
 * game so the new Vegas setting applies.
 */
package unnamed;

import android.view.View;

class VegasConfirmListener implements View.OnClickListener {
    final MenuDialog menuDialog;
    final ActionDialog dialog;

    VegasConfirmListener(MenuDialog menudialog, ActionDialog actiondialog) {
        menuDialog = menudialog;
        dialog = actiondialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        menuDialog.dismiss();
        menuDialog.game.onNewGame();
    }
}
