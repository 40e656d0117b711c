/* Stand-in for the Mintegral SDK's video player, playercommon.VideoFeedsPlayer (not served here): a
   MediaPlayer with its loading view, buffer timer and play state, as its listeners and tasks use them. */
package com.mintegral.msdk.playercommon;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;

import java.util.Timer;

import unnamed.Logger;

public class VideoFeedsPlayer {

    private static final String TAG = "VideoFeedsPlayer";

    boolean hasPrepare;
    boolean isBuffering;
    boolean seekAfterPrepare;
    boolean playStarted;
    MediaPlayer mediaPlayer;
    int currentPosition;
    View loadingView;
    Surface primaryHandler;
    Surface secondaryHandler;
    private Timer bufferTimer;

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    void handleBufferTimeout(String url) {
        Logger.warn(TAG, "buffer timeout: " + url);
    }

    void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    void cancelBufferTimer() {
        if (bufferTimer != null) {
            bufferTimer.cancel();
            bufferTimer = null;
        }
    }

    void startProgressTimer() {
        Logger.debug(TAG, "progress timer started");
    }

    void postOnPlayStarted(int durationSeconds) {
        Logger.debug(TAG, "play started, duration " + durationSeconds + " s");
    }

    void markPlayStarted() {
        playStarted = true;
    }

    void updatePlayState() {
        isBuffering = false;
    }

    void notifyPrepared() {
        Logger.debug(TAG, "prepared");
    }
}
