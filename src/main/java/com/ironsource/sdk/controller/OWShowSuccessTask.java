/*
 * Reports a successful offerwall show by passing the captured placement, unchanged, to the
 * offerwall listener of the holder's web view when run.
 */
package com.ironsource.sdk.controller;

class OWShowSuccessTask implements Runnable {

    final IronSourceWebView.WebViewEvents holder;
    final String placement;

    OWShowSuccessTask(final IronSourceWebView.WebViewEvents holder, final String placement) {
        this.holder = holder;
        this.placement = placement;
    }

    @Override
    public void run() {
        this.holder.webView.offerwallListener.onOWShowSuccess(placement);
    }
}
