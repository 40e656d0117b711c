/*
 * Runnable that makes the player's loading view visible, doing nothing when no loading view is
 * set.
 */
package com.mintegral.msdk.playercommon;

import android.view.View;

final class ShowViewRunnable implements Runnable {

    final VideoFeedsPlayer player;

    ShowViewRunnable(VideoFeedsPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (this.player.loadingView != null) {
            this.player.loadingView.setVisibility(View.VISIBLE);
        }

    }
}
