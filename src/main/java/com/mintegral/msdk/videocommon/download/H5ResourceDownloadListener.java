/*
 * Handles the outcome of one resource download and passes it to a result listener. On either
 * outcome it first drops the entry from the shared in-progress map. If that map is null, it
 * reports a fixed failure message and stops. On completion, non-empty bytes are saved through the
 * file store, and success is reported only if the save returns true. Every other path reports
 * failure with a message.
 */
package com.mintegral.msdk.videocommon.download;

import java.util.concurrent.ConcurrentMap;

import unnamed.Logger;

public final class H5ResourceDownloadListener implements ResourceDownloader.DownloadListener {

    /**
     * Shared with the caller; this listener only removes entries from it, never adds them.
     */
    private ConcurrentMap<String, H5ResourceDownloadListener> downloadingMap = null;
    private ResourceFileStore fileStore = null;
    private ResourceDownloader.ResultListener downloadListener = null;
    private String resourceKey = "";
    private static String TAG = "DownLoadH5SourceListener";

    public H5ResourceDownloadListener(
            ConcurrentMap<String, H5ResourceDownloadListener> downloadingMap,
            ResourceFileStore fileStore,
            ResourceDownloader.ResultListener downloadListener,
            String resourceKey) {
        this.downloadingMap = downloadingMap;
        this.fileStore = fileStore;
        this.downloadListener = downloadListener;
        this.resourceKey = resourceKey;
    }

    /**
     * Callbacks use whichever listener is set when they fire.
     */
    public final void setDownloadListener(ResourceDownloader.ResultListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public final void onDownloadFailed(String message) {
        try {
            if (this.downloadingMap != null) {
                // Failure removes the entry under resourceKey, while completion removes it under
                // the url passed in.
                if (this.downloadingMap.containsKey(this.resourceKey)) {
                    this.downloadingMap.remove(this.resourceKey);
                }
            } else {
                // Without a map, the caller's own failure message is never forwarded.
                if (downloadListener != null) {
                    downloadListener.onFailed("mResDownloadingMap  is null", resourceKey);
                }
                return;
            }
        } catch (Exception e1) {
            if (com.mintegral.msdk.SdkConfig.DEBUG) {
                e1.printStackTrace();
            }
            try {
                // After an exception, the reported message becomes the exception's message, which
                // can be null, instead of the one passed in.
                message = e1.getMessage();
            } catch (Throwable e) {
                Logger.error(TAG, e.getMessage(), e);
            }
        }

        if (downloadListener != null) {
            downloadListener.onFailed(message, resourceKey);
        }
    }

    @Override
    public final void onDownloadComplete(byte[] data, String url) {
        String failedMessage = "";
        try {
            if (this.downloadingMap != null) {
                // If the url is not already in the map, nothing is removed and saving still goes
                // ahead.
                if (this.downloadingMap.containsKey(url)) {
                    this.downloadingMap.remove(url);
                }
            } else {
                if (downloadListener != null) {
                    downloadListener.onFailed("mResDownloadingMap  is null", url);
                }
                return;
            }

            // Null or zero-length data is reported as failure without calling the file store.
            if (data != null && data.length > 0) {
                boolean isSave = this.fileStore.save(url, data);
                if (isSave) {
                    if (downloadListener != null) {
                        downloadListener.onSuccess(url);
                    }
                    // Returning here skips the failure callback at the end, so success and failure
                    // are never both reported.
                    return;
                } else {
                    failedMessage = "data save failed";
                }
            } else {
                failedMessage = "response data is error";
            }
        } catch (Exception e1) {
            if (com.mintegral.msdk.SdkConfig.DEBUG) {
                e1.printStackTrace();
            }
            try {
                failedMessage = e1.getMessage();
            } catch (Throwable e) {
                Logger.error(TAG, e.getMessage(), e);
            }
        }
        // Reached after a failed save, empty data, or a caught exception.
        if (downloadListener != null) {
            downloadListener.onFailed(failedMessage, url);
        }
    }
}
