/*
 * Seek completion listener that begins playback after a seek requested right after preparation. It
 * hides loading, cancels the buffer timer, starts progress updates, reports play start only once,
 * starts the MediaPlayer, then refreshes play state and signals preparation.
 */
package com.mintegral.msdk.playercommon;

import android.media.MediaPlayer;

import unnamed.Logger;

final class PlayStartListener implements MediaPlayer.OnSeekCompleteListener {
    final VideoFeedsPlayer player;

    PlayStartListener(VideoFeedsPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
		try {
		    // Seeks not flagged as following preparation are ignored here.
		    if (player.seekAfterPrepare) {
		        this.player.hideLoading();
		        player.cancelBufferTimer();
		        if (player.mediaPlayer != null) {
		            player.startProgressTimer();
		            if (!this.player.playStarted) {
		                // Duration is in milliseconds, so integer division turns 95500 into 95
		                // seconds.
		                player.postOnPlayStarted(player.mediaPlayer.getDuration() / 1000);
		                Logger.debug("VideoFeedsPlayer", "onPlayStarted()，getCurrentPosition:" + player.mediaPlayer.getCurrentPosition());
		                player.markPlayStarted();
		            }

		            // Playback starts after the start callback, and even when play had already
		            // started before.
		            this.player.mediaPlayer.start();
		        }

		        this.player.updatePlayState();
		        this.player.notifyPrepared();
		        Logger.debug("VideoFeedsPlayer", "onprepare mCurrentPosition:" + player.currentPosition + " onprepare 开始播放 mHasPrepare：" + player.hasPrepare);
		    }
		} catch (Throwable e) {
		    e.printStackTrace();
		}
    }
}
