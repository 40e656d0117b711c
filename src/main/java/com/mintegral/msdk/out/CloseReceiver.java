/*
 * Broadcast receiver bound to one LoadingActivity that finishes that activity on any broadcast,
 * without reading the intent.
 */
package com.mintegral.msdk.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseReceiver extends BroadcastReceiver {

    final LoadingActivity activity;

    CloseReceiver(LoadingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
