/*
 * Dismisses the given dialog whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AdDialog dialog;

    DismissClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
