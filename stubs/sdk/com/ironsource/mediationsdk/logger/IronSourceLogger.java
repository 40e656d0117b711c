/* Stand-in for the IronSource SDK's logger.IronSourceLogger (not served here): a named logger with its own
   level (0 to 3); a line below the level is not for it. */
package com.ironsource.mediationsdk.logger;

public abstract class IronSourceLogger {

    public enum IronSourceTag {
        INTERNAL, ADAPTER_API, NATIVE
    }

    int debugLevel;
    private final String loggerName;

    IronSourceLogger(String loggerName) {
        this.loggerName = loggerName;
    }

    IronSourceLogger(String loggerName, int debugLevel) {
        this.loggerName = loggerName;
        this.debugLevel = debugLevel;
    }

    public String getName() {
        return loggerName;
    }

    public int getDebugLevel() {
        return debugLevel;
    }

    public void setDebugLevel(int debugLevel) {
        this.debugLevel = debugLevel;
    }

    public abstract void log(IronSourceTag tag, String message, int logLevel);

    public abstract void log(IronSourceTag tag, String message, Throwable throwable);
}
