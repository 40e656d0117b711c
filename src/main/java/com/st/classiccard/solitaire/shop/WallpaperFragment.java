/*
 * Shows the theme manager's wallpapers in a two-column grid and handles choosing and buying them.
 * The adapter reports taps to onItemSelected, which applies a wallpaper. It reports buy clicks to
 * onItemBuy, which spends coins, unlocks the wallpaper and opens a dialog whose
 * WallpaperConfirmListener uses this fragment's adapter and themeManager. Both fields are set only
 * in onCreateView, so neither path works before the view is built.
 */
package com.st.classiccard.solitaire.shop;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;

import unnamed.ActionDialog;
import unnamed.CardItem;
import unnamed.DataManager;
import unnamed.EventLogger;
import unnamed.ThemeDataManager;

public class WallpaperFragment extends Fragment implements ItemListener {
    private RecyclerView recyclerView;
    /**
     * adapter and themeManager are package-visible because WallpaperConfirmListener uses both.
     */
    WallpaperAdapter adapter;
    ThemeDataManager themeManager;
    private Resources resources;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout's root is the RecyclerView itself, and it is also the view this
        // method returns.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_cardback, container, false);
        Context context = MainApp.getAppContext();
        resources = context.getResources();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.normal_padding2),
                resources.getDimensionPixelOffset(R.dimen.normal_padding2),
                resources.getDimensionPixelOffset(R.dimen.line_sep),
                resources.getDimensionPixelOffset(R.dimen.line_sep2),
                resources.getDimensionPixelOffset(R.dimen.normal_padding3),
                2));
        // themeManager is stored before this fragment becomes the adapter's listener, so any click
        // routed here finds it set.
        themeManager = DataManager.getInstance().getThemeManager();
        adapter = new WallpaperAdapter(context, themeManager.getWallpapers());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public static WallpaperFragment newInstance() {
        return new WallpaperFragment();
    }

    @Override
    public void onItemSelected(CardItem item) {
        themeManager.applyWallpaper(item);
        // Every item is redrawn rather than one, because the position of the applied item is not
        // known here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemBuy(CardItem item) {
        // Equal coins are enough, and the price is spent before the unlock.
        if (PaymentManager.getInstance().getCoins() >= item.getPrice()) {
            PaymentManager.getInstance().spendCoins(item.getPrice());
            if (getActivity() instanceof ShopActivity) {
                ((ShopActivity) getActivity()).refreshCoins();
            }
            themeManager.unlockWallpaper(item);
            // The refresh follows unlockWallpaper so the grid redraws from the unlocked state.
            adapter.notifyDataSetChanged();
            showBuyDialog(item);
            EventLogger.trackMagicShow("solitaire_shop_background_s");
        } else {
            // Too few coins opens PayActivity tagged "shopno" instead.
            PayActivity.launch(getActivity(), "shopno");
        }
    }

    private void showBuyDialog(CardItem item) {
        // The dialog is passed into its own button's listener so that listener can dismiss it
        // after applying the wallpaper.
        ActionDialog dialog = new ActionDialog(getActivity(), R.layout.activity_dialog2);
        dialog.setMessageRes(R.string.shop_wallpaper_buy_success);
        dialog.setPositiveButton(R.string.apply, new WallpaperConfirmListener(this,item,dialog));
        dialog.show();
    }
}
