/*
 * Confirms switching off the privacy toggle from the warning dialog that PrivacyActivity opens: it
 * deselects that toggle, stores consent as false through GdprManager, closes the dialog and logs a
 * "privacy_tips_yes" click.
 */
package com.st.classiccard.solitaire.privacy;

import android.view.View;

import unnamed.ActionDialog;
import unnamed.GdprManager;
import unnamed.EventLogger;

class ConfirmTipListener implements View.OnClickListener {
    final PrivacyActivity activity;
    final View toggle;
    final ActionDialog dialog;

    ConfirmTipListener(PrivacyActivity activity, View toggle, ActionDialog dialog) {
        this.activity = activity;
        this.toggle = toggle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Acts on the stored toggle, not on the clicked dialog button passed in.
        this.toggle.setSelected(false);
        GdprManager.getInstance().updateMopubConsent(false);
        this.dialog.dismiss();
        EventLogger.trackPrivacyClick("privacy_tips_yes");
    }
}
