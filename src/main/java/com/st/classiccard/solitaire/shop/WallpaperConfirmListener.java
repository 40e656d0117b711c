/*
 * Apply-button handler for the wallpaper purchase dialog: it applies the bought item through the
 * fragment's themeManager, refreshes the fragment's grid to match, then dismisses the dialog it
 * was given.
 */
package com.st.classiccard.solitaire.shop;

import android.view.View;

import unnamed.ActionDialog;
import unnamed.CardItem;

// Applies the just-bought wallpaper and closes the dialog.
class WallpaperConfirmListener
    implements android.view.View.OnClickListener
{

    final WallpaperFragment fragment;
    final CardItem item;
    final ActionDialog dialog;

    @Override
    public void onClick(View view)
    {
        fragment.themeManager.applyWallpaper(item);
        fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    WallpaperConfirmListener(final WallpaperFragment fragment, final CardItem item, final ActionDialog dialog)
    {

        super();
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
    }
}
