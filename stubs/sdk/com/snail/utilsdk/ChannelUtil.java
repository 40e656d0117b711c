/* Stand-in for the game maker's util SDK ChannelUtil (com.snail.utilsdk, not served here): reads the channel from the manifest. */
package com.snail.utilsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ChannelUtil {

    private ChannelUtil() {
    }

    /** The application's meta-data "channel"; "" when there is none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("channel") != null) {
                return String.valueOf(metaData.get("channel"));
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
