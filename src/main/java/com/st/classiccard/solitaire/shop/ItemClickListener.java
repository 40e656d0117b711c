package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.CardItem;

// Forwards a select click on an item to the adapter's listener.
class ItemClickListener
    implements android.view.View.OnClickListener
{

    final WallpaperAdapter adapter;
    final CardItem item;

    @Override
    public void onClick(View view)
    {
        // listener is read when clicked, so the click reaches whichever listener the adapter
        // holds at that moment.
        adapter.listener.onItemSelected(item);
    }

    ItemClickListener(WallpaperAdapter wallpaperAdapter, CardItem carditem)
    {
        super();
        adapter = wallpaperAdapter;
        item = carditem;
    }
}
