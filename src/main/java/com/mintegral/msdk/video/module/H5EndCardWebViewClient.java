/*
 * WebView client for the H5 end card that, after the base client's own handling, forwards load
 * errors and page completion to the view. Errors send event 102 and then call onLoadError, and a
 * finished page calls onLoadFinished and then sends event 100.
 */
package com.mintegral.msdk.video.module;

import android.webkit.WebView;

import unnamed.Logger;
import unnamed.BaseWebViewClient;

final class H5EndCardWebViewClient extends BaseWebViewClient
{

    H5EndCardWebViewClient(MintegralH5EndCardView endCardView)
    {
        this.endCardView = endCardView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Once the view's destroyed flag is set, callbacks still reach the base client, but no
        // event is sent and no view method is called.
        if(!endCardView.destroyed)
        {
            Logger.debug("MintegralBaseView", "onReceivedError,url:" + failingUrl);
            // The payload is the error code plus the literal text "description", e.g. -2 gives
            // "-2description". The description is not included.
            endCardView.eventHandler.sendEvent(102, errorCode + "description");
            endCardView.onLoadError();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        if(!endCardView.destroyed)
        {
            // onLoadFinished runs before event 100 is sent.
            endCardView.onLoadFinished();
            Logger.debug("MintegralBaseView", "onPageFinished,url:" + url);
            endCardView.eventHandler.sendEvent(100, "");
        }
    }

    final MintegralH5EndCardView endCardView;
}
