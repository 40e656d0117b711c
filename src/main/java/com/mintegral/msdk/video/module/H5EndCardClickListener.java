/*
 * Click listener that sends event 103 with an empty payload through the H5 end card view's event
 * handler, whichever view is clicked.
 */
package com.mintegral.msdk.video.module;

import android.view.View;

final class H5EndCardClickListener
    implements android.view.View.OnClickListener
{

    H5EndCardClickListener(MintegralH5EndCardView endCardView)
    {
        this.endCardView = endCardView;
    }

    public final void onClick(View view)
    {
        endCardView.eventHandler.sendEvent(103, "");
    }

    final MintegralH5EndCardView endCardView;
}
