/* Stand-in for the game maker's util SDK Utils (com.snail.utilsdk, not served here): opens a URL with an ACTION_VIEW intent. */
package com.snail.utilsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Utils {

    private static final String PLAY_STORE = "com.android.vending";

    private Utils() {
    }

    /**
     * Opens url; with googlePlay the Play Store app is asked first, then any app that can view it.
     * Nothing happens when no app can.
     */
    public static void openUrl(Context context, String url, boolean googlePlay) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (googlePlay) {
            intent.setPackage(PLAY_STORE);
            try {
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                intent.setPackage(null);
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("Utils", "openUrl failed: ", url);
        }
    }
}
