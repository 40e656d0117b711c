/*
 * Shows a long toast of the method name and message, but only while the web view's debug mode
 * equals MODE_3; in any other mode, running it does nothing.
 */
package com.ironsource.sdk.controller;

import android.widget.Toast;

import com.ironsource.sdk.data.SSAEnums;

class DebugToastRunnable implements Runnable {

	final IronSourceWebView webView;
	final String method;
	final String message;

	DebugToastRunnable(final IronSourceWebView webView, String method, String message) {
		this.webView = webView;
		this.method = method;
		this.message = message;
	}

	@Override
	public void run() {
		if (webView.getDebugMode() == SSAEnums.DebugMode.MODE_3.getValue()) {
			// The toast text reads as "method : message".
			Toast.makeText(webView.getCurrentActivityContext(), method + " : " + message, Toast.LENGTH_LONG).show();
		}
	}
}
