/*
 * Applies a stored flag to the wrapped webView's setting that lets pages loaded from file URLs
 * read other file URLs, once the task runs.
 */
package com.ironsource.sdk.controller;

import android.os.Build;

class AllowFileAccessRunnable implements Runnable {
    final boolean allowFileAccess;
    final IronSourceWebView.JSInterface webViewRef;

    AllowFileAccessRunnable(IronSourceWebView.JSInterface webViewRef, boolean allowFileAccess) {
        this.webViewRef = webViewRef;
        this.allowFileAccess = allowFileAccess;
    }

    @Override
    public void run() {
        // That setting exists only from API 16 (Jelly Bean), so older devices skip it, and any
        // exception is printed and swallowed so run() never throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                webViewRef.webView.getSettings().setAllowFileAccessFromFileURLs(allowFileAccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
