/*
 * Runnable that clears the activity window's keep-screen-on flag so the display can sleep again,
 * undoing KeepScreenOnRunnable.
 */
package com.ironsource.sdk.controller;

import android.view.WindowManager;

class ClearKeepScreenOnRunnable implements Runnable {

    final ControllerActivity activity;

    ClearKeepScreenOnRunnable(ControllerActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
