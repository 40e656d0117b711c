/*
 * Binds each wallpaper item to a grid row that shows its image, selection mark, price view and
 * lock overlay. Before each bind the item's owned count is set from the shared win count, so the
 * coin view shows current progress. A tap on the price goes to WallpaperBuyListener. A tap on the
 * row goes to ItemClickListener, but only for finished items.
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

public class WallpaperAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CardItem> items;

    /**
     * Package-visible and set through setListener. It must be set before rows are bound, because
     * binding skips all click wiring while it is null.
     */
    ItemListener listener;

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public WallpaperAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false);
        return new WallpaperViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        CardItem item = items.get(position);
        wallpaperViewHolder.imageView.setImageResource(item.getIconRes());
        // Selection is reapplied on every bind because recycled holders keep the previous row's
        // state.
        wallpaperViewHolder.selectView.setSelected(item.selected);
        // The owned count is refreshed on every bind from the shared record value. It must be set
        // before bind so the coin view shows the current value.
        item.setOwnedCount(DataManager.getInstance().getWinCount());
        wallpaperViewHolder.coinView.bind(item);
        // INVISIBLE hides the lock while keeping its layout space.
        wallpaperViewHolder.lockView.setVisibility(item.isFinished() ? View.INVISIBLE : View.VISIBLE);
        if (listener != null) {
            wallpaperViewHolder.coinView.countText.setOnClickListener(new WallpaperBuyListener(this, item));
            // Clickability is cleared first. Calling setOnClickListener below turns it back on,
            // but only for unlocked items.
            wallpaperViewHolder.itemView.setClickable(false);
            if (item.isFinished()) {
                wallpaperViewHolder.itemView.setOnClickListener(new ItemClickListener(this, item));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once, so binds avoid repeated findViewById calls.
     */
    private static class WallpaperViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private CoinBuyView coinView;
        private View selectView;
        private View lockView;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.background_img);
            coinView = itemView.findViewById(R.id.coin_view);
            selectView = itemView.findViewById(R.id.select_view);
            lockView = itemView.findViewById(R.id.locker_view);
        }
    }


}
