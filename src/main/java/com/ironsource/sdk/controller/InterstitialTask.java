/*
 * When run, makes two calls on Kkkkkkkkkk for one placement: first with the Interstitial product
 * type and the id, then with the id alone.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.data.SSAEnums;

class InterstitialTask implements Runnable {
    final IronSourceWebView.JSInterface webViewRef;
    final String placementId;

    InterstitialTask(IronSourceWebView.JSInterface webViewRef, String placementId) {
        this.webViewRef = webViewRef;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        // The typed call always happens before the id-only call, and both receive the same
        // placementId.
        webViewRef.webView.Kkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(SSAEnums.ProductType.Interstitial, placementId);
        webViewRef.webView.Kkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(placementId);
    }
}
