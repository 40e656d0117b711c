package com.mintegral.msdk.video.module;

import com.mintegral.msdk.widget.DebouncedClickListener;

final class ClickCtaTimeoutTask extends DebouncedClickListener
{

    ClickCtaTimeoutTask(MintegralClickCTAView clickCtaView)
    {
        this.clickCtaView = clickCtaView;
    }

    /**
     * Acts as a debounced click handler: each accepted click sends event 105, like the native end
     * card tasks.
     */
    @Override
    protected final void onDebouncedClick()
    {
        clickCtaView.eventHandler.sendEvent(105, "");
    }

    final MintegralClickCTAView clickCtaView;
}
