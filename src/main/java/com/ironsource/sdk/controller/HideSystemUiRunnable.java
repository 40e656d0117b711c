/*
 * Runnable that sets the activity window's decor-view system UI visibility from the activity's
 * SYSTEM_UI_FLAGS, passed through UiVisibilityUtils.
 */
package com.ironsource.sdk.controller;

import unnamed.UiVisibilityUtils;

class HideSystemUiRunnable implements Runnable {
  final OpenUrlActivity activity;

  HideSystemUiRunnable(OpenUrlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.getWindow().getDecorView().setSystemUiVisibility(UiVisibilityUtils.getSystemUiFlags(activity.SYSTEM_UI_FLAGS));
  }
}
