package com.st.classiccard.solitaire.base.crashreport;

import android.content.Context;

import unnamed.EventLogger;

/**
 * Reports an uncaught exception through EventLogger, then hands it on to the handler that was in
 * place before init.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previous;

    public void init(Context context) {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            EventLogger.reportCrash(throwable);
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
