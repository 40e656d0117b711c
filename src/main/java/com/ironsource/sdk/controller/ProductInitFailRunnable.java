/*
 * Routes a product init failure to a listener by product type. Rewarded video and interstitial go
 * to a per-type callback. Offerwall and offerwall credits go to the offerwall listener, and other
 * types do nothing.
 */
package com.ironsource.sdk.controller;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.sdk.data.SSAEnums;

import unnamed.ProductInitCallback;

class ProductInitFailRunnable implements Runnable {

	final IronSourceWebView webView;
	final SSAEnums.ProductType productType;
	final String productId;
	final String message;

	ProductInitFailRunnable(IronSourceWebView webView, SSAEnums.ProductType productType, String productId, String message) {
		this.webView = webView;
		this.productType = productType;
		this.productId = productId;
		this.message = message;
	}

	@Override
	public void run() {
		if (SSAEnums.ProductType.RewardedVideo == productType || SSAEnums.ProductType.Interstitial == productType) {
			// For these ad products, a null or empty product id ends the run silently, with no log
			// and no callback.
			if (TextUtils.isEmpty(productId)) {
				return;
			}

			ProductInitCallback callback = IronSourceWebView.getProductCallback(webView, productType);
			Log.d(webView.TAG, "onAdProductInitFailed (message:" + message + ")("+ productType +")");

			// The callback lookup may give null; then only the log line is written.
			if (callback != null) {
				callback.onProductInitFailed(productType, productId, message);
			}
		} else if (SSAEnums.ProductType.OfferWall == productType) {
			// The offerwall branches pass only the message and ignore productId.
			webView.offerwallListener.onOfferwallInitFail(message);
		} else if (SSAEnums.ProductType.OfferWallCredits == productType) {
			webView.offerwallListener.onGetOWCreditsFailed(message);
		}
	}
}
