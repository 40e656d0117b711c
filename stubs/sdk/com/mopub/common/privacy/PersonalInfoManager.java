/* Stand-in for the MoPub SDK's PersonalInfoManager (not served here): keeps the consent choice in memory;
   whether GDPR applies is unknown here (null). */
package com.mopub.common.privacy;

import android.util.Log;

public class PersonalInfoManager {
    private static final String TAG = "MoPub";
    private boolean consentGranted;

    public PersonalInfoManager() {
    }

    public synchronized void grantConsent() {
        consentGranted = true;
        Log.d(TAG, "grantConsent");
    }

    public synchronized void revokeConsent() {
        consentGranted = false;
        Log.d(TAG, "revokeConsent");
    }

    public synchronized boolean canCollectPersonalInformation() {
        return consentGranted;
    }

    public Boolean gdprApplies() {
        return null;
    }
}
