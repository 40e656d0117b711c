package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import configserver.ConfigServer;

/** NTP time sync: the time the config server gives on a fresh install sets the clock. */
@RunWith(RobolectricTestRunner.class)
public class NtpTimeManagerTest {

    private static ConfigServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ConfigServer();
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
    }

    @Test
    public void theConfigServersTimeSetsTheClock() throws Exception {
        // A server time far from the local clock: only a sync can give it.
        server.answerRaw(URLEncoder.encode("{\"status\":\"success\",\"unix_ms\":1000000000000}", "UTF-8"));
        NtpTimeManager ntp = NtpTimeManager.getInstance();
        ntp.initNtpState();
        AdTestSupport.idleUntil(ntp::isNtpSynced);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("\"server_ids\":[1]")));
        assertEquals(1000000000000L, ntp.getCurrentTimeMillis(), 5000);
    }
}
