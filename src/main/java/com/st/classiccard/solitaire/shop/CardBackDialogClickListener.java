package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.ActionDialog;
import unnamed.CardItem;

class CardBackDialogClickListener implements View.OnClickListener {
    final CardBackFragment fragment;
    final CardItem item;
    final ActionDialog dialog;

    CardBackDialogClickListener(CardBackFragment fragment, CardItem item, ActionDialog dialog) {
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
    }

    /**
     * Applies the bought item first, then rebinds every row so the selection shows it. The dialog
     * is dismissed last.
     */
    @Override
    public void onClick(View view) {
        this.fragment.themeManager.applyCardBack(this.item);
        this.fragment.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
