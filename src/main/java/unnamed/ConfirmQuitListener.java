/*
 * Confirm handler for the draw-mode prompt, which closes the prompt and the menu, then starts a
 * new game so the saved setting takes effect.
 */
package unnamed;

import android.view.View;

class ConfirmQuitListener implements View.OnClickListener {
    final MenuDialog menuDialog;
    final ActionDialog dialog;

    ConfirmQuitListener(MenuDialog menudialog, ActionDialog actiondialog) {
        menuDialog = menudialog;
        dialog = actiondialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss(); //close both dialogs and start a new game
        menuDialog.dismiss();
        menuDialog.game.onNewGame();
    }
}
