package com.ironsource.sdk.controller;

import android.view.View;

class OpenUrlImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
  final OpenUrlActivity activity;

  OpenUrlImmersiveModeListener(OpenUrlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSystemUiVisibilityChange(int visibility) {
    // When neither immersive-sticky nor hide-navigation is set, hide the system UI again shortly.
    if ((visibility & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0) {
      // Dropping the pending hide first keeps only one queued, and restarts the 500 ms delay on
      // every change.
      activity.handler.removeCallbacks(activity.hideSystemUiRunnable);
      activity.handler.postDelayed(activity.hideSystemUiRunnable, 500L);
    }
  }
}
