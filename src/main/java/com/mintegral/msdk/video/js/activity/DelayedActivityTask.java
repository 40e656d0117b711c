package com.mintegral.msdk.video.js.activity;

/**
 * Runnable that, when run, passes the stored activity to VideoWebViewActivity.access$2500.
 */
final class DelayedActivityTask
    implements Runnable
{

    DelayedActivityTask(VideoWebViewActivity videowebviewactivity)
    {
        activity = videowebviewactivity;
    }

    public final void run()
    {
        VideoWebViewActivity.access$2500(activity);
    }

    final VideoWebViewActivity activity;
}
