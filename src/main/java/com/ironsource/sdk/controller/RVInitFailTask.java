/*
 * Reports a rewarded-video init failure: on run it picks the error text, logs it under the web
 * view's tag, then tells the listener the product failed for the given placement.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

import com.ironsource.sdk.data.SSAEnums;

class RVInitFailTask implements Runnable {

    final IronSourceWebView.WebViewEvents holder;
    final String errorMessage;
    final String placement;

    RVInitFailTask(final IronSourceWebView.WebViewEvents holder, final String errorMessage, final String placement) {
        this.holder = holder;
        this.errorMessage = errorMessage;
        this.placement = placement;
    }

    @Override
    public void run() {
        String message = "We're sorry, some error occurred. we will investigate it";
        // A null message falls back to the generic text, while an empty one is kept.
        if (this.errorMessage != null) {
            message = this.errorMessage;
        }
        Log.d(this.holder.webView.TAG, "onRVInitFail(message:" + message + ")");
        this.holder.webView.listener.onProductInitFailed(SSAEnums.ProductType.RewardedVideo, placement, message);
    }
}
