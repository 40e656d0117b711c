/*
 * Decides, from flags captured at construction and state read when it runs, how to react to a jump
 * for one campaign. Both branches require ClickController.isStopped and owner.isCancelled to be
 * false and SdkFlags.listenerEnabled to be true.
 */
package com.mintegral.msdk.click;

import com.mintegral.msdk.base.entity.CampaignEx;

final class JumpCheckTask implements Runnable {
  final CampaignEx campaign;

  final ClickController owner;

  final boolean isPaused;
  final boolean isForeground;

  JumpCheckTask(ClickController owner, boolean isPaused,
      boolean isForeground, CampaignEx campaign) {
    this.owner = owner;
    this.isPaused = isPaused;
    this.isForeground = isForeground;
    this.campaign = campaign;
  }

  @Override public void run() {
    // When paused, only a jump that is not in the foreground goes to handlePausedJump.
    if (isPaused) {
      if (!ClickController.isStopped) {
        if (!owner.isCancelled) {
          if (com.mintegral.msdk.SdkFlags
              .listenerEnabled) {
            if (!isForeground) {
              owner.handlePausedJump(campaign);
            }
          }
        }
      }
    }
    // When not paused, the listener is told the jump started, but only if a listener is set.
    if (!isPaused) {
      if (owner.listener != null) {
        if (!ClickController.isStopped) {
          if (!owner.isCancelled) {
            if (com.mintegral.msdk.SdkFlags
                .listenerEnabled) {
              owner.listener
                  .onJumpStart(
                      campaign);
            }
          }
        }
      }
    }
  }
}
