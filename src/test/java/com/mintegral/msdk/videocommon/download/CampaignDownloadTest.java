package com.mintegral.msdk.videocommon.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import java.util.ArrayList;
import java.util.List;

import unnamed.ContextManager;
import unnamed.FileUtils;

/** A campaign video's download: the task's states and checks, and the state messages. */
@RunWith(RobolectricTestRunner.class)
public class CampaignDownloadTest {

    private static final byte[] VIDEO = new byte[10000];

    private HttpServer server;
    private File dir;
    private String url;

    static class Downloader extends CampaignDownloader {
        final List<String> events = new ArrayList<>();

        Downloader(CampaignEx campaign, String url, String dir) {
            super(campaign, "unit", url, dir, "video.mp4", Looper.getMainLooper());
        }

        @Override
        void onDownloadEnded() {
            events.add("ended " + state);
        }

        @Override
        void onDownloadDone(String message) {
            events.add("done");
        }

        @Override
        void callbackMd5CheckError(String message) {
            events.add(message);
        }

        @Override
        void callbackDownloadError(String message) {
            events.add("error " + message);
        }
    }

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < VIDEO.length; i++) {
            VIDEO[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/video", exchange -> {
            exchange.sendResponseHeaders(200, VIDEO.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(VIDEO);
            }
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort();
        dir = Files.createTempDirectory("video").toFile();
        ContextManager.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void send(CampaignDownloader downloader, int what) {
        downloader.handler.sendMessage(Message.obtain(downloader.handler, what));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completeVideoWithMatchingMd5EndsDone() throws Exception {
        File expected = new File(dir, "expected");
        Files.write(expected.toPath(), VIDEO);
        Downloader downloader = new Downloader(new CampaignEx("c1", FileUtils.getFileMd5(expected)), url + "/video",
                dir.getPath());
        new VideoDownloadTask(downloader, url + "/video").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(dir, "video.mp4").toPath()));
        assertEquals(5, downloader.state);
        assertEquals("[done]", downloader.events.toString());

        // A finished download is not fetched again.
        new VideoDownloadTask(downloader, url + "/missing").run();
        assertEquals(5, downloader.state);
        assertEquals("[done]", downloader.events.toString());
    }

    @Test
    public void md5MismatchAndHttpErrorLeaveTheDownloadPaused() {
        Downloader downloader = new Downloader(new CampaignEx("c2", "0123"), url + "/video", dir.getPath());
        new VideoDownloadTask(downloader, url + "/video").run();
        assertEquals(2, downloader.state);
        new VideoDownloadTask(downloader, url + "/missing").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, downloader.state);
        assertEquals("[MD5 check failed, error http response failed]", downloader.events.toString());
    }

    @Test
    public void pauseAndStopEndTheDownloadOnceAndNotAfterItIsDone() {
        Downloader downloader = new Downloader(new CampaignEx("c3", null), url + "/video", dir.getPath());
        downloader.state = 1;
        send(downloader, 2);
        send(downloader, 2);
        send(downloader, 3);
        assertEquals(2, downloader.state);

        downloader.state = 1;
        send(downloader, 3);
        assertEquals(4, downloader.state);
        send(downloader, 4);
        send(downloader, 3);
        assertEquals(5, downloader.state);
        assertEquals("[ended 2, ended 4, done]", downloader.events.toString());
    }
}
