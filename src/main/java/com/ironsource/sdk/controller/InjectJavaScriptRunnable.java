/*
 * Runs a script in the web view, preferring evaluateJavascript and otherwise loading the given URL
 * instead. The first run decides whether evaluate works and caches that in the web view's shared
 * evaluateSupported flag. Later runs read the flag without testing again.
 */
package com.ironsource.sdk.controller;

import android.os.Build;

import unnamed.ErrorReportTask;
import unnamed.Logger;

class InjectJavaScriptRunnable implements Runnable {

	final IronSourceWebView webView;
	final String url;
	final StringBuilder script;

	InjectJavaScriptRunnable(IronSourceWebView webView, String url, StringBuilder script) {
		this.webView = webView;
		this.url = url;
		this.script = script;
	}

	@Override
	public void run() {
		Logger.debug(webView.TAG, url);

		try {
			// Remembers whether evaluateJavascript works; otherwise falls back to loadUrl
			if (webView.evaluateSupported != null) {
				if (webView.evaluateSupported) {
					webView.evaluateJavascript(script.toString());
				} else {
					webView.loadUrl(url);
				}
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				try {
					webView.evaluateJavascript(script.toString());
					webView.evaluateSupported = true;
				} catch (NoSuchMethodError e) {
					Logger.error(webView.TAG, "evaluateJavascrip NoSuchMethodError: SDK version=" + Build.VERSION.SDK_INT + " " + e);
					webView.loadUrl(url);
					webView.evaluateSupported = false;
				} catch (Throwable e) {
					Logger.error(webView.TAG, "evaluateJavascrip Exception: SDK version=" + Build.VERSION.SDK_INT + " " + e);
					webView.loadUrl(url);
					webView.evaluateSupported = false;
				}
			} else {
				// Before KitKat, loadUrl is always used.
				webView.loadUrl(url);
				webView.evaluateSupported = false;
			}
		} catch (Throwable e) {
			Logger.error(webView.TAG, "injectJavascript: " + e.toString());
			new ErrorReportTask().execute("https://www.sdk-vendor.example/mobile/sdk5/log?method=injectJavaScript");
		}
	}
}
