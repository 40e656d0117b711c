/*
 * Handles the cancel button of the privacy-toggle warning dialog: it closes the dialog and logs a
 * "privacy_tips_no" click, leaving the toggle and stored consent unchanged.
 */
package com.st.classiccard.solitaire.privacy;

import android.view.View;

import unnamed.ActionDialog;
import unnamed.EventLogger;

class CancelTipListener implements View.OnClickListener {
    final PrivacyActivity activity;
    final ActionDialog dialog;

    CancelTipListener(PrivacyActivity activity, ActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        EventLogger.trackPrivacyClick("privacy_tips_no");
    }
}
