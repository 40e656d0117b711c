/*
 * Closes the result dialog it was built with when the clicked view is tapped.
 */
package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.ResultDialog;

class PropDialogClickListener implements View.OnClickListener {
    final PropFragment fragment;
    final ResultDialog dialog;

    PropDialogClickListener(PropFragment fragment, ResultDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing also triggers any dismiss listener registered on the dialog.
        this.dialog.dismiss();
    }
}
