/*
 * Tests AbTestManager against a local ConfigServer that answers with canned configs for ids 6 and
 * 15, whose URL is published through the config.server system property. Before each test the
 * singletons are reset and a new manager is fetched. The tests cover parsing, handing the configs
 * on and caching them in default preferences; keeping held configs when an answer is bad; and a
 * fresh request with the full id list once the scheduler's alarm fires. Waits use
 * AdTestSupport.idleUntil, since the answers arrive asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.scheduler.SchedulerManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;

import configserver.ConfigServer;

/** The A/B configs: requested from the config server, parsed, cached, refreshed by the scheduler. */
@RunWith(RobolectricTestRunner.class)
public class AbTestManagerTest {

    /**
     * One server serves the whole class. It is started before the first test and stopped after the
     * last one.
     */
    private static ConfigServer server;
    private AbTestManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        // Id 6 answers with a basic ad config for module 100064, and id 15 with a coin amount.
        server = new ConfigServer()
                .put(6, "[{\"module_id\":100064,\"configure_id\":7,\"ad_switch\":1,\"show_time\":3,\"split_time\":10}]")
                .put(15, "[{\"coin_num\":299}]");
        System.setProperty("config.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("config.server");
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        AdTestSupport.resetSingletons();
        manager = AbTestManager.getInstance(MainApp.getAppContext());
    }

    @Test
    public void requestedConfigsAreParsedCachedAndHandedToTheirConsumers() throws Exception {
        manager.requestAbTests(new int[]{6, 15}, false);
        // Waits until both configs are held, because the request is answered asynchronously.
        AdTestSupport.idleUntil(() -> manager.getAbTest(6) != null && manager.getAbTest(15) != null);
        AbTestConfig config = manager.getAbTest(6).asBasic();
        assertEquals(100064, config.getModuleId());
        assertTrue(config.isValid(6));
        assertNotNull(manager.getAbTest(15).asMagic());
        // The cached answer for id 6 is stored under "key_abtest_prefix" followed by the id.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(MainApp.getAppContext())
                .getString("key_abtest_prefix6", "").contains("100064"));
    }

    @Test
    public void aBadAnswerKeepsTheConfigsHeld() throws Exception {
        // A good config is held first, so each bad answer below can be checked against it.
        manager.requestAbTest(6);
        AdTestSupport.idleUntil(() -> manager.getAbTest(6) != null);
        // Two bad answers are tried: an explicit fail, and a success with nothing else in it.
        for (String answer : new String[]{"{\"status\":\"fail\"}", "{\"status\":\"success\"}"}) {
            // The raw answer replaces the canned one and is URL-encoded before it is served.
            server.answerRaw(URLEncoder.encode(answer, "UTF-8"));
            long reported = failuresReported();
            manager.requestAbTest(6);
            // The manager reports a failed answer once it has processed it.
            AdTestSupport.idleUntil(() -> failuresReported() > reported);
            assertEquals(100064, manager.getAbTest(6).asBasic().getModuleId());
        }
        // Clears the raw answer set above.
        server.answerRaw(null);
    }

    /**
     * Counts the log lines that contain ab_request_fail.
     */
    private static long failuresReported() {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains("ab_request_fail")).count();
    }

    @Test
    public void theSchedulerTaskRequestsTheConfigsAgainWhenItsAlarmFires() throws Exception {
        // The scheduler is registered before the task is scheduled; the abtest alarm is then
        // looked up by the action of its pending intent.
        SchedulerManager.getInstance().register();
        manager.scheduleTask();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) MainApp.getAppContext().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().stream().filter(scheduled ->
                "scheduler_action_abtest".equals(shadowOf(scheduled.operation).getSavedIntent().getAction()))
                .findFirst().orElse(null);
        assertNotNull(alarm);
        // Requests sent before the alarm fires are skipped, so only a request caused by the alarm
        // can match.
        int sent = server.requests().size();
        alarms.fireAlarm(alarm);
        // The re-request must carry the full list of server ids.
        AdTestSupport.idleUntil(() -> server.requests().stream().skip(sent).anyMatch(request ->
                request.contains("\"server_ids\":[1,11,9,10,83,5,8,13,12,14,7,15,6,18,53]")));
    }
}
