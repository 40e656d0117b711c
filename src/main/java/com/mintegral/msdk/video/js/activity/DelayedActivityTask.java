package com.mintegral.msdk.video.js.activity;

/**
 * Runnable that, when run, calls the stored activity's onDelayedTask.
 */
final class DelayedActivityTask
    implements Runnable
{

    DelayedActivityTask(VideoWebViewActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        activity.onDelayedTask();
    }

    final VideoWebViewActivity activity;
}
