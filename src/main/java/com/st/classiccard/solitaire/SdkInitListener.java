package com.st.classiccard.solitaire;

import android.content.Context;

import com.mopub.common.SdkInitializationListener;

/**
 * MoPub has finished initialising: the app counts as ready, and a waiting presenter is told.
 */
class SdkInitListener implements SdkInitializationListener {
    final MainApp app;
    final Context context;

    SdkInitListener(MainApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onInitializationFinished() {
        app.initialized = true;
        if (app.readyCallback != null) {
            app.readyCallback.onReady();
        }
    }
}
