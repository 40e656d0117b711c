package com.mintegral.msdk.video.module;

import android.view.View;

final class VideoViewTapListener
    implements android.view.View.OnClickListener
{

    VideoViewTapListener(MintegralVideoView mintegralvideoview)
    {
        videoView = mintegralvideoview;
    }

    public final void onClick(View view)
    {
        int i;
        // The payload reflects the state at tap time: 1 while playing, 2 otherwise.
        if(videoView.playbackState.isPlaying())
            i = 1;
        else
            i = 2;
        videoView.eventHandler.sendEvent(5, Integer.valueOf(i));
    }

    final MintegralVideoView videoView;
}
