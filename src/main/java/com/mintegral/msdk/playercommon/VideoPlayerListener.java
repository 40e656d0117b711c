/*
 * Callbacks a video player uses to report URL loads, pause, start, errors, progress, source
 * changes and size changes.
 */
package com.mintegral.msdk.playercommon;

/**
 * Player event callbacks.
 */
public interface VideoPlayerListener {
    void onLoadUrl(final String url);

    void onPause();

    void onPlayStart();

    void onPlayError(final String message);

    void onProgress(final int progress);

    void onSourceChanged(final String source);

    void onSizeChanged(final int width, final int height);
}
