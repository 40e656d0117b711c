/* Stand-in for the Mintegral SDK's click-to-action view, video.module.MintegralClickCTAView (not served
   here): sends its clicks to its event handler and hides its image when it fails to load. */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ModuleEventHost;

public class MintegralClickCTAView extends FrameLayout {

    ModuleEventHost eventHandler;

    public MintegralClickCTAView(Context context) {
        super(context);
    }

    void onImageLoadFailed() {
        setVisibility(GONE);
    }
}
