/*
 * Fills shop rows from a list of card items, each row showing the item's icon, its selected frame
 * and a CoinBuyView bound to the item. Binding writes the current win count into each item as its
 * owned count before the buy view reads it. The buy view's state then decides whether the click
 * area shows and which click handlers attach. Those handlers call back the listener set on the
 * adapter, so it must be set before rows bind for any handler to attach.
 */
package com.st.classiccard.solitaire.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.view.CoinBuyView;

import java.util.List;

import unnamed.CardItem;
import unnamed.DataManager;

public class ShopAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so click handlers read it at click time; while it is null, bound rows get no
     * click handlers.
     */
    ItemListener listener;

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored as given and read by position in onBindViewHolder, so its size sets the
     * row count.
     */
    public ShopAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    private Context context;
    private List<CardItem> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        CardItem item = items.get(position);
        viewHolder.image.setImageResource(item.getIconRes());
        viewHolder.selectFrame.setSelected(item.selected);
        // Set before bind so the buy view reads the item after this update.
        item.setOwnedCount(DataManager.getInstance().getWinCount());
        viewHolder.coinBuyView.bind(item);
        // Read after bind because bind can itself mark the item finished, which hides the click
        // area in the same pass.
        viewHolder.clickArea.setVisibility(item.isFinished()  ? View.INVISIBLE : View.VISIBLE);


        if (listener != null) {
            // The buy button always handles clicks; the whole row only once the item is finished
            viewHolder.coinBuyView.countText.setOnClickListener(new ItemClickHandler(this, item));
            // The row starts non-clickable; setting the select handler below makes the view
            // clickable again on Android.
            viewHolder.itemView.setClickable(false);
            if (item.isFinished()) {
                viewHolder.itemView.setOnClickListener(new ItemSelectHandler(this, item));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds each row's subviews, looked up once when the row is inflated.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private CoinBuyView coinBuyView;
        private View selectFrame;
        private View clickArea;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image= itemView.findViewById(R.id.image);
            coinBuyView = itemView.findViewById(R.id.row_buy_view);
            selectFrame = itemView.findViewById(R.id.selected_frame);
            clickArea = itemView.findViewById(R.id.click_area);
        }

    }
}
