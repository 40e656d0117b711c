/*
 * Receives the outcome of a redirect for one campaign and applies it to the owning
 * ClickController. Both callbacks first remove the campaign id from the shared jumpingCampaigns
 * collection, then hide loading if the payload is a JumpLoaderResult. A result is attached to the
 * campaign and handed to handleJumpResult, and it is saved with the unit id once the jump is done.
 * An error goes to handleJumpError and to the listener's onJumpFailed. Each path that finishes
 * then posts a follow-up task to the main looper, so that task runs on the main thread whatever
 * thread called back.
 */
package com.mintegral.msdk.click;

import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.base.entity.CampaignEx;

import unnamed.CampaignStore;
import unnamed.Logger;

final class JumpResultHandler implements JumpCallback {
  final CampaignEx campaign;

  final boolean forced;
  final int reportAttempts;
  final boolean nestedLoading;
  final Boolean finished;

  final ClickController owner;

  JumpResultHandler(ClickController owner, CampaignEx campaign,
      boolean forced, Boolean finished,
      int reportAttempts, boolean nestedLoading) {
    this.owner = owner;
    this.campaign = campaign;
    this.forced = forced;
    this.finished = finished;
    this.reportAttempts = reportAttempts;
    this.nestedLoading = nestedLoading;
  }

  @Override public void onResult(Object jumpResult) {
    if (ClickController.jumpingCampaigns != null) {
      ClickController.jumpingCampaigns.remove(campaign.getId());
    }
    // A null or differently typed result does nothing beyond the removal above, and no task is
    // posted.
    if (jumpResult != null) {
      if (jumpResult instanceof CommonJumpLoader.JumpLoaderResult) {
        CommonJumpLoader.JumpLoaderResult result =
            (CommonJumpLoader.JumpLoaderResult) jumpResult;
        Logger.debug("Mintegral SDK M",
            "Redirection done...   code: " + result.getCode());

        owner.hideLoading();

        // The result is attached before handleJumpResult runs and before saving, so both see it.
        campaign.setJumpResult(result);
        owner.handleJumpResult(campaign, result, forced,
            owner.clickMode, finished);

        // a finished jump is stored together with the campaign
        if (result.isjumpDone()) {
          CampaignStore.getInstance(owner.context)
              .save(campaign, owner.unitId);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new EmptyJumpCallbackRunnable(this));
      }
    }
  }

  @Override public void onError(Object error, String message) {
    if (ClickController.jumpingCampaigns != null) {
      ClickController.jumpingCampaigns.remove(campaign.getId());
    }
    if (error != null) {
      if (error instanceof CommonJumpLoader.JumpLoaderResult) {
        owner.hideLoading();
        owner.handleJumpError((CommonJumpLoader.JumpLoaderResult) error,
            campaign);
      }
    }
    // The listener is notified even when error is null or not a JumpLoaderResult, unlike onResult,
    // which ignores such input.
    if (owner.listener != null) {
      owner.listener
          .onJumpFailed(campaign, message);
    }
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new JumpFailedTask(this));
  }
}
