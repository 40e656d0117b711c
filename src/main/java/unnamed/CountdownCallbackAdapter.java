package unnamed;

class CountdownCallbackAdapter implements MagicShopDialog.ShopItemAdapter.ItemClickListener {
    final MagicShopDialog host;

    CountdownCallbackAdapter(MagicShopDialog host) {
        this.host = host;
    }

    @Override
    public void onItemClick(MagicShopDialog.ShopItem item) {
        // Types 2 and 3 go to the static handler, type 1 claims and type 0 grants. Other types are
        // ignored.
        if (item.itemType != 2 && item.itemType != 3) {
            if (item.itemType == 1) {
                host.claimDailyReward(item);
            } else if (item.itemType == 0) {
                host.grantDailyReward(item);
            }
        } else {
            MagicShopDialog.handleItemClick(host, item);
        }
    }
}
