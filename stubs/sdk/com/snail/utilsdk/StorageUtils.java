/* Stand-in for the game maker's util SDK StorageUtils (com.snail.utilsdk, not served here): reads the real storage state and free space. */
package com.snail.utilsdk;

import android.os.Environment;

import java.io.File;

public final class StorageUtils {

    private StorageUtils() {
    }

    /** True when external storage is mounted writable and has free space left. */
    public static boolean isStorageAvailable() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        File dir = Environment.getExternalStorageDirectory();
        return dir != null && dir.getUsableSpace() > 0;
    }
}
