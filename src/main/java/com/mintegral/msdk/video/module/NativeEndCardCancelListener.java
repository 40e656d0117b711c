package com.mintegral.msdk.video.module;

import com.mintegral.msdk.widget.DebouncedClickListener;

final class NativeEndCardCancelListener extends DebouncedClickListener
{

    NativeEndCardCancelListener(MintegralNativeEndCardView nativeEndCardView)
    {
        this.nativeEndCardView = nativeEndCardView;
    }

    /**
     * Sends event 105, the same event the close and skip listeners send.
     */
    @Override
    protected final void onDebouncedClick()
    {
        nativeEndCardView.eventHandler.sendEvent(105, "");
    }

    final MintegralNativeEndCardView nativeEndCardView;
}
