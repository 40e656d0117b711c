package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.CardItem;

// Forwards a buy click on an item to the adapter's listener.
class WallpaperBuyListener
    implements android.view.View.OnClickListener
{

    final WallpaperAdapter adapter;
    final CardItem item;

    @Override
    public void onClick(View view)
    {
        // listener is read at click time, so a listener set after this object is built still
        // gets the click.
        adapter.listener.onItemBuy(item);
    }

    WallpaperBuyListener(WallpaperAdapter wallpaperAdapter, CardItem carditem)
    {
        super();
        adapter = wallpaperAdapter;
        item = carditem;
    }
}
