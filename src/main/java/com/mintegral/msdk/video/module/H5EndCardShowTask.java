/*
 * Runnable that, when run, calls the H5 end card view's showEndCard with 0.
 */
package com.mintegral.msdk.video.module;

final class H5EndCardShowTask
    implements Runnable
{

    H5EndCardShowTask(MintegralH5EndCardView endCardView)
    {
        this.endCardView = endCardView;
    }

    public final void run()
    {
        endCardView.showEndCard(0);
    }

    final MintegralH5EndCardView endCardView;
}
