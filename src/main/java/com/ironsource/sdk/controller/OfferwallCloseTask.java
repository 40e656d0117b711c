/*
 * Routes an ad-closed notification by product type: rewarded video and interstitial go to the
 * per-product AdEventListener with the placement id, and offerwall goes to the webView's
 * offerwallListener without an id.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.data.SSAEnums;

import unnamed.AdEventListener;

class OfferwallCloseTask implements Runnable {
    final String placementId;
    final IronSourceWebView.JSInterface webViewRef;
    final SSAEnums.ProductType productType;

    OfferwallCloseTask(IronSourceWebView.JSInterface webViewRef, SSAEnums.ProductType productType, String placementId) {
        this.webViewRef = webViewRef;
        this.productType = productType;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if (productType == SSAEnums.ProductType.RewardedVideo
                || productType == SSAEnums.ProductType.Interstitial) {
            // getProductCallback can return null, and in that case the close is dropped without
            // any notice.
            AdEventListener listener = IronSourceWebView.getProductCallback(webViewRef.webView, productType);
            if (listener != null) {
                listener.onAdClosed(productType, placementId);
            }
        } else if (productType == SSAEnums.ProductType.OfferWall) {
            webViewRef.webView.offerwallListener.onOWAdClosed();
        }
    }
}
