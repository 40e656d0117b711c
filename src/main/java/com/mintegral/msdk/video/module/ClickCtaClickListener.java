package com.mintegral.msdk.video.module;

import com.mintegral.msdk.widget.DebouncedClickListener;

final class ClickCtaClickListener extends DebouncedClickListener
{

    ClickCtaClickListener(MintegralClickCTAView clickCtaView)
    {
        this.clickCtaView = clickCtaView;
    }

    /**
     * Acts as a debounced click handler: each accepted click sends event 105, like the native end
     * card listeners.
     */
    @Override
    protected final void onDebouncedClick()
    {
        clickCtaView.eventHandler.sendEvent(105, "");
    }

    final MintegralClickCTAView clickCtaView;
}
