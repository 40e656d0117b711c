/*
 * Runs VideoDownloadTask against a loopback HTTP server that serves 10,000 known bytes at /video
 * and a bodiless 404 at /missing, then checks the downloader's numeric state and the file on disk.
 * The downloader's handler runs on the main looper, which Robolectric only drains when idled, so
 * every run or message is followed by idle() before the state is read. Going by the assertions,
 * state 5 is a finished download and 2 a paused one, and messages 2, 3 and 4 move a running
 * download (state 1) to 2, 4 and 5.
 */
package com.mintegral.msdk.videocommon.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import unnamed.ContextManager;
import unnamed.FileUtils;

/** A campaign video's download: the task's states and checks, and the state messages. */
@RunWith(RobolectricTestRunner.class)
public class CampaignDownloadTest {

    /**
     * setUp fills it with i cast to a byte, so the values wrap every 256 bytes and any truncated
     * or shifted copy fails the byte comparison.
     */
    private static final byte[] VIDEO = new byte[10000];

    private HttpServer server;
    private File dir;
    private String url;

    /**
     * Each downloader targets the /video URL and writes video.mp4 into the test's temp dir, with
     * its handler on the main looper.
     */
    private CampaignDownloader downloader(String id, String md5) {
        return new CampaignDownloader(new CampaignEx(id, md5), "unit", url + "/video", dir.getPath(), "video.mp4",
                Looper.getMainLooper());
    }

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < VIDEO.length; i++) {
            VIDEO[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port; the url is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/video", exchange -> {
            exchange.sendResponseHeaders(200, VIDEO.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(VIDEO);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort();
        dir = Files.createTempDirectory("video").toFile();
        // Hands ContextManager the Robolectric application before any downloader runs.
        ContextManager.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Posting the message alone does nothing under Robolectric's paused main looper; idle() runs
     * it before the caller reads the state.
     */
    private static void send(CampaignDownloader downloader, int what) {
        downloader.handler.sendMessage(Message.obtain(downloader.handler, what));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completeVideoWithMatchingMd5EndsDone() throws Exception {
        File expected = new File(dir, "expected");
        Files.write(expected.toPath(), VIDEO);
        // The expected md5 comes from writing the same bytes to a separate file, so a complete
        // download's hash matches it.
        CampaignDownloader downloader = downloader("c1", FileUtils.getFileMd5(expected));
        // run() executes on the test thread; idle() then runs whatever it posted to the main
        // looper.
        new VideoDownloadTask(downloader, url + "/video").run();
        shadowOf(Looper.getMainLooper()).idle();
        File video = new File(dir, "video.mp4");
        assertArrayEquals(VIDEO, Files.readAllBytes(video.toPath()));
        assertEquals(5, downloader.state);

        // A finished download is not fetched again: the file stays.
        new VideoDownloadTask(downloader, url + "/missing").run();
        assertEquals(5, downloader.state);
        assertArrayEquals(VIDEO, Files.readAllBytes(video.toPath()));
    }

    @Test
    public void md5MismatchAndHttpErrorLeaveTheDownloadPaused() {
        // This md5 will not match the served bytes, so the download cannot finish.
        CampaignDownloader downloader = downloader("c2", "0123");
        new VideoDownloadTask(downloader, url + "/video").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, downloader.state);
        // A paused download starts again from nothing: its partial file goes, and an error writes none.
        new VideoDownloadTask(downloader, url + "/missing").run();
        assertEquals(2, downloader.state);
        // The mismatched file from the first run is gone as well.
        assertFalse(new File(dir, "video.mp4").exists());
    }

    @Test
    public void pauseAndStopEndTheDownloadAndNotAfterItIsDone() {
        CampaignDownloader downloader = downloader("c3", null);
        // The state is forced to 1 so that each message acts on a download in progress.
        downloader.state = 1;
        // Message 2 pauses, giving 2; the following 3 leaves a paused download at 2.
        send(downloader, 2);
        send(downloader, 3);
        assertEquals(2, downloader.state);

        downloader.state = 1;
        // From 1, message 3 stops the download, giving 4.
        send(downloader, 3);
        assertEquals(4, downloader.state);
        // Message 4 gives 5, and a later 3 does not move it out of 5.
        send(downloader, 4);
        send(downloader, 3);
        assertEquals(5, downloader.state);
    }
}
