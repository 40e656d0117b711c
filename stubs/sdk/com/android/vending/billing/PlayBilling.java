/*
 * Stand-in for the Google Play store's in-app billing (not served here): no store is reached and
 * no purchase screen opens. Each purchase is answered on the main thread, and the answer is
 * "not paid" (the buyer cancelled), unless a test has called payNextPurchase() first: then that
 * one purchase is answered "paid".
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class PlayBilling {
    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_USER_CANCELED = 1;

    public interface PurchaseListener {
        void onPurchaseResult(int responseCode, String sku);
    }

    private static boolean payNext;

    /** For tests only: the next purchase is answered "paid". */
    public static void payNextPurchase() {
        payNext = true;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PurchaseListener listener;

    public PlayBilling(Context context, PurchaseListener listener) {
        this.listener = listener;
    }

    public void launchPurchase(Activity activity, final String sku, String type) {
        final int response = payNext ? RESPONSE_OK : RESPONSE_USER_CANCELED;
        payNext = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPurchaseResult(response, sku);
                }
            }
        });
    }

    /** No purchase screen is ever opened, so no activity result belongs to this store. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void endConnection() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
