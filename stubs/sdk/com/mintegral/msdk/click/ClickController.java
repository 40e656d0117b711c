/* Stand-in for the Mintegral SDK's click engine, click.ClickController (not served here): follows a
   campaign's click redirect and tells its listener; here each step is only logged. */
package com.mintegral.msdk.click;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.Campaign;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Logger;

public class ClickController {

    private static final String TAG = "ClickController";

    public interface Listener {
        void onStart(Campaign campaign);

        void onProgress(int progress);

        void onFinish(Campaign campaign);

        void onJumpStart(Campaign campaign);

        void onJumpFailed(Campaign campaign, String message);
    }

    static boolean isStopped;
    /** Ids of the campaigns whose redirect is running. */
    static final Set<String> jumpingCampaigns = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    Listener listener;
    boolean isCancelled;
    int clickMode;
    final Context context;
    final String unitId;

    public ClickController(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    static void handleContext(Context context) {
        Logger.debug(TAG, "handleContext " + context);
    }

    void hideLoading() {
        Logger.debug(TAG, "hideLoading");
    }

    void handlePausedJump(CampaignEx campaign) {
        Logger.debug(TAG, "paused jump " + campaign.getId());
    }

    void handleJumpResult(CampaignEx campaign, CommonJumpLoader.JumpLoaderResult result, boolean forced,
                          int clickMode, Boolean finished) {
        Logger.debug(TAG, "jump result " + campaign.getId() + " code " + result.getCode());
    }

    void handleJumpError(CommonJumpLoader.JumpLoaderResult result, CampaignEx campaign) {
        Logger.debug(TAG, "jump error " + campaign.getId() + " code " + result.getCode());
    }

    void reportClick(CampaignEx campaign, String url, boolean autoClose) {
        Logger.debug(TAG, "click " + campaign.getId() + " " + url + " autoClose " + autoClose);
    }
}
