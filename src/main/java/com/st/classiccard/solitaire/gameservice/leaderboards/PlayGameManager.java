/*
 * Wraps the Play Games leaderboards client. Sign-in state and the last known rank are read from
 * preferences at construction and written back asynchronously when they change. onConnected
 * creates the client, and onDisconnected or detach drop it; score submission, leaderboard display
 * and rank loading all do nothing while it is null. Rank loads finish in RankLoadListener, which
 * stores the new rank through updateRank and reports to the caller's RankCallback.
 */
package com.st.classiccard.solitaire.gameservice.leaderboards;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;
import com.st.classiccard.solitaire.R;

import unnamed.ActivityPresenter;
import unnamed.ActivityHost;

/**
 * PlayGame Services
 */
public class PlayGameManager extends ActivityPresenter {
    /**
     * Null until onConnected, and null again after onDisconnected or detach. Every public call
     * checks it first.
     */
    private LeaderboardsClient client;
    /**
     * Package-private so RankLoadListener can read the previous rank before updateRank replaces
     * it.
     */
    long lastRank = 0;
    private boolean signedIn = false;

    public PlayGameManager(final ActivityHost activity) {
        super(activity);
        initClient();
    }

    private void initClient() {
        // On first launch these default to rank 0 and signed out.
        lastRank = preferences.getLong("key_rank_leaderboard", 0L);
        signedIn = preferences.getBoolean("key_pgs_signed", false);
    }

    void updateRank(long rank) {
        // Writes only on a change. For example, with 12 stored, loading 12 writes nothing, while
        // loading 9 sets lastRank to 9 and persists it.
        if (rank != lastRank) {
            lastRank = rank;
            preferences.putLongAsync("key_rank_leaderboard", lastRank);
        }
    }

    public void autoSignIn() {
        // Only sets and persists the flag; no sign-in request is made here, and nothing in this
        // class sets it back to false.
        signedIn = true;
        preferences.putBooleanAsync("key_pgs_signed", signedIn);
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void submitSingleScore(boolean expert, long score) {
        if (client == null) {
            return;
        }
        // Expert single scores go to the t3 leaderboard and all others to t1.
        String leaderboardId = activity.getString(expert ? R.string.leaderboard_t3 : R.string.leaderboard_t1);
        client.submitScoreImmediate(leaderboardId, score);
    }

    public void onConnected(GoogleSignInAccount googleSignInAccount) {
        // Keeps the first client. An account passed here later is ignored until onDisconnected
        // clears it.
        if (client == null) {
            client = Games.getLeaderboardsClient(activity, googleSignInAccount);
        }

    }

    public void onDisconnected() {
        client = null;
    }

    public void submitTimeScore(boolean expert, long score) {
        if (client == null) {
            return;
        }
        // Time scores use the h leaderboards: h3 for expert, h1 otherwise.
        String leaderboardId = activity.getString(expert ? R.string.leaderboard_h3 : R.string.leaderboard_h1);
        client.submitScoreImmediate(leaderboardId, score);
    }

    public void showLeaderboardsView(int leaderboardId) {
        if (client != null) {
            // leaderboardId is a string resource id, and 0 means open the list of all
            // leaderboards. The two zeros select the daily time span and the public collection.
            Task<Intent> task = leaderboardId == 0
                    ? client.getAllLeaderboardsIntent()
                    : client.getLeaderboardIntent(activity.getString(leaderboardId), 0, 0);

            if (task != null) {
                task.addOnSuccessListener(new LaunchIntentSuccessListener(this))
                        .addOnFailureListener(new LogFailureListener(this));
            }
        }
    }

    /**
     * Loads the current player's rank on the time leaderboard (h3 for expert, h1 otherwise). With
     * no client, the callback is never called.
     */
    public void showLeaderboard(boolean expert, final RankCallback callback) {
        if (client != null) {
            String leaderboardId = activity.getString(expert ? R.string.leaderboard_h3 : R.string.leaderboard_h1);
            loadRank(leaderboardId, callback);
        }
    }

    private void loadRank(String leaderboardId, final RankCallback callback) {
        final RankLoadListener listener = new RankLoadListener(this, callback);
        // Reached only through showLeaderboard's null check, so client is set here; the zeros
        // again mean daily span and public collection.
        client.loadCurrentPlayerLeaderboardScore(leaderboardId, 0, 0)
                .addOnCompleteListener(listener);

    }

    @Override
    public void detach() {
        super.detach();
        // Dropping the client after super.detach turns later calls into no-ops until onConnected
        // runs again.
        client = null;
    }


}
