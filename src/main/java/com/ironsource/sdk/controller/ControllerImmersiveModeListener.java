/*
 * Reacts to system UI visibility changes on the controller activity. When neither the
 * immersive-sticky nor the hide-navigation flag is set any more, it requeues the activity's
 * hideBarRunnable on hideBarHandler after a 500 ms delay.
 */
package com.ironsource.sdk.controller;

import android.view.View;

class ControllerImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {

    final ControllerActivity activity;

    ControllerImmersiveModeListener(ControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // system bars became visible again: reschedule the delayed task
        if ((visibility & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0) {
            // The pending callback is removed first so that only one hide task stays queued;
            // repeated visibility changes restart the 500 ms wait instead of stacking several
            // runs.
            activity.hideBarHandler.removeCallbacks
                    (activity.hideBarRunnable);
            activity.hideBarHandler.
                    postDelayed(activity.hideBarRunnable, 500L);
        }
    }
}
