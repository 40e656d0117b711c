/*
 * Launches the libGDX game activity: onCreate logs an open event, starts MoPub and AppsFlyer,
 * builds the touch gate and the presenter, checks the launch intent and turns on immersive mode.
 * Each lifecycle, back, result and focus callback is then forwarded to presenter, and every
 * ACTION_DOWN touch must first pass the gate.
 */
package com.st.classiccard.solitaire;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.appsflyer.AppsFlyerLib;
import com.badlogic.gdx.backends.android.AndroidApplication;

import unnamed.IntervalGate;
import unnamed.LauncherPresenter;
import unnamed.AppUtil;
import unnamed.EventLogger;

/**
 * 应用主入口
 */
public class AndroidLauncher extends AndroidApplication {
    /**
     * Built with 300L in onCreate and asked on each ACTION_DOWN; while isThrottled returns true,
     * that down event is dropped.
     */
    IntervalGate timer;
    LauncherPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_launcher);

        EventLogger.trackOpen();
        MainApp.initSdkForActivity(this);
        AppsFlyerLib.getInstance().startTracking(getApplication(), "YOUR_APPSFLYER_DEV_KEY");
        // Both fields must exist before any lifecycle callback runs, because onStart, onResume and
        // the rest dereference presenter without a null check.
        timer = new IntervalGate(300L);
        presenter = new LauncherPresenter(this);
        handleIntent(getIntent());
        AppUtil.setImmersiveActivity(this, true);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 防止快速连续点击
        boolean prevent = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the down event is checked, so the MOVE and UP events of a gesture whose down
            // got through are never blocked here.
            if (timer.isThrottled()) {
                prevent = true;
            }
        }
        // Returning false without calling super means neither the views nor the libGDX input
        // handler see the dropped down event.
        return prevent ? false : super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        presenter.onUserLeave();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish does not happen here and the presenter alone
        // decides what back does.
        presenter.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The same check as in onCreate, so a running activity that is relaunched with the extra
        // still logs the event.
        handleIntent(intent);
    }

    protected void handleIntent(Intent intent) {
        // A null intent or a missing extra counts as false, and nothing is logged.
        if (intent != null && intent.getBooleanExtra("challenge_sign", false)) {
            EventLogger.trackNoticeS();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        presenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus change, and presenter receives the same
        // hasFocus value.
        AppUtil.setImmersiveActivity(this, hasFocus);
        presenter.onWindowFocusChanged(hasFocus);
    }
}
