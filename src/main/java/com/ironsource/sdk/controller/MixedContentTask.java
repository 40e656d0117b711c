/*
 * When run, sets the wrapped webView to always allow mixed content, meaning secure pages may load
 * insecure resources.
 */
package com.ironsource.sdk.controller;

import android.os.Build;
import android.webkit.WebSettings;

class MixedContentTask implements Runnable {
    final IronSourceWebView.JSInterface webViewRef;

    MixedContentTask(IronSourceWebView.JSInterface webViewRef) {
        this.webViewRef = webViewRef;
    }

    @Override
    public void run() {
        // setMixedContentMode exists only from API 21 (Lollipop), so on older versions the task
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewRef.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
