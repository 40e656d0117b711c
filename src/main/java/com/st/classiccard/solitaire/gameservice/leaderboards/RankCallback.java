package com.st.classiccard.solitaire.gameservice.leaderboards;

/**
 * onChanged: the player is signed in and online, the rank is being loaded. onRankResult(code): no
 * rank, 1 when not signed in, 2 when offline. onRankResult(lastRank, curRank) receives the stored
 * previous rank and the newly loaded one. The new rank is 0 when no score came back.
 */
public interface RankCallback {
    void onChanged();
    void onRankResult(int code);
    void onRankResult(long lastRank, long curRank);
}
