/* Stand-in for the IronSource SDK's logger.ConsoleLogger (not served here): writes the lines to Logcat,
   levels 0 to 3 as debug, info, warning and error. */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class ConsoleLogger extends IronSourceLogger {

    public ConsoleLogger(int debugLevel) {
        super("console", debugLevel);
    }

    @Override
    public void log(IronSourceTag tag, String message, int logLevel) {
        int priority = logLevel <= 0 ? Log.DEBUG : logLevel == 1 ? Log.INFO : logLevel == 2 ? Log.WARN : Log.ERROR;
        Log.println(priority, "IronSource " + tag, message);
    }

    @Override
    public void log(IronSourceTag tag, String message, Throwable throwable) {
        Log.e("IronSource " + tag, message, throwable);
    }
}
