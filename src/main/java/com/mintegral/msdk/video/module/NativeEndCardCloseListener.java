package com.mintegral.msdk.video.module;

import com.mintegral.msdk.widget.DebouncedClickListener;

final class NativeEndCardCloseListener extends DebouncedClickListener
{

    NativeEndCardCloseListener(MintegralNativeEndCardView nativeEndCardView)
    {
        this.nativeEndCardView = nativeEndCardView;
    }

    /**
     * Sends event 105, the same event the skip and cancel listeners send.
     */
    @Override
    protected final void onDebouncedClick()
    {
        nativeEndCardView.eventHandler.sendEvent(105, "");
    }

    final MintegralNativeEndCardView nativeEndCardView;
}
