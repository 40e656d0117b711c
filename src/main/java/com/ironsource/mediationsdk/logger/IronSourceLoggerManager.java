/*
 * Sends log messages out to a list of IronSourceLogger objects through one lazily created shared
 * instance, which starts with a ConsoleLogger at level 1 and can also act as a LogListener.
 * Leveled messages pass two filters, the manager's level and each logger's own level, while
 * throwable messages reach every logger without filtering.
 */
package com.ironsource.mediationsdk.logger;

import java.util.ArrayList;

public class IronSourceLoggerManager extends IronSourceLogger implements LogListener {

    private static IronSourceLoggerManager sInstance = null;
    private boolean isDebugMode = false;
    private ArrayList<IronSourceLogger> mLoggers;

    private IronSourceLoggerManager(String loggerName) {
        super(loggerName);
        mLoggers = new ArrayList<>();
        addDefaultLogger();
    }

    private void addDefaultLogger() {
        mLoggers.add(new ConsoleLogger(1));
    }

    public static synchronized IronSourceLoggerManager getInstance() {
        if (sInstance == null) {
            sInstance = new IronSourceLoggerManager(IronSourceLoggerManager.class.getSimpleName());
        }
        return sInstance;
    }


    /**
     * Unlike the no-argument form, this overwrites the shared instance's level on every call, so
     * the last caller's level wins.
     */
    public static synchronized IronSourceLoggerManager getInstance(int debugLevel) {
        if (sInstance == null) {
            sInstance = new IronSourceLoggerManager(IronSourceLoggerManager.class.getSimpleName());
        }
        sInstance.debugLevel = debugLevel;
        return sInstance;
    }

    public synchronized void addLogger(IronSourceLogger logger) {
        mLoggers.add(logger);
    }

    @Override
    public synchronized void log(IronSourceTag tag, String message, int logLevel) {
        // Example: with the manager at 1 and the console at 1, a level 0 message is dropped and a
        // level 3 message reaches the console; a logger at 2 would get that level 3 message but
        // not a level 1 one.
        if (logLevel >= debugLevel) {
            for (IronSourceLogger l : mLoggers) {
                if (l.getDebugLevel() <= logLevel) {
                    l.log(tag, message, logLevel);
                }
            }
        }
    }

    @Override
    public synchronized void onLog(IronSourceTag tag, String message, int logLevel) {
        log(tag, message, logLevel);
    }

    @Override
    public synchronized void log(IronSourceTag tag, String message, Throwable throwable) {
        // A null throwable sends the bare message to each logger at level 3 instead.
        if (throwable == null) {
            for (IronSourceLogger l : mLoggers) {
                l.log(tag, message, 3);
            }
        } else {
            for (IronSourceLogger l : mLoggers) {
                l.log(tag, message, throwable);
            }
        }
    }

    private IronSourceLogger getLoggerByName(String loggerName) {
        for (IronSourceLogger ironSourceLogger : mLoggers) {
            // Names are compared with equals, and the first logger with a matching name is
            // returned.
            if (ironSourceLogger.getName().equals(loggerName)) {
                return ironSourceLogger;
            }
        }
        return null;
    }

    public void setLoggerDebugLevel(String loggerName, int debugLevel) {
        if (loggerName == null) {
            return;
        }
        IronSourceLogger logger = getLoggerByName(loggerName);

        if (logger != null) {
            // Levels outside 0 to 3 remove the logger instead of changing its level.
            if (debugLevel < 0 || debugLevel > 3) {
                mLoggers.remove(logger);
            } else {
                // Logged before the change, so this message is filtered by the old levels.
                log(IronSourceTag.NATIVE, "setLoggerDebugLevel(loggerName:" + loggerName + " ,debugLevel:" + debugLevel + ")", 0);
                logger.setDebugLevel(debugLevel);
            }
        } else {
            log(IronSourceTag.NATIVE, "Failed to find logger:setLoggerDebugLevel(loggerName:" + loggerName + " ,debugLevel:" + debugLevel + ")", 0);
        }
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }
}
