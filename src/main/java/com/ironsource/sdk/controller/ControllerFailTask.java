/*
 * Holds a message and, when run, passes it unchanged, including null, to the one-argument method
 * of Kkkkkkkkkk on the wrapped webView.
 */
package com.ironsource.sdk.controller;

class ControllerFailTask implements Runnable {
    final String message;
    final IronSourceWebView.JSInterface webViewRef;

    ControllerFailTask(IronSourceWebView.JSInterface webViewRef, String message) {
        this.webViewRef = webViewRef;
        this.message = message;
    }

    @Override
    public void run() {
        webViewRef.webView.Kkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(message);
    }
}
