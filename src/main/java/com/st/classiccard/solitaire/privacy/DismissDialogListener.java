/*
 * Cancel action for the grant-data dialog: it only closes the dialog, so the toggle stays selected
 * and the stored flag is untouched.
 */
package com.st.classiccard.solitaire.privacy;

import android.view.View;

import unnamed.ActionDialog;

class DismissDialogListener implements View.OnClickListener {
    final PrivacyActivity activity;
    final ActionDialog dialog;

    DismissDialogListener(PrivacyActivity activity, ActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
