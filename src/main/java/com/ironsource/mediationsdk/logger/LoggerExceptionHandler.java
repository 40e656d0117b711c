/*
 * Uncaught-exception handler that reports the thread's name and the throwable to the shared
 * IronSourceLoggerManager under the NATIVE tag.
 */
package com.ironsource.mediationsdk.logger;

public class LoggerExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        IronSourceLoggerManager.getInstance().log(IronSourceLogger.IronSourceTag.NATIVE, "Thread name =" + t
                .getName(), e);

    }
}
