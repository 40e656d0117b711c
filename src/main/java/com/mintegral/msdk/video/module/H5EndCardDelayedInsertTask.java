/*
 * Runnable that, when run, logs a debug message and passes the stored delay to the end card view's
 * handleDelay.
 */
package com.mintegral.msdk.video.module;

import unnamed.Logger;

final class H5EndCardDelayedInsertTask
    implements Runnable
{

    H5EndCardDelayedInsertTask(MintegralH5EndCardView endCardView, int delaySeconds)
    {
        this.endCardView = endCardView;
        this.delaySeconds = delaySeconds;
    }

    public final void run()
    {
        Logger.debug("MintegralBaseView", "endcard \u52A0\u8F7D\u7B49\u5F85\u7ED3\u675F \u5F00\u59CB\u63D2\u5165\u6570\u636E\u5E93");
        // The delay is kept in seconds and converted here, so 3 seconds passes 3000 milliseconds.
        endCardView.handleDelay(delaySeconds * 1000);
    }

    final int delaySeconds;
    final MintegralH5EndCardView endCardView;
}
