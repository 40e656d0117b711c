package com.st.classiccard.solitaire.privacy;

import android.view.View;

import unnamed.ActionDialog;
import unnamed.GdprManager;

/**
 * Positive button of the data-grant dialog: it clears the grant, then closes the dialog.
 */
class RevokeConsentListener implements View.OnClickListener {
    final PrivacyActivity activity;
    final View view;
    final ActionDialog dialog;

    RevokeConsentListener(PrivacyActivity activity, View view, ActionDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // this.view is the toggle. The view parameter is the dialog button.
        this.view.setSelected(false);
        GdprManager.getInstance().setGrantData(false);
        this.dialog.dismiss();
    }
}
