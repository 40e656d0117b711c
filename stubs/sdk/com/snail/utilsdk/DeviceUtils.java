/* Stand-in for the game maker's util SDK DeviceUtils (com.snail.utilsdk, not served here): computes a device id and keeps it in SharedPreferences. */
package com.snail.utilsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    static final String PREFS = "snail_utilsdk";
    private static final String KEY_DEVICE_ID = "device_id";
    /** The ANDROID_ID many old devices share; it identifies nothing. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private DeviceUtils() {
    }

    /**
     * The id kept in prefs; the first call stores ANDROID_ID, or a random UUID when that is
     * missing, so the id stays the same for this install.
     */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            id = null;
        }
        if (TextUtils.isEmpty(id) || SHARED_ANDROID_ID.equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        return id;
    }
}
