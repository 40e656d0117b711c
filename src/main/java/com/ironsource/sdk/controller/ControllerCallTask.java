/*
 * Forwards one no-argument call to Kkkkkkkkkkk on the wrapped JSInterface's webView each time the
 * task runs.
 */
package com.ironsource.sdk.controller;

class ControllerCallTask implements Runnable {
    final IronSourceWebView.JSInterface webViewRef;

    ControllerCallTask(IronSourceWebView.JSInterface webViewRef) {
        this.webViewRef = webViewRef;
    }

    @Override
    public void run() {
        webViewRef.webView.Kkkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();
    }
}
