/*
 * Timer task that, when it fires, reports a buffer timeout for one URL to VideoFeedsPlayer.
 */
package com.mintegral.msdk.playercommon;

import java.util.TimerTask;

import unnamed.Logger;

final class BufferTimeoutTask extends TimerTask {
    final VideoFeedsPlayer player;
    final String url;

    BufferTimeoutTask(VideoFeedsPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
        	// Reports the timeout only if preparation has not finished or playback is still
        	// buffering.
        	if(!this.player.hasPrepare || this.player.isBuffering)
        	{
        		Logger.warn("VideoFeedsPlayer", "缓冲超时");
                this.player.handleBufferTimeout(this.url);
        	}
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
