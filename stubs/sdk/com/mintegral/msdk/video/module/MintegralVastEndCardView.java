/* Stand-in for the Mintegral SDK's VAST end card view, video.module.MintegralVastEndCardView (not served here): sends its
   clicks to its event handler. */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ModuleEventHost;

public class MintegralVastEndCardView extends FrameLayout {

    ModuleEventHost eventHandler;

    public MintegralVastEndCardView(Context context) {
        super(context);
    }
}
