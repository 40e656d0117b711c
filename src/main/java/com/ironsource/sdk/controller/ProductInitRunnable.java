/*
 * Delivers a product init success, with its type and id, to a callback chosen by the caller.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.data.SSAEnums;

import unnamed.ProductInitCallback;

class ProductInitRunnable implements Runnable {

	final IronSourceWebView.ListenerHolder holder;
	final SSAEnums.ProductType productType;
	final String productId;
	final ProductInitCallback callback;

	ProductInitRunnable(IronSourceWebView.ListenerHolder holder, ProductInitCallback callback, SSAEnums.ProductType productType, String productId) {
		this.holder = holder;
		this.callback = callback;
		this.productType = productType;
		this.productId = productId;
	}

	@Override
	public void run() {
		// There is no null check here, so the caller must supply a non-null callback.
		callback.onProductInitSuccess(productType, productId);
	}
}
