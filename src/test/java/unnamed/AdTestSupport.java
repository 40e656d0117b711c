package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.scheduler.SchedulerManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * For the ads tests: the process-wide singletons start afresh in each test (Robolectric keeps
 * static state between tests), and asynchronous work (okhttp threads, main-thread posts) is waited
 * for.
 */
final class AdTestSupport {

    private AdTestSupport() {
    }

    static void resetSingletons() throws Exception {
        clear(AdManager.class, "instance");
        clear(AbTestManager.class, "instance");
        clear(NtpTimeManager.class, "instance");
        clear(SchedulerManager.class, "instance");
        clear(AdProviderFactory.class, "nativeLoader");
        clear(PrefsRegistry.class, "instances");
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper's due tasks for a while, for work that must not happen. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper's due tasks until the condition holds (10 s at most). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
