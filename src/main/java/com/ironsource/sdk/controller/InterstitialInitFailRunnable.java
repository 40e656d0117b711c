/*
 * Reports an interstitial init failure to the web view's listener. A generic apology text is used
 * when no error message was given.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

import com.ironsource.sdk.data.SSAEnums;

class InterstitialInitFailRunnable implements Runnable {

	final IronSourceWebView.ListenerHolder holder;
	final String errorMessage;
	final String details;

	InterstitialInitFailRunnable(IronSourceWebView.ListenerHolder holder, String errorMessage, String details) {
		this.holder = holder;
		this.errorMessage = errorMessage;
		this.details = details;
	}

	@Override
	public void run() {
		String message = errorMessage;
		// Only null is replaced; an empty string passes through unchanged.
		if (message == null) {
			message = "We're sorry, some error occurred. we will investigate it";
		}
		Log.d(holder.webView.TAG, "onInterstitialInitFail(message:" + message + ")");
		// The details go in the second argument and the message in the third.
		holder.webView.listener.onProductInitFailed(SSAEnums.ProductType.Interstitial, details, message);
	}
}
