/*
 * Click listener that sends event 2 with an empty payload through the video view's event handler
 * on each click.
 */
package com.mintegral.msdk.video.module;

import android.view.View;

final class VideoViewClickListener
    implements android.view.View.OnClickListener
{

    VideoViewClickListener(MintegralVideoView videoView)
    {
        this.videoView = videoView;
    }

    public final void onClick(View view)
    {
        videoView.eventHandler.sendEvent(2, "");
    }

    final MintegralVideoView videoView;
}
