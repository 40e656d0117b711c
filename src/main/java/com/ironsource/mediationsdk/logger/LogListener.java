/*
 * Callback that receives one tagged log message with its level.
 */
package com.ironsource.mediationsdk.logger;

public interface LogListener {

    void onLog(IronSourceLogger.IronSourceTag tag, String message, int logLevel);

}
