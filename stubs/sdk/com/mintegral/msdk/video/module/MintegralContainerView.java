/* Stand-in for the Mintegral SDK's container view, video.module.MintegralContainerView (not served here):
   lays its ad views out again when told to refresh. */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

public class MintegralContainerView extends FrameLayout {

    public MintegralContainerView(Context context) {
        super(context);
    }

    void refreshView() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
