package unnamed;

import android.view.View;

class ClickForwarder implements View.OnClickListener {
    final CountdownHost.ShopItemAdapter owner;
    final CountdownHost.ShopItem target;

    ClickForwarder(CountdownHost.ShopItemAdapter owner, CountdownHost.ShopItem target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Passes the bound item rather than the clicked view; the owner's clickListener must be
        // set before any click.
        this.owner.clickListener.onItemClick(this.target);
    }
}
