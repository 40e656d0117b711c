/* Stand-in for the Mintegral SDK's native end card view, video.module.MintegralNativeEndCardView (not served here): sends its
   clicks to its event handler. */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ModuleEventHost;

public class MintegralNativeEndCardView extends FrameLayout {

    ModuleEventHost eventHandler;

    public MintegralNativeEndCardView(Context context) {
        super(context);
    }
}
