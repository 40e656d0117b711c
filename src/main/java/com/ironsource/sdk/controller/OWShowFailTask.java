package com.ironsource.sdk.controller;

class OWShowFailTask implements Runnable {

    final IronSourceWebView.WebViewEvents holder;
    final String errorMessage;

    OWShowFailTask(final IronSourceWebView.WebViewEvents testi, final String errorMessage) {
        this.holder = testi;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        String logMsg = "We're sorry, some error occurred. we will investigate it";
        // Only null gets the generic text; an empty message is forwarded unchanged, so the
        // listener never sees null.
        if (this.errorMessage != null) {
            logMsg = this.errorMessage;
        }
        this.holder.webView.offerwallListener.onOWShowFail(logMsg);
    }
}
