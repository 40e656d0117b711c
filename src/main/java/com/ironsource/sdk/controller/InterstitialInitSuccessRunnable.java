/*
 * Logs, then tells the web view's listener that interstitial init succeeded for the given product
 * id, passing null as the third argument.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

import com.ironsource.sdk.data.SSAEnums;

class InterstitialInitSuccessRunnable implements Runnable {

	final IronSourceWebView.ListenerHolder holder;
	final String productId;

	InterstitialInitSuccessRunnable(IronSourceWebView.ListenerHolder holder, String productId) {
		this.holder = holder;
		this.productId = productId;
	}

	@Override
	public void run() {
		Log.d(holder.webView.TAG, "onInterstitialInitSuccess()");
		holder.webView.listener.onProductInitSuccess(SSAEnums.ProductType.Interstitial, productId, null);
	}
}
