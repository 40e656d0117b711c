/*
 * Runnable that adds the keep-screen-on flag to the activity window so the display stays awake,
 * the reverse of ClearKeepScreenOnRunnable.
 */
package com.ironsource.sdk.controller;

import android.view.WindowManager;

class KeepScreenOnRunnable implements Runnable {

    final ControllerActivity activity;

    KeepScreenOnRunnable(ControllerActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
