package com.st.classiccard.solitaire;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import unnamed.AttributionHandler;

/**
 * Registered with AppsFlyer in MainApp.initServices: hands the install's conversion data to
 * AttributionHandler.
 */
class ConversionListener implements AppsFlyerConversionListener {
    final MainApp app;

    ConversionListener(MainApp app) {
        this.app = app;
    }

    @Override
    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
        AttributionHandler.handleAttribution(conversionData);
    }
}
