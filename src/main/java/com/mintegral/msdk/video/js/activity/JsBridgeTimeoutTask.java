/*
 * Runnable that checks the activity's JS bridge status when run: status 0 calls notifyError with
 * -3 and a timeout message, and any other status sets loadStatus to -4 instead.
 */
package com.mintegral.msdk.video.js.activity;

final class JsBridgeTimeoutTask
    implements Runnable
{

    JsBridgeTimeoutTask(VideoWebViewActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        if(activity.getJsBridge().getStatus() == 0)
        {
            activity.notifyError(-3, "JS bridge connect timeout");
            return;
        } else
        {
            activity.loadStatus = -4;
            return;
        }
    }

    final VideoWebViewActivity activity;
}
