/*
 * Runnable that checks the activity's JS bridge status when run: status 0 calls notifyError with
 * -1 and a load timeout message, and any other status sets loadStatus to -3 instead.
 */
package com.mintegral.msdk.video.js.activity;

final class WebViewLoadTimeoutTask
    implements Runnable
{

    WebViewLoadTimeoutTask(VideoWebViewActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        if(activity.getJsBridge().getStatus() == 0)
        {
            activity.notifyError(-1, "WebView load timeout");
            return;
        } else
        {
            activity.loadStatus = -3;
            return;
        }
    }

    final VideoWebViewActivity activity;
}
