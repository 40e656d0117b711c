/*
 * Handles the result of a current-player score load. On success it reads the rank, stores it in
 * the manager when a score came back, and passes the previous and new ranks to the callback. A
 * failed task produces no callback at all.
 */
package com.st.classiccard.solitaire.gameservice.leaderboards;

import android.support.annotation.NonNull;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.snail.utilsdk.Logger;

class RankLoadListener implements OnCompleteListener<AnnotatedData<LeaderboardScore>> {

    final PlayGameManager manager;
    final RankCallback callback;

    RankLoadListener(PlayGameManager manager, RankCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onComplete(@NonNull Task<AnnotatedData<LeaderboardScore>> task) {
        if (task.isSuccessful()) {
            // Read before updateRank so the callback receives the old value; for example, with 15
            // stored and 8 loaded, the callback gets (15, 8).
            long lastRank = manager.lastRank;
            long curRank = 0;
            AnnotatedData<LeaderboardScore> result = task.getResult();

            // With no score, curRank stays 0 and the stored rank is left unchanged, so the
            // callback gets (lastRank, 0).
            if (result != null && result.get() != null) {
                LeaderboardScore score = result.get();
                curRank = score.getRank();
                manager.updateRank(curRank);
            }

            if (Logger.isDebug()) {
                Logger.d("PlayGameManager", "getRank:", task.toString(), ",last:" + lastRank, ",curRank:" + curRank);
            }
            if (callback != null) {
                callback.onRankResult(lastRank, curRank);
            }

        }
    }
}
