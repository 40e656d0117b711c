/*
 * Resets the singletons, asks EventLogger for its delayed check, and runs 200 ms of main-looper
 * time. It then expects a scheduled alarm whose pending intent has the action
 * "unnamed.EventLogger".
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.st.classiccard.solitaire.MainApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The activation report: scheduled by EventLogger, it sends "active" and sets the alive alarm. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTaskTest {

    @Test
    public void theActivationReportSetsTheAliveAlarm() throws Exception {
        AdTestSupport.resetSingletons();
        EventLogger.scheduleDelayedCheck(MainApp.getAppContext());
        // 200 ms of looper time is enough for the delayed check to run and set its alarm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AlarmManager alarmManager = (AlarmManager) MainApp.getAppContext().getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().stream().anyMatch(alarm ->
                "unnamed.EventLogger".equals(shadowOf(alarm.operation).getSavedIntent().getAction())));
    }
}
