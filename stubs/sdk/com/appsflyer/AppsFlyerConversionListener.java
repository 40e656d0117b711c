/* Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener (not served here): receives the install's
   conversion data. */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onInstallConversionDataLoaded(Map<String, String> conversionData);
}
