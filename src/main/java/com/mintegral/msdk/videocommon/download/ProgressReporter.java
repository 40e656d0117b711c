/*
 * Forwards download size and percent to the owning downloader, dropping updates once the owner's
 * stopped flag is set.
 */
package com.mintegral.msdk.videocommon.download;

final class ProgressReporter implements DownloadProgressListener {
    final CampaignDownloader owner;

    ProgressReporter(CampaignDownloader owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(long downloadSize, int downloadPercent) {
        if (!this.owner.stopped) {
            owner.notifyProgress(downloadSize, downloadPercent);
        }
    }
}
