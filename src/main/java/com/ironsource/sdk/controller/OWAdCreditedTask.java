/*
 * Carries one credit event, captured at construction, and on run routes it by product type to a
 * listener held by the holder's web view. Rewarded-video events go straight to the listener.
 * Offerwall events go to the offerwall listener only when marked valid. A true reply with a
 * non-empty user id leads to storing the timestamp and sending a signed success or failure
 * callback back through the web view.
 */
package com.ironsource.sdk.controller;

import android.text.TextUtils;

import com.ironsource.sdk.data.SSAEnums;

import unnamed.TimestampStorage;

class OWAdCreditedTask implements Runnable {

    final IronSourceWebView.WebViewEvents holder;
    final String productType;
    final String placement;
    final int creditAmount;
    final boolean isValid;
    final int totalCredits;
    final boolean isFinalBatch;
    final String userId;
    final String timestamp;
    final String transactionId;
    final String signature;

    OWAdCreditedTask(final IronSourceWebView.WebViewEvents holder,
                     final String productType, final String placement, final int creditAmount,
                     final boolean isValid, final int totalCredits, final boolean isFinalBatch,
                     final String userId, final String timestamp, final String transactionId, final String signature) {

        this.holder = holder;
        this.productType = productType;
        this.placement = placement;
        this.creditAmount = creditAmount;
        this.isValid = isValid;
        this.totalCredits = totalCredits;
        this.isFinalBatch = isFinalBatch;
        this.userId = userId;
        this.timestamp = timestamp;
        this.transactionId = transactionId;
        this.signature = signature;
    }

    @Override
    public void run() {
        // The comparison ignores case, so "rewardedvideo" also matches; a type that matches
        // neither branch does nothing.
        if (this.productType.equalsIgnoreCase(SSAEnums.ProductType.RewardedVideo.toString())) {
            // isValid, totalCredits and the batch flag are not consulted on this path.
            this.holder.webView.listener.onRVAdCredited(this.placement, this.creditAmount);
        } else if (this.productType.equalsIgnoreCase(SSAEnums.ProductType.OfferWall.toString())) {
            if (this.isValid) {
                boolean isCapped = this.holder.webView.offerwallListener.onOWAdCredited(this.creditAmount, this.totalCredits, this.isFinalBatch);
                // TextUtils.isEmpty treats null and "" alike, so with no user id, or with a false
                // reply, nothing is stored and no callback is sent.
                if (isCapped && !TextUtils.isEmpty(this.userId)) {
                    final boolean stored = TimestampStorage.getInstance().storeTimestamp(this.userId, this.timestamp, this.transactionId);
                    if (stored) {
                        this.holder.webView.sendOWCallback(this.signature, true, null, null);
                    } else {
                        this.holder.webView.sendOWCallback(this.signature, false, "Time Stamp could not be stored", null);
                    }
                }
            }
        }
    }
}
