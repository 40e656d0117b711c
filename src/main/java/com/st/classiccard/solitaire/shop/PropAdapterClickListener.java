/*
 * Click handler for one prop item: it passes the item to the adapter's listener as a buy request,
 * reading that listener at click time.
 */
package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.CardItem;

class PropAdapterClickListener implements View.OnClickListener {
    final PropAdapter adapter;
    final CardItem item;

    PropAdapterClickListener(PropAdapter adapter, CardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemBuy(this.item);
    }
}
