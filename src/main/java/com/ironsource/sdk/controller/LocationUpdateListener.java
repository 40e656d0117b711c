package com.ironsource.sdk.controller;

import android.location.Location;

import com.ironsource.sdk.data.Wwwwwwwwwwwwwwwwwwwwwwwwwwww;

class LocationUpdateListener implements com.ironsource.environment.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
    final String providerName;
    final IronSourceWebView.JSInterface webViewRef;

    LocationUpdateListener(IronSourceWebView.JSInterface webViewRef, String providerName) {
        this.webViewRef = webViewRef;
        this.providerName = providerName;
    }

    @Override
    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Location location) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwww loc = webViewRef.webView.getLocationData(providerName, location);
        webViewRef.webView.sendOWCallback(loc.toString(), true, null, null);
    }
}
