/*
 * Caps how often the ad chain may pass, using a counter stored in preferences under a per-prefix
 * key. isAllowed seeds that counter if missing, then continues to the next filter only while
 * checkCount is false and the limit is nonzero. reset resets the rest of the chain, then adds one
 * to the same counter.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.snail.utilsdk.Logger;

public class CountLimitAdFilter extends DelegatingAdFilter {
    private String key;
    private int allowedCount;
    private static String keySuffix = "CountLimitAdFilter";

    public CountLimitAdFilter(@NonNull AdFilter next, @NonNull AdRequestParams params) {
        this(next, params, false);
    }

    public CountLimitAdFilter(@NonNull AdFilter next, @NonNull AdRequestParams params, boolean debug) {
        super(next, params, debug);
        key = params.getKeyPrefix()+keySuffix;
        this.allowedCount = params.getLimitCount();
    }

    @Override
    public boolean isAllowed() {
        // The first call stores 0, so both checkCount and the increment in reset read an existing
        // value.
        if(!PrefsHelper.contains(key)) {
            PrefsHelper.putInt(key, 0);
        }

        boolean next = false;
        // A limit of 0 blocks every request, even when checkCount returns false.
        if (!PrefsHelper.checkCount(this.key, this.allowedCount, 0) && allowedCount !=0) {
            if (this.debug) {
                StatisticsReporter.recordAdStat("setep_5");
            }
            next = super.isAllowed();
        } else if (Logger.isDebug()) {
            Logger.log("AdModule","已经超过限定次数了"+this.allowedCount,"--key=", this.key);
        }

        return next;
    }

    @Override
    public void reset() {
        super.reset();
        // A reset is a show: it is counted under the key isAllowed reads.
        PrefsHelper.putInt(this.key, PrefsHelper.getInt(this.key, 0) + 1);
    }

    @Override
    public String getVersion() {
        return "3";
    }

    @Override
    public void configure(AdRequestParams params) {
        super.configure(params);
        // The key is fixed at construction; only the limit follows new params.
        this.allowedCount = params.getLimitCount();
    }
}
