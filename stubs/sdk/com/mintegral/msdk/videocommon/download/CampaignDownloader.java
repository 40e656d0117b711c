/* Stand-in for the Mintegral SDK's per-campaign video downloader (not served here): holds one download's
   state (0 idle, 1 downloading, 2 paused, 4 stopped, 5 done), runs VideoDownloadTask on its own thread
   and takes the state changes on DownloadStateHandler; its reports are only logged. */
package com.mintegral.msdk.videocommon.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mintegral.msdk.base.entity.CampaignEx;

import org.json.JSONObject;

import java.io.File;

import unnamed.CacheManager;
import unnamed.Logger;

public class CampaignDownloader {

    private static final String TAG = "CampaignDownloader";

    volatile int state;
    long downloadedSize;
    boolean stopped;
    long contentLength;
    final String saveDirectory;
    final String fileName;
    CacheManager cache;
    final CampaignEx campaign;
    final String unitId;
    final Handler handler;
    JSONObject setting;
    private final String url;

    public CampaignDownloader(CampaignEx campaign, String unitId, String url, String saveDirectory, String fileName,
                              Looper looper) {
        this.campaign = campaign;
        this.unitId = unitId;
        this.url = url;
        this.saveDirectory = saveDirectory;
        this.fileName = fileName;
        this.handler = new DownloadStateHandler(this, looper);
    }

    void startDownload() {
        new Thread(new VideoDownloadTask(this, url)).start();
    }

    void clearStateForDownloadRetry() {
        stopped = false;
    }

    void clearResources() {
        new File(saveDirectory, fileName).delete();
        downloadedSize = 0;
    }

    void clearStateForDeleted() {
        downloadedSize = 0;
    }

    void setCacheData(int size, int state) {
        downloadedSize = size;
    }

    /** The file is complete (and matched its MD5 when md5Checked): the download is done. */
    void sendBroadcast(String unitId, boolean md5Checked) {
        Logger.debug(TAG, "downloaded for " + unitId + ", MD5 checked: " + md5Checked);
        handler.sendMessage(Message.obtain(handler, 4));
    }

    void callbackDownloadError(String message) {
        Logger.error(TAG, "download failed: " + message);
    }

    void callbackMd5CheckError(String message) {
        Logger.error(TAG, message);
    }

    void notifyProgress(long size, int value) {
        Logger.debug(TAG, "size " + size + ", " + value);
    }

    void onDownloadDone(String message) {
        Logger.debug(TAG, "done " + message);
    }

    void onDownloadEnded() {
        Logger.debug(TAG, "ended in state " + state);
    }
}
