/* Stand-in for the AppsFlyer SDK's AppsFlyerLib (not served here): records calls to the log. */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The listener is kept as an Object: src/ has no implementer of an AppsFlyer listener type yet. */
    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        Log.i(TAG, "init " + devKey);
        return this;
    }

    public void startTracking(Application application, String devKey) {
        Log.i(TAG, "startTracking " + devKey);
    }

    /** Hidden name called at MainApp.java:135; kept as it is, does nothing. */
    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(boolean value) {
    }
}
