package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.CardItem;

/**
 * Item click handler for a ShopAdapter row. It reads the adapter's listener when clicked.
 */
class PropItemClickListener implements View.OnClickListener {
    final ShopAdapter adapter;
    final CardItem item;

    PropItemClickListener(ShopAdapter adapter, CardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemSelected(this.item);
    }
}
