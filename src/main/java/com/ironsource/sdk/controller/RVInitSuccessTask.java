/*
 * Turns a rewarded-video init result into either a success callback or a no-credits callback on
 * the holder's web view listener, based on the total credits in the captured product info.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

import com.ironsource.sdk.data.ProductInfo;
import com.ironsource.sdk.data.SSAEnums;

class RVInitSuccessTask implements Runnable {

    final IronSourceWebView.WebViewEvents holder;
    final ProductInfo productInfo;
    final String productType;
    final String instanceId;

    RVInitSuccessTask(final IronSourceWebView.WebViewEvents holder,
                      final ProductInfo productInfo, final String productType, final String instanceId) {

        this.holder = holder;
        this.productInfo = productInfo;
        this.productType = productType;
        this.instanceId = instanceId;
    }

    @Override
    public void run() {
        // The count is parsed before the type check, so a null or non-numeric count throws
        // NumberFormatException even for other product types.
        int numberCredits = Integer.parseInt(productInfo.getTotalNumberCredits());
        if (productType.equalsIgnoreCase(SSAEnums.ProductType.RewardedVideo.toString())) {
            // For example, a count of "0" or "-1" goes to onRVNoCredits, while "5" reports success
            // with the product info.
            if (numberCredits > 0) {
                Log.d(this.holder.webView.TAG, "onRVInitSuccess()");
                this.holder.webView.listener.onProductInitSuccess(SSAEnums.ProductType.RewardedVideo, instanceId, productInfo);
            } else {
                this.holder.webView.listener.onRVNoCredits(instanceId);
            }
        }
    }
}
