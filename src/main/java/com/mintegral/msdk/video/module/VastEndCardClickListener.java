/*
 * Click listener, without debouncing, that sends event 104 with an empty payload through the VAST
 * end card view's event handler, as the native end card's click listener does.
 */
package com.mintegral.msdk.video.module;

import android.view.View;

final class VastEndCardClickListener
    implements android.view.View.OnClickListener
{

    VastEndCardClickListener(MintegralVastEndCardView endCardView)
    {
        this.endCardView = endCardView;
    }

    public final void onClick(View view)
    {
        endCardView.eventHandler.sendEvent(104, "");
    }

    final MintegralVastEndCardView endCardView;
}
