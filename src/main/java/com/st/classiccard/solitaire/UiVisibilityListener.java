package com.st.classiccard.solitaire;

import android.view.View;

import unnamed.AppUtil;

/**
 * The system bars came back (a swipe, a dialog): immersive mode is applied again.
 */
class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final AndroidLauncher launcher;

    UiVisibilityListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        AppUtil.setImmersiveActivity(launcher, true);
    }
}
