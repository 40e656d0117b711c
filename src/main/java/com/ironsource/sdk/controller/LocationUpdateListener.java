/*
 * Receives location updates and forwards each one as a JSON callback string through the wrapped
 * webView.
 */
package com.ironsource.sdk.controller;

import android.location.Location;

import com.ironsource.environment.LocationService;
import com.ironsource.sdk.data.SafeJsonObject;

class LocationUpdateListener implements LocationService.ISLocationListener {
    final String providerName;
    final IronSourceWebView.JSInterface webViewRef;

    LocationUpdateListener(IronSourceWebView.JSInterface webViewRef, String providerName) {
        this.webViewRef = webViewRef;
        this.providerName = providerName;
    }

    @Override
    public void onLocationChanged(Location location) {
        // getLocationData builds the object from the provider name fixed at construction plus the
        // new fix, and its string form goes to sendOWCallback with true and two null arguments.
        SafeJsonObject loc = webViewRef.webView.getLocationData(providerName, location);
        webViewRef.webView.sendOWCallback(loc.toString(), true, null, null);
    }
}
