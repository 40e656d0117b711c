/*
 * Shows the card backs in a two-column grid and handles picking and buying them. onCreateView
 * fills the adapter from the theme manager's card backs and registers this fragment as its
 * listener, so the adapter calls onItemSelected and onItemBuy. Selecting applies the back. Buying
 * spends coins, unlocks the back and confirms with a dialog, or opens the payment screen when
 * coins fall short. Both paths redraw the whole list.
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

import unnamed.CardItem;
import unnamed.DataManager;
import unnamed.ActionDialog;
import unnamed.EventLogger;
import unnamed.ThemeDataManager;

public class CardBackFragment extends Fragment implements ItemListener {

    private Resources     resources;
    ShopAdapter adapter;
    ThemeDataManager themeManager;
    private RecyclerView  recyclerView;

    public CardBackFragment() {

    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is itself the RecyclerView and is returned as the fragment's view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.shop_card_face_fragment, container, false);
        // Resources and the layout manager use the application context rather than the host
        // activity.
        Context context = MainApp.getAppContext();
        resources = context.getResources();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The spacing takes the same divider width for both gaps, the single card size and the
        // header height, plus a span count of 2 that matches the grid's columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.card_back_list_div_width),
                resources.getDimensionPixelOffset(R.dimen.card_back_list_div_width),
                resources.getDimensionPixelOffset(R.dimen.card_back_single_width),
                resources.getDimensionPixelOffset(R.dimen.card_back_single_height),
                resources.getDimensionPixelOffset(R.dimen.header_height), 2));

        themeManager = DataManager.getInstance().getThemeManager();

        adapter = new ShopAdapter(context, themeManager.getCardBacks());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);


        return recyclerView;
    }


    public static CardBackFragment newInstance() {
        return new CardBackFragment();
    }


    @Override
    public void onItemSelected(CardItem item) {
        themeManager.applyCardBack(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemBuy(CardItem item) {

        // An equal balance is enough: 100 coins buys a 100-coin back and leaves 0.
        if (PaymentManager.getInstance().getCoins() >= item.getPrice()) {
            PaymentManager.getInstance().spendCoins(item.getPrice());

            // The coin label is refreshed only when the host is ShopActivity; any other host keeps
            // showing the old balance.
            if (getActivity() instanceof ShopActivity) {
                ((ShopActivity) getActivity()).refreshCoins();
            }

            // Unlocking follows the spend, so the redraw right after shows the back in its
            // unlocked state.
            themeManager.unlockCardBack(item);
            adapter.notifyDataSetChanged();

            showBuyDialog(item);

            EventLogger.trackSimpleEvent("solitaire_shop_back_s");

        } else {
            //弹窗提示充值
            PayActivity.launch(getActivity(), "shopno");
        }

    }


    private void showBuyDialog(CardItem item) {
        // The dialog is built on getActivity(), so the fragment must be attached; the listener
        // gets the fragment, the item and the dialog so that the positive button can act on the
        // bought back and on this dialog.
        ActionDialog actionDialog = new ActionDialog(getActivity(), R.layout.dialog_full_screen);
        actionDialog.setMessageRes(R.string.dialog_card_back_buy_message);
        actionDialog.setPositiveButton(R.string.dialog_card_back_buy_positive, new CardBackDialogClickListener(this, item, actionDialog));

        actionDialog.show();
    }


}
