/*
 * Runnable that releases the player's primary and secondary handlers, skipping whichever is null.
 */
package com.mintegral.msdk.playercommon;

final class ReleaseRunnable implements Runnable {

    final VideoFeedsPlayer player;

    ReleaseRunnable(VideoFeedsPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (this.player.primaryHandler != null) {
            this.player.primaryHandler.release();
        }

        // Each handler is checked on its own, so a null primary does not stop the secondary from
        // being released.
        if (this.player.secondaryHandler != null) {
            this.player.secondaryHandler.release();
        }

    }
}
