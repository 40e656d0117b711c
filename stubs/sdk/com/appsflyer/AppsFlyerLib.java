/* Stand-in for the AppsFlyer SDK's AppsFlyerLib (not served here): records calls to the log; with no
   network there is no attribution, so once tracking starts the listener given to init hears the data of an
   organic install, on the main thread. */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        Log.i(TAG, "init " + devKey);
        this.conversionListener = conversionListener;
        return this;
    }

    public void startTracking(Application application, String devKey) {
        Log.i(TAG, "startTracking " + devKey);
        final AppsFlyerConversionListener listener = conversionListener;
        if (listener != null) {
            final HashMap<String, String> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", "true");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInstallConversionDataLoaded(data);
                }
            });
        }
    }

    /** MainApp calls it with false after startTracking; it does nothing here. */
    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(boolean value) {
    }
}
