/*
 * Runnable that sets the activity's decor view system UI visibility to the flags UiVisibilityUtils
 * derives from the activity's uiVisibilityMode.
 */
package com.ironsource.sdk.controller;

import unnamed.UiVisibilityUtils;

class ImmersiveModeRunnable implements Runnable {

    final ControllerActivity activity;

    ImmersiveModeRunnable(ControllerActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.getWindow().getDecorView().setSystemUiVisibility(UiVisibilityUtils.getSystemUiFlags
                (activity.uiVisibilityMode));
    }

}
