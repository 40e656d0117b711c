package com.st.classiccard.solitaire.gameservice.leaderboards;

/**
 * onRankLoaded receives the stored previous rank and the newly loaded one. The new rank is 0 when
 * no score came back.
 */
public interface RankCallback {
    void onSignedIn();
    void onLeaderboardResult(int code);
    void onRankLoaded(long lastRank, long curRank);
}
