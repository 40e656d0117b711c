/*
 * Pairs an error id with a message and hands both to a two-argument method of Kkkkkkkkkk on the
 * webView when run.
 */
package com.ironsource.sdk.controller;

class ErrorMessageTask implements Runnable {
    final String errorMessage;
    final IronSourceWebView.JSInterface webViewRef;
    final String errorId;

    ErrorMessageTask(IronSourceWebView.JSInterface webViewRef, String errorMessage, String errorId) {
        this.webViewRef = webViewRef;
        this.errorMessage = errorMessage;
        this.errorId = errorId;
    }

    @Override
    public void run() {
        String safeMessage = errorMessage;
        // A null message is replaced by a fixed apology text, so the receiver always gets a
        // non-null string, while a null errorId passes through as it is.
        if (errorMessage == null) {
            safeMessage = "We\'re sorry, some error occurred. we will investigate it";
        }
        webViewRef.webView.Kkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(errorId, safeMessage);
    }
}
