/*
 * An ad filter link that, once the app counts as updated, blocks ads until an interval stored in
 * preferences has passed, then defers to the next filter. When the app has not been updated, it
 * passes the decision straight to the next filter. recordUpdateTime saves an NTP time under
 * "key_update_ntp_time" once per new version code.
 */
package unnamed;

import android.text.TextUtils;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;

public class NtpTimeChecker extends TimeIntervalAdFilter {
	
	protected NtpTimeChecker() {
		super(null, null, false);
	}

    /**
     * When configured with "key_update_ntp_time" and NTP has not synced yet, this returns false.
     * Otherwise the interval check must pass and then the next filter must allow; both branches
     * record the "setep_6" and "setep_7" stats on the path that reaches the next filter.
     */
    @Override
    public boolean isAllowed() {
        boolean allow  =  false;
        if(AppUtil.isAppUpdated(MainApp.getAppContext())){
            if(TextUtils.equals(key,"key_update_ntp_time") && !NtpTimeManager.getInstance().isNtpSynced()){
                if (Logger.isEnabled()) {
                    Logger.log("AdModule", "没获取到服务器时间-----key===" + key + "---position===" + position);
                }
            }else{
                if (debugLog) {
                    StatisticsReporter.recordAdStat("setep_6");
                }
                allow = PrefsHelper.isIntervalExpired(key, keySuffix, intervalMinutes, position);
                if (allow) {
                    if (debugLog) {
                        StatisticsReporter.recordAdStat("setep_7");
                    }
                    allow = next.isAllowed();
                }
            }
        }else{
            if (debugLog) {
                StatisticsReporter.recordAdStat("setep_6");
                StatisticsReporter.recordAdStat("setep_7");
            }
            allow = next.isAllowed();
        }
        return allow;
    }

	/**
	 * Only the next filter is reset; this link keeps no reset state of its own.
	 */
	@Override
	public void reset() {
		next.reset();
	}

	/**
	 * Adds the key suffix from the params on top of what the parent sets; isAllowed passes the
	 * suffix to the interval check.
	 */
	@Override
	public void configure(AdRequestParams configuration) {
		super.configure(configuration);
		keySuffix = configuration.getKeySuffix();
	}

    /**
     * Writes only when the app counts as updated and the stored version code differs. For example,
     * stored 0 with current 12 saves 12 and the time, so later calls under version 12 keep the
     * first time.
     */
    public static void recordUpdateTime(long ntpTime){
        if(AppUtil.isAppUpdated(MainApp.getAppContext())){
            int lastVersion = PrefsHelper.getInt("key_last_version",0);
            int currentVersion = AppUtil.getVersionCode(MainApp.getAppContext());
            if(currentVersion != lastVersion){
                PrefsHelper.putInt("key_last_version",currentVersion);
                PrefsHelper.putLong("key_update_ntp_time",ntpTime);
            }
        }
    }
}
