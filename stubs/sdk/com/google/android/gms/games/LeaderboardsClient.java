/*
 * Stand-in for Play Games' LeaderboardsClient (not served here): scores are kept in memory for
 * this process, per leaderboard id, and only this device's player is on the boards. Leaderboard
 * screens are plain Intents; a board's Intent names its leaderboard id.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardsClient {
    private static final Map<String, List<Long>> SCORES = new HashMap<>();

    LeaderboardsClient() {
    }

    public void submitScoreImmediate(String leaderboardId, long score) {
        synchronized (SCORES) {
            List<Long> scores = SCORES.get(leaderboardId);
            if (scores == null) {
                scores = new ArrayList<>();
                SCORES.put(leaderboardId, scores);
            }
            scores.add(score);
        }
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent());
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan, int collection) {
        return Tasks.forResult(new Intent().putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId,
            int timeSpan, int collection) {
        final long rank;
        synchronized (SCORES) {
            List<Long> scores = SCORES.get(leaderboardId);
            // Players are ranked, not submissions: the current player is the only player with
            // scores here, so any score puts them first. No score gives no LeaderboardScore.
            rank = scores == null || scores.isEmpty() ? 0 : 1;
        }
        LeaderboardScore score = null;
        if (rank > 0) {
            score = new LeaderboardScore() {
                @Override
                public long getRank() {
                    return rank;
                }
            };
        }
        return Tasks.forResult(new AnnotatedData<>(score));
    }
}
