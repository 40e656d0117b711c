/*
 * Dismisses only the confirmation prompt, so the menu stays open and the setting the menu already
 * saved is kept.
 */
package unnamed;

import android.view.View;

//call back classes
class CancelClickListener implements View.OnClickListener {
    final MenuDialog menuDialog;
    final ActionDialog dialog;

    CancelClickListener(MenuDialog menudialog, ActionDialog actiondialog) {
        menuDialog = menudialog;
        dialog = actiondialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
