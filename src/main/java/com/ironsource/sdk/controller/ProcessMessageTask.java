/*
 * Holds a payload string and, when run, passes it unchanged, including null, to the one-argument
 * method of Kkkkkkkkkkk on the wrapped webView.
 */
package com.ironsource.sdk.controller;

class ProcessMessageTask implements Runnable {
    final String payload;
    final IronSourceWebView.JSInterface webViewRef;

    ProcessMessageTask(IronSourceWebView.JSInterface webViewRef, String payload) {
        this.webViewRef = webViewRef;
        this.payload = payload;
    }

    @Override
    public void run() {
        webViewRef.webView.Kkkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(payload);
    }
}
