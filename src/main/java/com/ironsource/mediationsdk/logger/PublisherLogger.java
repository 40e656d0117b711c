/*
 * IronSourceLogger named publisher that hands each message to a LogListener, doing no level
 * filtering of its own.
 */
package com.ironsource.mediationsdk.logger;

public class PublisherLogger extends IronSourceLogger {

    private LogListener logListener;

    private PublisherLogger() {
        super("publisher");
    }

    public PublisherLogger(LogListener logListener, int debugLevel) {
        super("publisher", debugLevel);
        this.logListener = logListener;
    }

    @Override
    public synchronized void log(IronSourceTag tag, String message, int logLevel) {
        if (logListener != null && message != null) {
            logListener.onLog(tag, message, logLevel);
        }
    }

    @Override
    public void log(IronSourceTag tag, String message, Throwable throwable) {
        // Only the throwable's message is passed on, at level 3; a null throwable, or one without
        // a message, reaches no listener.
        if (throwable != null) {
            log(tag, throwable.getMessage(), 3);
        }
    }
}
