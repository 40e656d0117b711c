package com.mintegral.msdk.video.module;

import com.mintegral.msdk.widget.DebouncedClickListener;

final class NativeEndCardCloseTask extends DebouncedClickListener
{

    NativeEndCardCloseTask(MintegralNativeEndCardView nativeEndCardView)
    {
        this.nativeEndCardView = nativeEndCardView;
    }

    /**
     * Sends event 105, the same event the skip and cancel tasks send.
     */
    @Override
    protected final void onDebouncedClick()
    {
        nativeEndCardView.eventHandler.sendEvent(105, "");
    }

    final MintegralNativeEndCardView nativeEndCardView;
}
