package com.ironsource.sdk.controller;

import android.util.Log;

class OfferwallInitSuccessTask implements Runnable {
    final IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef;

    OfferwallInitSuccessTask(IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef) {
        this.webViewRef = webViewRef;
    }

    @Override
    public void run() {
        Log.d(webViewRef.webView.Wwwwwwwwwwwwwwwwwwww_2, "onOfferWallInitSuccess()");
        webViewRef.webView.Kkkkkkkkk.onOfferwallInitSuccess();
    }
}
