package unnamed;

import android.content.Context;

import com.snail.utilsdk.report.ActiveReportConfig;

/**
 * Sends the "active" event when the config allows it, then hands the context
 * on to the event logger's scheduler.
 */
final class ActivationTask implements Runnable {
    final ActiveReportConfig adConfig;
    final Context context;

    ActivationTask(ActiveReportConfig adConfig, Context context) {
        this.adConfig = adConfig;
        this.context = context;
    }

    @Override
    public void run() {
        if (adConfig.shouldReportActive()) {
            EventLogger.trackEvent("active").send();
            EventLogger.getFirebaseAnalytics().logEvent("active", null);
        }
        // The alive alarm is scheduled on every run, whether or not the config allowed the active
        // event to be sent.
        EventLogger.scheduleAliveAlarm(context);
    }
}
