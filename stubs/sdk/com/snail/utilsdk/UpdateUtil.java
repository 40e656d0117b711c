/* Stand-in for the game maker's util SDK UpdateUtil (com.snail.utilsdk, not served here). */
package com.snail.utilsdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

public final class UpdateUtil {

    private UpdateUtil() {
    }

    /**
     * Its caller (MainApp.onCreate) runs the app's whole start-up only when this is true, on every
     * start including a fresh install: true when this is the app's main process (its name is the
     * package name), or when the process name cannot be read.
     */
    public static boolean isAppUpdated(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        if (processName == null) {
            try {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes =
                        manager == null ? null : manager.getRunningAppProcesses();
                if (processes != null) {
                    int pid = Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == pid) {
                            processName = info.processName;
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return processName == null || processName.equals(context.getPackageName());
    }
}
