/*
 * Seek completion listener for a seek to a given position: it resumes the MediaPlayer if it is not
 * playing and restarts progress updates.
 */
package com.mintegral.msdk.playercommon;

import android.media.MediaPlayer;

import unnamed.Logger;

final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final VideoFeedsPlayer player;
    final int position;

    SeekCompleteListener(VideoFeedsPlayer player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
		try {
		    // start is called only when not already playing; the stored position is used only for
		    // logging.
		    if (!this.player.mediaPlayer.isPlaying()) {
		        this.player.mediaPlayer.start();
		        Logger.debug("VideoFeedsPlayer", "seekTo start");
		    }
		    this.player.startProgressTimer();
		    Logger.debug("VideoFeedsPlayer", "==================seekTo 指定进度 curposition:" + this.position);
		} catch (Throwable e) {
		    e.printStackTrace();
		}
    }
}
