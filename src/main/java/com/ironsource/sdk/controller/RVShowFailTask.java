/*
 * Reports a rewarded-video show failure for a placement to the holder's web view listener when
 * run, using a generic message if no error text was given.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

class RVShowFailTask implements Runnable {

    final IronSourceWebView.WebViewEvents holder;
    final String errorMessage;
    final String placement;

    RVShowFailTask(final IronSourceWebView.WebViewEvents holder, final String errorMessage, final String placement) {
        this.holder = holder;
        this.errorMessage = errorMessage;
        this.placement = placement;
    }

    @Override
    public void run() {
        String message = "We're sorry, some error occurred. we will investigate it";
        if (this.errorMessage != null) {
            message = this.errorMessage;
        }
        Log.d(this.holder.webView.TAG, "onRVShowFail(message:" + this.errorMessage + ")");
        // The listener receives the substituted message, not the raw, possibly null, error text.
        this.holder.webView.listener.onRVShowFail(this.placement, message);
    }
}
