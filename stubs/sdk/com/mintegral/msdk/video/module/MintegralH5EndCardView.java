/* Stand-in for the Mintegral SDK's HTML end card view, video.module.MintegralH5EndCardView (not served
   here): sends its clicks and page events to its event handler; here its own steps are only logged. */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.Logger;
import unnamed.ModuleEventHost;

public class MintegralH5EndCardView extends FrameLayout {

    private static final String TAG = "MintegralBaseView";

    ModuleEventHost eventHandler;
    boolean destroyed;

    public MintegralH5EndCardView(Context context) {
        super(context);
    }

    void showEndCard(int delayMillis) {
        setVisibility(VISIBLE);
    }

    void onLoadError() {
        Logger.debug(TAG, "end card load error");
    }

    void onLoadFinished() {
        Logger.debug(TAG, "end card loaded");
    }

    void handleDelay(int delayMillis) {
        Logger.debug(TAG, "end card delay " + delayMillis + " ms");
    }
}
