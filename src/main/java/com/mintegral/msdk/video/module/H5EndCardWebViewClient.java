package com.mintegral.msdk.video.module;

import android.webkit.WebView;

import unnamed.Logger;
import unnamed.BaseWebViewClient;

final class H5EndCardWebViewClient extends BaseWebViewClient
{

    H5EndCardWebViewClient(MintegralH5EndCardView mintegralh5endcardview)
    {
        endCardView = mintegralh5endcardview;
    }

    @Override
    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        super.onReceivedError(webview, i, s, s1);
        // Callbacks that arrive after the view is destroyed send no events.
        if(!endCardView.destroyed)
        {
            Logger.debug("MintegralBaseView", (new StringBuilder("onReceivedError,url:")).append(s1).toString());
            // The payload is the error code plus the literal text "description", e.g. -2 gives
            // "-2description". The description s is not included.
            endCardView.eventHandler.sendEvent(102, (new StringBuilder()).append(i).append("description").toString());
            endCardView.onLoadError();
        }
    }

    @Override
    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        if(!endCardView.destroyed)
        {
            // onLoadFinished runs before event 100 is sent.
            endCardView.onLoadFinished();
            Logger.debug("MintegralBaseView", (new StringBuilder("onPageFinished,url:")).append(s).toString());
            endCardView.eventHandler.sendEvent(100, "");
        }
    }

    final MintegralH5EndCardView endCardView;
}
