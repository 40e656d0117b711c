/* Stand-in for Play Games' LeaderboardScore (not served here). */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    long getRank();
}
