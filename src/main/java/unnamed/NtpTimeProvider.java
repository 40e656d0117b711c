package unnamed;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Date;

/**
 * Fetches the network time through the platform's NtpTrustedTime (a hidden class, reached by
 * reflection) on a worker thread.
 */
public class NtpTimeProvider {

    public interface TimeListener {
        void onSyncSuccess(long time);

        void onSyncFailure(long time);
    }

    /**
     * The listener is told on the worker thread; when the platform class cannot be reached it is
     * told the failure at once, with -1.
     */
    public static void fetchTime(Context context, TimeListener listener) {
        try {
            Class targetClass = Class.forName("android.util.NtpTrustedTime");
            Object target = targetClass.getMethod("getInstance", Context.class).invoke(null, context);
            Method forceRefresh = targetClass.getMethod("forceRefresh");
            new Thread(new ReflectiveTimeFetcher(forceRefresh, target, targetClass, listener), "ntp-time").start();
        } catch (Exception e) {
            if (listener != null) listener.onSyncFailure(-1);
        }
    }

    public static Date fromMillis(long time) {
        return new Date(time);
    }
}
