/*
 * Cancel handler for the Vegas prompt, which closes just the prompt and leaves the menu and the
 * saved Vegas setting in place.
 */
package unnamed;

import android.view.View;

class VegasCancelListener implements View.OnClickListener {
    final MenuDialog menuDialog;
    final ActionDialog dialog;

    VegasCancelListener(MenuDialog menudialog, ActionDialog actiondialog) {
        menuDialog = menudialog;
        dialog = actiondialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
