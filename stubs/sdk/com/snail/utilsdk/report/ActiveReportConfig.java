/* Stand-in for the game maker's util SDK report.ActiveReportConfig (com.snail.utilsdk, not served here). */
package com.snail.utilsdk.report;

/** Says whether the daily "active" event is due. */
public interface ActiveReportConfig {

    boolean shouldReportActive();
}
