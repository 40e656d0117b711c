/*
 * Debounced click handler for the VAST end card view, where each click the base class accepts
 * sends event 108 with an empty payload.
 */
package com.mintegral.msdk.video.module;

import com.mintegral.msdk.widget.DebouncedClickListener;

final class VastEndCardActionListener extends DebouncedClickListener
{

    VastEndCardActionListener(MintegralVastEndCardView endCardView)
    {
        this.endCardView = endCardView;
    }

    @Override
    protected final void onDebouncedClick()
    {
        endCardView.eventHandler.sendEvent(108, "");
    }

    final MintegralVastEndCardView endCardView;
}
