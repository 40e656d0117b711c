/*
 * Carries an error message so that, when run, the web view's listener receives it through
 * onControllerError.
 */
package com.ironsource.sdk.controller;

class ControllerErrorRunnable implements Runnable {

	final IronSourceWebView webView;
	final String message;

	ControllerErrorRunnable(IronSourceWebView webView, String message) {
		this.webView = webView;
		this.message = message;
	}

	@Override
	public void run() {
		webView.listener.onControllerError(message);
	}
}
