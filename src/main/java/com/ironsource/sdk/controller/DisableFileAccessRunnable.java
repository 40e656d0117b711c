/*
 * When run, turns off file access from file URLs in the holder's web view settings.
 */
package com.ironsource.sdk.controller;

import android.os.Build;

class DisableFileAccessRunnable implements Runnable {

	final IronSourceWebView.ListenerHolder owner;

	DisableFileAccessRunnable(IronSourceWebView.ListenerHolder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The setting exists only from Jelly Bean onward, so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			try {
				owner.webView.getSettings().setAllowFileAccessFromFileURLs(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
