/*
 * Forwards a click to the adapter's current listener as a buy request for the item captured when
 * this handler was built.
 */
package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.CardItem;

class ItemClickHandler implements View.OnClickListener {
    final CardItem item;
    final ShopAdapter adapter;

    ItemClickHandler(ShopAdapter adapter, CardItem item){
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onItemBuy(item);
    }

}
