package com.ironsource.sdk.controller;

import android.location.Location;

import com.ironsource.sdk.data.Wwwwwwwwwwwwwwwwwwwwwwwwwwww;

class LocationUpdateListener implements com.ironsource.environment.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
    final String providerName;
    final IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef;

    LocationUpdateListener(IronSourceWebView.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww webViewRef, String providerName) {
        this.webViewRef = webViewRef;
        this.providerName = providerName;
    }

    @Override
    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Location location) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwww loc = IronSourceWebView.access$8900(webViewRef.this$0, providerName, location);
        IronSourceWebView.access$9700(webViewRef.this$0, loc.toString(), true, null, null);
    }
}
