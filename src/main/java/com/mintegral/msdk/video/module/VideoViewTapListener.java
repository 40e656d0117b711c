/*
 * Click listener that reports the video view's playback state through event 5 on each click.
 */
package com.mintegral.msdk.video.module;

import android.view.View;

final class VideoViewTapListener
    implements android.view.View.OnClickListener
{

    VideoViewTapListener(MintegralVideoView videoView)
    {
        this.videoView = videoView;
    }

    public final void onClick(View view)
    {
        int playState;
        // The payload is an int rather than a string: 1 while playing and 2 in any other state.
        if(videoView.playbackState.isPlaying())
            playState = 1;
        else
            playState = 2;
        videoView.eventHandler.sendEvent(5, playState);
    }

    final MintegralVideoView videoView;
}
