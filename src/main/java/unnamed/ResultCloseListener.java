/*
 * Dismisses the given ResultDialog when clicked; ResultDialog attaches it to its close icon.
 */
package unnamed;

import android.view.View;

class ResultCloseListener implements View.OnClickListener {
    final ResultDialog dialog;

    ResultCloseListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
