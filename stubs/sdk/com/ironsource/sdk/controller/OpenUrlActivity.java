/* Stand-in for the IronSource SDK's sdk.controller.OpenUrlActivity (not served here): the in-app browser
   activity, hiding the system bars again 500 ms after they appear. */
package com.ironsource.sdk.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OpenUrlActivity extends Activity {

    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable hideSystemUiRunnable = new HideSystemUiRunnable(this);
    int SYSTEM_UI_FLAGS = 1;
}
