package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.CardItem;

/**
 * Item click handler for a ShopAdapter row. It reads the adapter's listener when clicked.
 */
class ItemSelectHandler implements View.OnClickListener {
    final ShopAdapter adapter;
    final CardItem item;

    ItemSelectHandler(ShopAdapter adapter, CardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemSelected(this.item);
    }
}
