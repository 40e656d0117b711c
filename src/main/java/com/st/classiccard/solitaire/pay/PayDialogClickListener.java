/*
 * Click handler for a result dialog: onClick only dismisses that dialog, which then runs whatever
 * dismiss listener the dialog carries.
 */
package com.st.classiccard.solitaire.pay;

import android.view.View;

import unnamed.ResultDialog;

class PayDialogClickListener implements View.OnClickListener {

    final PayActivity activity;
    final ResultDialog dialog;

    PayDialogClickListener(PayActivity activity, ResultDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
