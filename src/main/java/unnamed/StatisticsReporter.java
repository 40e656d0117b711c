/*
 * Reports each ad statistic name to EventLogger at most once, using a boolean preference keyed by
 * that name as the already-sent flag. Reporting happens only while A/B test 53 has its data switch
 * on.
 */
package unnamed;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;

public class StatisticsReporter {

    public static void recordAdStat(String statName) {
        if (isStatEnabled()) {
            PrefsStore prefs = PrefsRegistry.getSystemPrefs();
            if (prefs.getBoolean(statName, false)) {
                if (Logger.isEnabled()) {
                    Logger.log("AdStatisticsManager", "不统计：" + statName);
                }
            } else {
                if (Logger.isEnabled()) {
                    Logger.log("AdStatisticsManager", "统计：" + statName);
                }
                // The flag is set before tracking, so a later call with the same name takes the
                // skip branch.
                prefs.putBooleanAsync(statName, true);
                EventLogger.trackMagicShow(statName);
            }
        } else {
            if (Logger.isEnabled()) {
                Logger.log("AdStatisticsManager", "不统计：" + statName);
            }
        }
    }

    private static boolean isStatEnabled() {
        ConfigItem abTest = AbTestManager.getInstance(MainApp.getAppContext())
                .getAbTest(53);
        AbTestConfig config = null;
        if (abTest != null) {
            config = abTest.asBasic();
        }
        // A missing test or a missing config counts as disabled.
        return config != null && config.isDataSwitch();
    }
}
