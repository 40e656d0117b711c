/*
 * Click listener that sends event 1 with an empty payload through the video view's event handler
 * on each click.
 */
package com.mintegral.msdk.video.module;

import android.view.View;

final class VideoViewPlayListener
    implements android.view.View.OnClickListener
{

    VideoViewPlayListener(MintegralVideoView videoView)
    {
        this.videoView = videoView;
    }

    public final void onClick(View view)
    {
        videoView.eventHandler.sendEvent(1, "");
    }

    final MintegralVideoView videoView;
}
