/*
 * Receives the Intent from a successful leaderboard task and starts it from the manager's activity
 * for a result, using request code 5001.
 */
package com.st.classiccard.solitaire.gameservice.leaderboards;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

class LaunchIntentSuccessListener implements OnSuccessListener {
    final PlayGameManager manager;

    LaunchIntentSuccessListener(PlayGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the task's result is an Intent; any other type throws
        // ClassCastException.
        startIntent((Intent) o);
    }

    public void startIntent(Intent intent) {
        // With no activity attached, the intent is dropped without notice, and any exception
        // raised while starting it is swallowed.
        if (manager.activity != null) {
            try {
                manager.activity.startActivityForResult(intent, 5001);
            } catch (Exception e) {
            }
        }
    }
}
