/*
 * Gates the ad chain on a counter stored in preferences under a per-prefix key. isAllowed goes on
 * to the next filter only when PrefsHelper.checkCount(key, allowedCount, 0) returns true, and
 * otherwise logs and blocks. Reset is not overridden, so this filter never writes the counter
 * itself. The static initCount seeds or deletes that same counter by ad id.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.snail.utilsdk.Logger;

public class CountAllowAdFilter extends DelegatingAdFilter {
    private String key;
    private int allowedCount;
    /**
     * Shared by the instance key and initCount, so both address the same preference.
     */
    private static String keySuffix = "CountAllowAdFilter";

    public CountAllowAdFilter(@NonNull AdFilter next, @NonNull AdRequestParams params) {
        this(next, params, false);
    }

    public CountAllowAdFilter(@NonNull AdFilter next, @NonNull AdRequestParams params, boolean debug) {
        super(next, params, debug);
        // Filters built from params with different prefixes keep separate counters.
        key = params.getKeyPrefix()+keySuffix;
        allowedCount = params.getAllowedCount();
    }

    @Override
    public boolean isAllowed() {
        boolean next = false;
        // A false result ends the chain here, and later filters are never consulted.
        if (!PrefsHelper.checkCount(this.key, this.allowedCount, 0)) {
            if (Logger.isDebug()) {
                Logger.log("AdModule", "没有超过当天规定次数了" + this.allowedCount, "--key==", this.key);
            }
        } else {
            if (this.debug) {
                StatisticsReporter.recordAdStat("setep_4");
            }

            next = super.isAllowed();
        }

        return next;
    }

    @Override
    public String getVersion() {
        return "3";
    }


    @Override
    public void configure(AdRequestParams params) {
        super.configure(params);
        // Only the count is refreshed; the key stays as built in the constructor.
        allowedCount = params.getAllowedCount();
    }

    /**
     * The key is built as the filter's own is, from the ad id: 1006 gives "1006CountAllowAdFilter".
     */
    public static void initCount(int adId, boolean reset) {
        String key = adId+keySuffix;

        // With reset true, the counter is seeded to 0 only if absent, so an existing count
        // survives.
        if (reset && !PrefsHelper.contains(key)) {
            PrefsHelper.putInt(key, 0);
        }

        // With reset false, the counter is deleted outright.
        if (!reset) {
            PrefsHelper.remove(key);
        }
    }
}
