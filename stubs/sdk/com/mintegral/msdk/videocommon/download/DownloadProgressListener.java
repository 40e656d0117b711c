/* Stand-in for the Mintegral SDK's download progress listener (not served here). */
package com.mintegral.msdk.videocommon.download;

public interface DownloadProgressListener {

    void onProgress(long downloadSize, int downloadPercent);
}
