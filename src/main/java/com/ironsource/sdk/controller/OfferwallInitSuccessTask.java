/*
 * Reports a successful offerwall initialization when run: it writes a debug log under the
 * webView's TAG first, then calls onOfferwallInitSuccess on offerwallListener.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

class OfferwallInitSuccessTask implements Runnable {
    final IronSourceWebView.JSInterface webViewRef;

    OfferwallInitSuccessTask(IronSourceWebView.JSInterface webViewRef) {
        this.webViewRef = webViewRef;
    }

    @Override
    public void run() {
        Log.d(webViewRef.webView.TAG, "onOfferWallInitSuccess()");
        webViewRef.webView.offerwallListener.onOfferwallInitSuccess();
    }
}
