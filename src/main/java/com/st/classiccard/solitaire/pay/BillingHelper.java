package com.st.classiccard.solitaire.pay;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.PlayBilling;

/**
 * Buys the coin packs from the store for PayActivity and reports each answer to its listener.
 */
public class BillingHelper implements PlayBilling.PurchaseListener {

    /**
     * Coins in each pack, in the product order coin099, coin199, coin299, coin499, coin999.
     */
    public static final int[] COIN_AMOUNTS = {1000, 2200, 3500, 6000, 13000};

    public interface Listener {
        void onPaySuccess(int errorCode, String productId);

        void onPayFail(int errorCode, String productId);
    }

    private final Activity activity;
    private final Listener listener;
    private PlayBilling store;

    public BillingHelper(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        store = new PlayBilling(activity, this);
    }

    /**
     * autoRenew only matters for subscriptions; the coin packs are one-time ("inapp") products.
     */
    public void purchase(String productId, String type, boolean autoRenew) {
        if (store != null) {
            store.launchPurchase(activity, productId, type);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return store != null && store.handleActivityResult(requestCode, resultCode, data);
    }

    public void disconnect() {
        if (store != null) {
            store.endConnection();
            store = null;
        }
    }

    @Override
    public void onPurchaseResult(int responseCode, String sku) {
        if (responseCode == PlayBilling.RESPONSE_OK) {
            listener.onPaySuccess(responseCode, sku);
        } else {
            listener.onPayFail(responseCode, sku);
        }
    }
}
