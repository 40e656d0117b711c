/*
 * Reports a failure to fetch offerwall credits to the webView's offerwallListener when run.
 */
package com.ironsource.sdk.controller;

class OfferwallCreditsFailedTask implements Runnable {
    final String message;
    final IronSourceWebView.JSInterface webViewRef;

    OfferwallCreditsFailedTask(IronSourceWebView.JSInterface webViewRef, String message) {
        this.webViewRef = webViewRef;
        this.message = message;
    }

    @Override
    public void run() {
        String safeMessage = message;
        // A null message is swapped for the fixed apology text, so onGetOWCreditsFailed always
        // receives a non-null string.
        if (message == null) {
            safeMessage = "We\'re sorry, some error occurred. we will investigate it";
        }
        webViewRef.webView.offerwallListener.onGetOWCreditsFailed(safeMessage);
    }
}
