/*
 * Delivers an offerwall show failure to the offerwall listener of the holder's web view when run,
 * substituting a fixed generic message when none was given.
 */
package com.ironsource.sdk.controller;

class OWShowFailTask implements Runnable {

    final IronSourceWebView.WebViewEvents holder;
    final String errorMessage;

    OWShowFailTask(final IronSourceWebView.WebViewEvents holder, final String errorMessage) {
        this.holder = holder;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        String message = "We're sorry, some error occurred. we will investigate it";
        // Only null triggers the fallback; an empty string is passed on as is.
        if (this.errorMessage != null) {
            message = this.errorMessage;
        }
        this.holder.webView.offerwallListener.onOWShowFail(message);
    }
}
