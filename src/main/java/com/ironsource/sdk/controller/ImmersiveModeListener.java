package com.ironsource.sdk.controller;

import android.view.View;

class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
  final OpenUrlActivity activity;

  ImmersiveModeListener(OpenUrlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSystemUiVisibilityChange(int visibility) {
    // When neither immersive-sticky nor hide-navigation is set, hide the system UI again shortly.
    if ((visibility & 0x1002) == 0) {
      // Dropping the pending hide first keeps only one queued, and restarts the 500 ms delay on
      // every change.
      activity.handler.removeCallbacks(activity.hideSystemUiRunnable);
      activity.handler.postDelayed(activity.hideSystemUiRunnable, 500L);
    }
  }
}
