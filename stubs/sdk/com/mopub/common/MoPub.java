/* Stand-in for the MoPub SDK's MoPub class (not served here): initialisation finishes at once and calls
   the listener; calls are recorded to the log. No network access. */
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static final String TAG = "MoPub";
    private static PersonalInfoManager personalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
                                     SdkInitializationListener listener) {
        Log.d(TAG, "initializeSdk " + (sdkConfiguration != null ? sdkConfiguration.adUnitId : null));
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

    public static synchronized PersonalInfoManager getPersonalInformationManager() {
        if (personalInfoManager == null) {
            personalInfoManager = new PersonalInfoManager();
        }
        return personalInfoManager;
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }
}
