/* Stand-in for the Mintegral SDK's video view, video.module.MintegralVideoView (not served here): sends
   its clicks to its event handler; its player tells whether the video plays. */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.widget.FrameLayout;

import com.mintegral.msdk.playercommon.VideoFeedsPlayer;

import unnamed.ModuleEventHost;

public class MintegralVideoView extends FrameLayout {

    ModuleEventHost eventHandler;
    final VideoFeedsPlayer playbackState = new VideoFeedsPlayer();

    public MintegralVideoView(Context context) {
        super(context);
    }
}
