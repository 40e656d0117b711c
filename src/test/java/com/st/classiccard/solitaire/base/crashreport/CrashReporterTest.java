/*
 * Installs a capturing default handler, lets CrashReporter's init take its place, then passes a
 * crash straight to the new default handler. The test checks that the same exception reached the
 * captured handler and that some log line contains its stack trace.
 */
package com.st.classiccard.solitaire.base.crashreport;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.st.classiccard.solitaire.MainApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The crash reporter reports an uncaught exception and hands it on to the previous handler. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    /**
     * Saved when the test instance is built and restored after each test, so the handlers
     * installed here do not leak into other tests.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void aCrashIsReportedThenHandedOn() {
        Throwable[] handedOn = {null};
        // Set before init, so it is the handler CrashReporter finds and hands crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn[0] = e);
        new CrashReporter().init(MainApp.getAppContext());
        RuntimeException crash = new RuntimeException("boom");
        // Calls the handler directly; no thread actually dies.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handedOn[0]);
        // The crash event carries the crash's stack trace.
        String trace = Log.getStackTraceString(crash);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(trace)));
    }
}
