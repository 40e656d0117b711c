/*
 * Reports an offerwall initialization failure by logging it under the webView's TAG and then
 * notifying offerwallListener.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

class OfferwallInitFailTask implements Runnable {
    final String message;
    final IronSourceWebView.JSInterface webViewRef;

    OfferwallInitFailTask(IronSourceWebView.JSInterface webViewRef, String message) {
        this.webViewRef = webViewRef;
        this.message = message;
    }

    @Override
    public void run() {
        String safeMessage = message;
        // A null message is replaced by the fixed apology text before both the log line and the
        // callback, so the two show the same text.
        if (message == null) {
            safeMessage = "We\'re sorry, some error occurred. we will investigate it";
        }
        Log.d(webViewRef.webView.TAG, "onOfferWallInitFail(message:" + safeMessage + ")");
        webViewRef.webView.offerwallListener.onOfferwallInitFail(safeMessage);
    }
}
