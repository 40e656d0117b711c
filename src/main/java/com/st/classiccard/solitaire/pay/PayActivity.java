/*
 * Shows a coin-pack purchase dialog and runs the in-app purchase for whichever pack is tapped, or
 * for one preset by the launching intent. Taps go to BillingHelper, whose callbacks onPaySuccess
 * or onPayFail credit coins through PaymentManager and show a ResultDialog. Each click and payment
 * is recorded by recordEvent into both a per-source EventTracker and a Bundle, and both are sent
 * in onDestroy. onCreate must set up the tracker and the Bundle before performPresetPurchase,
 * because a preset purchase clicks a button right away.
 */
package com.st.classiccard.solitaire.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

import unnamed.EventLogger;
import com.snail.statics.EventTracker;
import unnamed.ExitAdManager;
import unnamed.AppUtil;
import unnamed.ResultDialog;

/**
 * 支付弹窗
 */
public class PayActivity extends Activity implements View.OnClickListener,
        BillingHelper.Listener {

    /**
     * Holds the same event/value pairs as statsHelper; it is handed to
     * EventLogger.trackCoinsBundle only when the activity is destroyed.
     */
    private Bundle payExtras;

    /**
     * Built from the launch "source" extra, filled by recordEvent, and sent once in onDestroy.
     */
    private EventTracker statsHelper;
    private LinearLayout contentLayout;
    private BillingHelper payManager;

    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_dialog_pay);

        contentLayout = (LinearLayout) findViewById(R.id.ll_center);
        TextViewFontsKt.applyFontRecursive(contentLayout);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tv_primary_99).setOnClickListener(this);
        findViewById(R.id.tv_primary_199).setOnClickListener(this);
        findViewById(R.id.tv_primary_299).setOnClickListener(this);
        findViewById(R.id.tv_primary_499).setOnClickListener(this);
        findViewById(R.id.tv_primary_999).setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_origin_price))
                .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // This activity is both host and listener, so purchase outcomes come back through
        // onPaySuccess and onPayFail.
        payManager = new BillingHelper(this, this);
        source = getIntent().getStringExtra("source");
        AppUtil.setImmersiveActivity(this, true);
        // Must be set before performPresetPurchase below, since a simulated click calls
        // recordEvent, which writes to this tracker.
        statsHelper = EventLogger.trackCoins(source);

        // Created before performPresetPurchase for the same reason: recordEvent writes into it.
        payExtras = new Bundle();
        performPresetPurchase();
        ExitAdManager.leftApp = false;
    }

    /**
     * 根据购买请求直接购买预设商品
     */
    private void performPresetPurchase() {
        // The extra is absent when started through launch, because an empty id is never put, so no
        // branch matches and the full picker stays visible.
        String productId = getIntent().getStringExtra("product_id");
        if (TextUtils.equals(productId, "coin099")) {
            // Hides the picker and fires the matching button's click, so a preset purchase takes
            // the same onClick path, including the "payclick" event.
            contentLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_primary_99).performClick();
        } else if (TextUtils.equals(productId, "coin199")) {
            contentLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_primary_199).performClick();
        } else if (TextUtils.equals(productId, "coin299")) {
            contentLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_primary_299).performClick();
        } else if (TextUtils.equals(productId, "coin499")) {
            contentLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_primary_499).performClick();
        } else if (TextUtils.equals(productId, "coin999")) {
            contentLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_primary_999).performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Each price button maps to one product id and one event value; for example tv_primary_299
        // buys "coin299" and logs "payclick" = "coin_299".
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tv_primary_99:
                payManager.purchase("coin099",
                        "inapp", false);
                recordEvent("payclick", "coin_99");
                break;
            case R.id.tv_primary_199:
                payManager.purchase("coin199",
                        "inapp", false);
                recordEvent("payclick", "coin_199");
                break;
            case R.id.tv_primary_299:
                payManager.purchase("coin299",
                        "inapp", false);
                recordEvent("payclick", "coin_299");
                break;
            case R.id.tv_primary_499:
                payManager.purchase("coin499",
                        "inapp", false);
                recordEvent("payclick", "coin_499");
                break;
            case R.id.tv_primary_999:
                payManager.purchase("coin999",
                        "inapp", false);
                recordEvent("payclick", "coin_999");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the purchase flow's result to BillingHelper, which then reports back through the
        // listener methods.
        payManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动支付弹窗
     */
    public static void launch(Activity activity, @NonNull String source) {
        // Passing an empty id means no product_id extra is added, so the dialog opens with every
        // pack shown.
        launchWithProduct(activity, source, "");
    }

    /**
     * 启动指定商品ID的支付弹窗
     */
    public static void launchWithProduct(Activity activity, @NonNull String source, String productId) {
        Intent intent = new Intent(activity, PayActivity.class);
        if (!TextUtils.isEmpty(productId)) {
            intent.putExtra("product_id", productId);
        }
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Billing is disconnected first, then both the tracker and the Bundle of recorded events
        // are sent.
        payManager.disconnect();
        statsHelper.send();
        EventLogger.trackCoinsBundle(payExtras);
        super.onDestroy();
    }

    @Override
    public void onPaySuccess(int errorCode, String productId) {
        if (Logger.isDebugEnabled()) Logger.debug("onPaySuccess" + productId);
        // Stays 0 for an unrecognised product id, so the success dialog would still show, with a
        // count of 0.
        int coin = 0;
        if (TextUtils.equals("coin099", productId)) {
            // The five ids map in order to indexes 0 to 4 of COIN_AMOUNTS.
            coin = BillingHelper.COIN_AMOUNTS[0];
            PaymentManager.getInstance().addCoins(coin);
            recordEvent("paid", "coin_99");
        } else if (TextUtils.equals("coin199", productId)) {
            coin = BillingHelper.COIN_AMOUNTS[1];
            PaymentManager.getInstance().addCoins(coin);
            recordEvent("paid", "coin_199");
        } else if (TextUtils.equals("coin299", productId)) {
            coin = BillingHelper.COIN_AMOUNTS[2];
            PaymentManager.getInstance().addCoins(coin);
            // Only the 299, 499 and 999 packs are also passed to markPaid; the two cheaper packs
            // only add coins.
            PaymentManager.getInstance().markPaid(productId);
            recordEvent("paid", "coin_299");
        } else if (TextUtils.equals("coin499", productId)) {
            coin = BillingHelper.COIN_AMOUNTS[3];
            PaymentManager.getInstance().addCoins(coin);
            PaymentManager.getInstance().markPaid(productId);
            recordEvent("paid", "coin_499");
        } else if (TextUtils.equals("coin999", productId)) {
            coin = BillingHelper.COIN_AMOUNTS[4];
            PaymentManager.getInstance().addCoins(coin);
            PaymentManager.getInstance().markPaid(productId);
            recordEvent("paid", "coin_999");
        }
        showResultDialog(coin, R.string.sc_payment_success_hint);
    }

    /**
     * Writes the pair to both sinks; in the Bundle, a second value for the same event key replaces
     * the first.
     */
    private void recordEvent(String event, String paid) {
        statsHelper.put(event, paid);
        payExtras.putString(event, paid);
    }

    @Override
    public void onPayFail(int errorCode, String productId) {
        if (Logger.isDebugEnabled()) Logger.debug("onPayFail" + productId);
        // A failure credits nothing, so the dialog's secondary count is 0.
        showResultDialog(0, R.string.sc_payment_fail_hint);
    }

    /**
     * Hides the picker so only the result dialog shows; the primary count is always 0 and the
     * secondary count carries the coins added.
     */
    private void showResultDialog(int count, int hintRes) {
        contentLayout.setVisibility(View.INVISIBLE);
        ResultDialog dialog = new ResultDialog(this);
        dialog.setPrimaryCount(0);
        dialog.setSecondaryCount(count);
        dialog.setMessageRes(hintRes);
        dialog.setRightButton(R.string.sc_confirm, new PayDialogClickListener(this, dialog));
        // What happens on dismissal is left to PayDismissListener, which gets this activity.
        dialog.setOnDismissListener(new PayDismissListener(this));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with trackTimerEnd in onPause, so each visible stretch is timed under "pay".
        EventLogger.trackTimerBegin("pay");
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventLogger.trackTimerEnd("pay");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Turns immersive mode back on whenever the window regains focus, for example after the
        // billing screen closes.
        AppUtil.setImmersiveActivity(this, hasFocus);
    }
}
