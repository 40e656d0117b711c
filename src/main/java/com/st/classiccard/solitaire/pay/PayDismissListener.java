/*
 * Dismiss listener that finishes its PayActivity, so closing the dialog in any way also closes the
 * screen.
 */
package com.st.classiccard.solitaire.pay;

import android.content.DialogInterface;

class PayDismissListener implements DialogInterface.OnDismissListener {

    final PayActivity activity;

    PayDismissListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
	
}
