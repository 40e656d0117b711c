/*
 * Confirm action of the grant-data dialog: it deselects the toggle it was given, stores the
 * grant-data flag as false through GdprManager, then closes the dialog.
 */
package com.st.classiccard.solitaire.privacy;

import android.view.View;

import unnamed.ActionDialog;
import unnamed.GdprManager;

class RevokeConsentListener implements View.OnClickListener {
    final PrivacyActivity activity;
    final View toggle;
    final ActionDialog dialog;

    RevokeConsentListener(PrivacyActivity activity, View toggle, ActionDialog dialog) {
        this.activity = activity;
        this.toggle = toggle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The view parameter is the dialog button, not the toggle.
        this.toggle.setSelected(false);
        GdprManager.getInstance().setGrantData(false);
        this.dialog.dismiss();
    }
}
