/*
 * Logs the message of a failed leaderboard-intent request under the PlayGameManager tag; the
 * failure is not retried and the user is not told.
 */
package com.st.classiccard.solitaire.gameservice.leaderboards;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class LogFailureListener implements OnFailureListener {

    final PlayGameManager manager;

    LogFailureListener(PlayGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.d("PlayGameManager", "showLeaderboard:" + e.getMessage());
    }
}
