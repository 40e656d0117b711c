/*
 * Shows the magic-wand packs in a two-column grid with the current wand balance, and handles
 * buying them. Buy clicks from the adapter reach onItemBuy, which spends coins through
 * PaymentManager, adds wands through DataManager and opens a result dialog whose button and
 * dismiss listeners get this fragment. countText and countFormat are set only in onCreateView, so
 * updateCount works only after the view exists.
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
import android.widget.TextView;

import com.st.classiccard.solitaire.TextViewFontsKt;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;

import unnamed.CardItem;
import unnamed.DataManager;
import unnamed.ResultDialog;
import unnamed.EventLogger;

public class PropFragment extends Fragment implements ItemListener {
    private RecyclerView recyclerView;
    private PropAdapter adapter;
    private TextView countText;
    private String countFormat;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)inflater.inflate(R.layout.fragment_props, container, false);
        TextViewFontsKt.applyFontRecursive(view);
        recyclerView = view.findViewById(R.id.propList);
        countText = view.findViewById(R.id.textViewCount);
        Context context = MainApp.getAppContext();
        Resources resources = context.getResources();

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.normal_padding),
                resources.getDimensionPixelOffset(R.dimen.normal_padding),
                resources.getDimensionPixelOffset(R.dimen.small_padding),
                resources.getDimensionPixelOffset(R.dimen.small_padding),
                resources.getDimensionPixelOffset(R.dimen.linse),
                2));
        adapter = new PropAdapter(context, DataManager.getInstance().getThemeManager().getMagicPacks());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // countFormat must be read before updateCount below, which passes it to String.format
        // along with the wand count.
        countFormat = getContext().getString(R.string.tools_balance);
        updateCount();
        return view;
    }

    public static PropFragment newInstance() {
        return new PropFragment();
    }

    /**
     * Rewrites the balance label by filling DataManager's current wand count into countFormat.
     */
    final void updateCount() {
        countText.setText(String.format(countFormat, DataManager.getInstance().getMagicWandCount()));
    }

    @Override
    public void onItemSelected(CardItem item) {

    }

    @Override
    public void onItemBuy(CardItem item) {
        // A purchase needs coins at least equal to the price, so equal coins are enough and leave
        // a balance of 0.
        if (PaymentManager.getInstance().getCoins() >= item.getPrice()) {
            PaymentManager.getInstance().spendCoins(item.getPrice());
            // Only a ShopActivity host has a coin label to refresh, so any other host skips this
            // step.
            if (getActivity() instanceof ShopActivity) {
                ((ShopActivity) getActivity()).refreshCoins();
            }
            // The item's index is used as the number of wands granted: an item with index 5 adds 5
            // wands, shows 5 in the dialog and logs "solitaire_shop_magic5".
            int wandCount = item.getIndex();
            DataManager.getInstance().addMagicWands(wandCount);
            showConfirmDialog(wandCount);
            EventLogger.trackMagicShow("solitaire_shop_magic"+wandCount);
        } else {
            // Too few coins opens PayActivity tagged "shopno", unlike the "shop" tag that the
            // activity's own add button uses.
            PayActivity.launch(getActivity(), "shopno");
        }
    }

    /**
     * Shows the wand count as the primary figure with 0 as the secondary, and hands this fragment
     * and the dialog to the button and dismiss listeners.
     */
    private void showConfirmDialog(int wandCount) {
        ResultDialog resultDialog = new ResultDialog(getActivity());
        resultDialog.setPrimaryCount(wandCount);
        resultDialog.setSecondaryCount(0);
        resultDialog.setMessageRes(R.string.shop_prop_buy_success);
        resultDialog.setRightButton(R.string.ok, new PropDialogClickListener(this,resultDialog));
        resultDialog.setOnDismissListener(new PropDismissListener(this));
        resultDialog.show();
    }
}
