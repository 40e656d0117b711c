/*
 * Passes a click on a shop row to the owning adapter's clickListener, along with the ShopItem
 * fixed at construction, so each row reports its own item.
 */
package unnamed;

import android.view.View;

class ClickForwarder implements View.OnClickListener {
    final MagicShopDialog.ShopItemAdapter owner;
    final MagicShopDialog.ShopItem target;

    ClickForwarder(MagicShopDialog.ShopItemAdapter owner, MagicShopDialog.ShopItem target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        this.owner.clickListener.onItemClick(this.target);
    }
}
