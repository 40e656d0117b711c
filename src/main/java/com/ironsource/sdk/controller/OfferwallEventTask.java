/*
 * Delivers an event notification to the listener that matches the product type. Interstitial and
 * rewarded video go to the per-product AdEventListener, and offerwall goes to the webView's
 * offerwallListener. The event data string and the JSON params are passed on unchanged.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.data.SSAEnums;

import org.json.JSONObject;

import unnamed.AdEventListener;

class OfferwallEventTask implements Runnable {
    final String eventData;
    final String placementId;
    final IronSourceWebView.JSInterface webViewRef;
    final SSAEnums.ProductType productType;
    final JSONObject params;

    OfferwallEventTask(IronSourceWebView.JSInterface webViewRef, SSAEnums.ProductType productType, String placementId, String eventData, JSONObject params) {
        this.webViewRef = webViewRef;
        this.productType = productType;
        this.placementId = placementId;
        this.eventData = eventData;
        this.params = params;
    }

    @Override
    public void run() {
        if (productType == SSAEnums.ProductType.Interstitial
                || productType == SSAEnums.ProductType.RewardedVideo) {
            // A null listener from getProductCallback means the event is dropped, and placementId
            // is only used on this path because the offerwall callback takes no placement.
            AdEventListener listener = IronSourceWebView.getProductCallback(webViewRef.webView, productType);
            if (listener != null) {
                listener.onEventNotificationReceived(productType, placementId, eventData, params);
            }
        } else if (productType == SSAEnums.ProductType.OfferWall) {
            webViewRef.webView.offerwallListener.onOfferwallEventNotificationReceived(eventData, params);
        }

    }
}
