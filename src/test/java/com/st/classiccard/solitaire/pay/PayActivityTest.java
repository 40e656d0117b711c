/*
 * Tests PayActivity coin purchases as opened from the shop. PlayBilling.payNextPurchase() makes
 * the next purchase go through: the 2.99 pack then adds COIN_AMOUNTS[2] coins and sets the paid
 * flag, shows the success message, and confirming it finishes the activity. Without that call, the
 * 0.99 pack shows the failure message and the balance is unchanged.
 */
package com.st.classiccard.solitaire.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;
import com.st.classiccard.solitaire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * This wallet is never reset between tests, so each test compares against the balance it read
     * at its start, not against absolute values.
     */
    private final PaymentManager wallet = PaymentManager.getInstance();

    /** As ShopActivity's coin button opens it (PayActivity.launch(activity, "shop")). */
    private static PayActivity open() {
        // The "source" extra is "shop", as the shop's coin button passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("source", "shop");
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    /**
     * Taps a pack button, then gives the main looper 100 ms so the purchase result and its dialog
     * run before the latest dialog is returned.
     */
    private static Dialog buy(PayActivity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_base_action_message)).getText().toString();
    }

    @Test
    public void aPaidPackAddsItsCoinsAndTheAdFreeFlagThenClosesTheStore() {
        long coins = wallet.getCoins();
        PayActivity activity = open();
        PlayBilling.payNextPurchase();

        Dialog dialog = buy(activity, R.id.tv_primary_299);

        // COIN_AMOUNTS[2] is the amount expected for the 299 pack.
        assertEquals(coins + BillingHelper.COIN_AMOUNTS[2], wallet.getCoins());
        assertTrue(wallet.isPaid());
        assertEquals(activity.getString(R.string.sc_payment_success_hint), message(dialog));
        dialog.findViewById(R.id.dialog_result_right_btn).performClick();
        // The main looper is drained after the dialog button is tapped, before checking that the
        // activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStoreRefusingPaymentShowsTheFailureAndAddsNothing() {
        long coins = wallet.getCoins();
        PayActivity activity = open();

        // No purchase is armed here, so the store refuses.
        Dialog dialog = buy(activity, R.id.tv_primary_99);

        assertEquals(coins, wallet.getCoins());
        assertEquals(activity.getString(R.string.sc_payment_fail_hint), message(dialog));
    }
}
