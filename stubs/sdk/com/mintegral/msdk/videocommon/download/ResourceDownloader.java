/* Stand-in for the Mintegral SDK's H5 resource downloader (not served here): only its listener types are used. */
package com.mintegral.msdk.videocommon.download;

public class ResourceDownloader {

    public interface DownloadListener {
        void onDownloadFailed(String message);

        void onDownloadComplete(byte[] data, String url);
    }

    public interface ResultListener {
        void onFailed(String message, String url);

        void onSuccess(String url);
    }
}
