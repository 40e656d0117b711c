package com.st.classiccard.solitaire.pay;

import android.view.View;

import unnamed.MessageDialog;

class PayDialogClickListener implements View.OnClickListener {

    final PayActivity activity;
    final MessageDialog dialog;

    PayDialogClickListener(PayActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
