package com.ironsource.sdk.controller;

class ControllerCallTask implements Runnable {
    final IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef;

    ControllerCallTask(IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef) {
        this.webViewRef = webViewRef;
    }

    @Override
    public void run() {
        webViewRef.webView.Kkkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();
    }
}
