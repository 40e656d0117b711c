package com.mintegral.msdk.playercommon;

/**
 * Player event callbacks; onSizeChanged receives two ints, i and j.
 */
public interface VideoPlayerListener {
    void onLoadUrl(final String s);

    void onPause();

    void onPlayStart();

    void onPlayError(final String s);

    void onProgress(final int i);

    void onSourceChanged(final String s);

    void onSizeChanged(final int i, final int j);
}
