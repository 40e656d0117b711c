/*
 * Downloads the video at a campaign URL into a file named by the controller's save directory and
 * file name, as a Runnable for a worker thread. The task holds no download state of its own: it
 * reads and writes the shared CampaignDownloader fields (state, contentLength, cache) and reports
 * every outcome back through the controller's error callbacks, broadcast or handler. The state
 * field is also changed from outside, and the read loop checks it after each chunk. Progress is
 * pushed to the controller's cache after each write, so cache.start must run before the loop.
 */
package com.mintegral.msdk.videocommon.download;

import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import unnamed.CacheFactory;
import unnamed.CacheManager;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.SdkContext;
import unnamed.StorageUtils;

final class VideoDownloadTask implements Runnable {
    final CampaignDownloader controller;

    private OutputStream outputStream;

    final String url;

    VideoDownloadTask(CampaignDownloader controller, String url) {
        this.controller = controller;
        this.url = url;
        this.outputStream = null;
    }

    @Override
    public final void run() {
        int totalRead = 0;
        Logger.d("CampaignDownLoadTask", "=======开始下载");
        // If the state is still 1 from an earlier run, it becomes 2, so the next check clears that
        // run's resources before starting again.
        this.controller.clearStateForDownloadRetry();
        if (this.controller.state == 1) {
            this.controller.state = 2;
        }
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            if (this.controller.state != 0 && this.controller.state != 5 && this.controller.state != 1) {
                this.controller.clearResources();
                Logger.d("CampaignDownLoadTask", "=======删除资源");
            }
            // State 5 ends the task here without any callback.
            if (this.controller.state == 1 || this.controller.state == 5) {
                Logger.d("CampaignDownLoadTask", "=======正在下载中或下载完成");
                return;
            }
            if (TextUtils.isEmpty(this.url)) {
                return;
            }
            URL url = new URL(this.url);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(15000);
            // Connect waits at most 15 seconds, but a single read may block for up to ten minutes
            // before a SocketTimeoutException.
            httpURLConnection.setReadTimeout(600000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setInstanceFollowRedirects(true);
            Logger.i("CampaignDownLoadTask", "=========CampaignDownLoadTask,run url:" + url);
            long availableSpace = StorageUtils.getAvailableSpace();
            int responseCode = httpURLConnection.getResponseCode();
            // Both 200 and 206 responses are accepted; any other code is reported as an error
            // before any file is opened.
            if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                this.controller.callbackDownloadError("http response failed");
                return;
            }
            inputStream = httpURLConnection.getInputStream();
            this.controller.contentLength = httpURLConnection.getContentLength();
            Logger.i("CampaignDownLoadTask", "=========正在下载中,空间:" + availableSpace + ",contentLength:" + this.controller.contentLength);
            // A known amount of free space that cannot hold the content skips the download
            if (availableSpace != 0 && (availableSpace == 0 || availableSpace <= this.controller.contentLength)) {
                return;
            }
            this.controller.clearStateForDeleted();
            File file = new File(this.controller.saveDirectory, this.controller.fileName);
            // State 1 is set before the first byte is written, and the finally block changes it to
            // 2 if the loop ends without reaching another state.
            this.controller.state = 1;
            this.outputStream = new FileOutputStream(file);
            if (this.controller.cache == null) {
                // The cache is created only on the first download, and later tasks reuse it.
                this.controller.cache = CacheManager.getInstance(CacheFactory.create(SdkContext.getInstance().getCacheDir()));
            }
            this.controller.cache.start(this.controller.campaign, this.controller.contentLength);
            byte[] buffer = new byte[4096];
            Logger.i("CampaignDownLoadTask", "=========开始下载，while循环读流");
            while (true) {
                int read = inputStream.read(buffer);
                // End of stream finishes the download. An empty expected MD5 broadcasts false. A
                // matching hash broadcasts true. A mismatch, or an exception while hashing, goes
                // to callbackMd5CheckError.
                if (read == -1) {
                    String videoMD5Value = this.controller.campaign.getVideoMD5Value();
                    if (TextUtils.isEmpty(videoMD5Value)) {
                        this.controller.sendBroadcast(this.controller.unitId, false);
                        return;
                    }
                    try {
                        if (videoMD5Value.equals(FileUtils.getFileMd5(file))) {
                            this.controller.sendBroadcast(this.controller.unitId, true);
                            return;
                        }
                    } catch (Throwable th) {
                        Logger.e("CampaignDownLoadTask", th.getMessage(), th);
                    }
                    this.controller.callbackMd5CheckError("MD5 check failed");
                    return;
                }
                // If the target file is deleted mid-download, the task stops quietly and the
                // finally block closes the streams.
                if (!file.exists()) {
                    return;
                }
                this.outputStream.write(buffer, 0, read);
                totalRead = read + totalRead;
                try {
                    // The cache receives the running byte total, e.g. 4096 then 8192 for two full
                    // buffers. A failure here is only logged and does not stop the download.
                    this.controller.setCacheData(totalRead, this.controller.state);
                } catch (Throwable th) {
                    Logger.e("CampaignDownLoadTask", th.getMessage(), th);
                }
                // Stop reading once the state was switched to paused or stopped from outside
                if (this.controller.state == 2 || this.controller.state == 4) {
                    // State 4 is sent to the handler as message 3, and state 2 as message 2.
                    int what = this.controller.state == 4 ? 3 : 2;
                    Message message = Message.obtain();
                    message.what = what;
                    this.controller.handler.sendMessage(message);
                    return;
                }
            }
        } catch (SocketTimeoutException e) {
            this.controller.callbackDownloadError(e.getMessage());
        } catch (Throwable th) {
            this.controller.callbackDownloadError(th.getMessage());
            th.printStackTrace();
        } finally {
            // This runs after every exit path, including early returns, so an interrupted transfer
            // never keeps state 1.
            if (this.controller.state == 1) {
                this.controller.state = 2;
            }
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Throwable th) {
                    Logger.e("CampaignDownLoadTask", th.getMessage(), th);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th) {
                    Logger.e("CampaignDownLoadTask", th.getMessage(), th);
                }
            }
            // The output stream is flushed and closed separately, so a failed flush still lets the
            // close happen.
            if (this.outputStream != null) {
                try {
                    this.outputStream.flush();
                } catch (Throwable th) {
                    Logger.e("CampaignDownLoadTask", th.getMessage(), th);
                }
                try {
                    this.outputStream.close();
                } catch (Throwable th) {
                    Logger.e("CampaignDownLoadTask", th.getMessage(), th);
                }
            }
        }
    }
}
