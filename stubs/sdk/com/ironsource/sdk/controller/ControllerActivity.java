/* Stand-in for the IronSource SDK's sdk.controller.ControllerActivity (not served here): the activity that
   shows an ad, hiding the system bars again 500 ms after they appear. */
package com.ironsource.sdk.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ControllerActivity extends Activity {

    final Handler hideBarHandler = new Handler(Looper.getMainLooper());
    final Runnable hideBarRunnable = new ImmersiveModeRunnable(this);
    int uiVisibilityMode = 1;
}
