/*
 * Click listener, without debouncing, that sends event 104 with an empty payload through the
 * native end card view's event handler on every click.
 */
package com.mintegral.msdk.video.module;

import android.view.View;

final class NativeEndCardClickListener
    implements android.view.View.OnClickListener
{

    NativeEndCardClickListener(MintegralNativeEndCardView nativeEndCardView)
    {
        this.nativeEndCardView = nativeEndCardView;
    }

    public final void onClick(View view)
    {
        nativeEndCardView.eventHandler.sendEvent(104, "");
    }

    final MintegralNativeEndCardView nativeEndCardView;
}
