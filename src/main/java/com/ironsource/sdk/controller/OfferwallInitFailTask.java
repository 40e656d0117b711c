package com.ironsource.sdk.controller;

import android.util.Log;

class OfferwallInitFailTask implements Runnable {
    final String message;
    final IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef;

    OfferwallInitFailTask(IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef, String message) {
        this.webViewRef = webViewRef;
        this.message = message;
    }

    @Override
    public void run() {
        String safeMessage = message;
        if (message == null) {
            safeMessage = "We\'re sorry, some error occurred. we will investigate it";
        }
        Log.d(webViewRef.webView.Wwwwwwwwwwwwwwwwwwww_2, "onOfferWallInitFail(message:" + safeMessage + ")");
        webViewRef.webView.Kkkkkkkkk.onOfferwallInitFail(safeMessage);
    }
}
