package unnamed;

class MagicShopItemClickListener implements MagicShopDialog.ShopItemAdapter.OnItemClickListener {
    final MagicShopDialog host;

    MagicShopItemClickListener(MagicShopDialog host) {
        this.host = host;
    }

    @Override
    public void onItemClick(MagicShopDialog.ShopItem item) {
        // Types 2 and 3 buy with coins, type 1 watches a video and type 0 claims the daily reward.
        // Other types are ignored.
        if (item.itemType != 2 && item.itemType != 3) {
            if (item.itemType == 1) {
                host.watchAd(item);
            } else if (item.itemType == 0) {
                host.claimDailyReward(item);
            }
        } else {
            host.onBuyClick(item);
        }
    }
}
