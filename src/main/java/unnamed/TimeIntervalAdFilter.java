/*
 * Lets the ad chain continue only after a minimum gap since a timestamp stored under a per-prefix
 * key. isAllowed asks PrefsHelper.isIntervalPassed with that key, lastTime and the interval in
 * minutes. reset resets the rest of the chain, then saves a fresh timestamp under the key.
 * configure refreshes lastTime only.
 */
package unnamed;

import android.support.annotation.NonNull;

public class TimeIntervalAdFilter extends DelegatingAdFilter {

    protected long lastTime;
    protected String key;
    protected int intervalMinutes;
    protected int position;
    /**
     * Passed to PrefsHelper; separate from debug, which only gates the statistics call.
     */
    protected boolean debugLog;
    protected static String keySuffix = "TimeIntervalAdFilter";

    public TimeIntervalAdFilter(@NonNull AdFilter next, @NonNull AdRequestParams params, boolean debugLog) {
        // Statistics reporting is off for filters built this way.
        this(next, params, debugLog , false);
    }

    public TimeIntervalAdFilter(@NonNull AdFilter next, @NonNull AdRequestParams params, boolean debugLog, boolean debug) {
        super(next, params, debug);
        this.key = params.getKeyPrefix()+keySuffix;
        this.lastTime = params.getLastTime();
        this.debugLog = debugLog;
        this.intervalMinutes = params.getIntervalMinutes();
        this.position = params.getKeyPrefix();
    }

    @Override
    public boolean isAllowed() {
        // When the interval has not passed, next stays false and the rest of the chain is skipped.
        boolean passed = PrefsHelper.isIntervalPassed(this.key, this.lastTime, this.debugLog, this.intervalMinutes);
        boolean next = false;
        if(passed) {
            if (this.debug) {
                StatisticsReporter.recordAdStat("setep_11");
            }
            next = super.isAllowed();
        }

        return next;
    }

    @Override
    public void configure(AdRequestParams params) {
        super.configure(params);
        // The key and interval keep their constructor values.
        this.lastTime = params.getLastTime();
    }

    @Override
    public void reset() {
        // The rest of the chain resets before this filter stores its new timestamp.
        super.reset();
        PrefsHelper.saveTimestamp(this.key, this.debugLog);
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
