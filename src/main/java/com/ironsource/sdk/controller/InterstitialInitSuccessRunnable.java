package com.ironsource.sdk.controller;

import android.util.Log;

import com.ironsource.sdk.data.SSAEnums;
import com.ironsource.sdk.data.ProductInfo;

class InterstitialInitSuccessRunnable implements Runnable {

	final IronSourceWebView.ListenerHolder listener;
	final String productId;

	InterstitialInitSuccessRunnable(IronSourceWebView.ListenerHolder listener, String productId) {
		this.listener = listener;
		this.productId = productId;
	}

	@Override
	public void run() {
		Log.d(listener.webView.TAG, "onInterstitialInitSuccess()");
		// Interstitial success reports only the product id; the product info argument is always
		// null here.
		listener.webView.listener.onProductInitSuccess(SSAEnums.ProductType.Interstitial, productId, (ProductInfo) null);
	}
}
