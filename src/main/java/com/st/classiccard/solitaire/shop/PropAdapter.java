/*
 * Binds each prop item to a row that shows its icon and price. A tap on the price text goes to a
 * PropAdapterClickListener built with this adapter and the item. Rows are inflated once per view
 * holder and rebound as the list scrolls.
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

/**
 * Prop list adapter. The buy button shows the price of the pack.
 */
public class PropAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CardItem> items;
    ItemListener listener;

    /**
     * The raw list is stored as List<CardItem>, so an element that is not a CardItem fails only
     * when its row is bound.
     */
    public PropAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_prop, parent, false);
        return new PropViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PropViewHolder propViewHolder = (PropViewHolder) holder;
        CardItem item = items.get(position);
        propViewHolder.imageView.setImageResource(item.getIconRes());
        // Concatenation makes a String; passing the int directly would pick the resource-id
        // overload of setText.
        propViewHolder.coinView.countText.setText("" + item.getPrice());
        // The listener must be set before binding, because rows bound while it is null get no tap
        // handler.
        if (listener != null) {
            propViewHolder.coinView.countText.setOnClickListener(new PropAdapterClickListener(this, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class PropViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private CoinBuyView coinView;

        public PropViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.background_img);
            coinView = itemView.findViewById(R.id.coin_view);
        }
    }


}
