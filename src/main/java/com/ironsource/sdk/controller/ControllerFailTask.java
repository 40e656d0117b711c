package com.ironsource.sdk.controller;

class ControllerFailTask implements Runnable {
    final String message;
    final IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef;

    ControllerFailTask(IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef, String message) {
        this.webViewRef = webViewRef;
        this.message = message;
    }

    @Override
    public void run() {
        webViewRef.webView.Kkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(message);
    }
}
