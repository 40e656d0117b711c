package com.mintegral.msdk.video.js.activity;

/**
 * Runnable that, when run, calls the stored activity's onDelayedTask.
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
        activity.onDelayedTask();
    }

    final VideoWebViewActivity activity;
}
