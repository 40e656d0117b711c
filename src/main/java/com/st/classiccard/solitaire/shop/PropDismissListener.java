/*
 * Runs the prop fragment's updateCount whenever the dialog closes, however it was closed.
 */
package com.st.classiccard.solitaire.shop;

import android.content.DialogInterface;

class PropDismissListener implements DialogInterface.OnDismissListener {
    final PropFragment fragment;

    PropDismissListener(PropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.updateCount();
    }
}
