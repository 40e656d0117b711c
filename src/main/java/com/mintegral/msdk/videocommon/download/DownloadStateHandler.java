/*
 * Runs a campaign downloader's state changes on the given looper. Every message first reloads the
 * stored settings for the current app id into the owner. It then maps codes 1 to 5 to one of four
 * actions: report progress, move to state 2 or 4 with end handling, move to state 5 with
 * completion, or restart the download.
 */
package com.mintegral.msdk.videocommon.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import unnamed.SdkContext;
import unnamed.SettingParser;
import unnamed.SettingStore;

final class DownloadStateHandler extends Handler {
    final CampaignDownloader owner;

    DownloadStateHandler(CampaignDownloader owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // The reload happens before the switch, so even unknown codes refresh the owner's setting.
        owner.setting = SettingParser.parse(SettingStore.load(SdkContext.getInstance().getAppId()));
        switch (message.what) {
            case 1:
                owner.notifyProgress(owner.downloadedSize, owner.state);
                return;
            case 2:
                // Repeating code 2 is ignored, so the progress report and end handling run once.
                if (owner.state != 2) {
                    owner.state = 2;
                    owner.notifyProgress(owner.downloadedSize, owner.state);
                    owner.onDownloadEnded();
                    return;
                }
                return;
            case 3:
                // Code 3 has no effect once the state is 2, 4 or 5.
                if (owner.state != 4 && owner.state != 2) {
                    if (owner.state != 5) {
                        owner.state = 4;
                        owner.notifyProgress(owner.downloadedSize, owner.state);
                        owner.onDownloadEnded();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                owner.state = 5;
                // Completion is signalled with an empty string before progress is reported with
                // state 5.
                owner.onDownloadDone("");
                owner.notifyProgress(owner.downloadedSize, owner.state);
                return;
            case 5:
                owner.startDownload();
                return;
            default:
                return;
        }
    }
}
