package unnamed;

import android.util.Log;

import com.snail.utilsdk.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatisticsManager extends BaseGameController {

    private int winnerNums = 0;
    private int totalNums = 0;
    private long bestScore = 0;
    private boolean enabled = true;
    private Stats statsOne = new Stats(1);
    private Stats statsThree = new Stats(1);
    private List pendingTasks = Collections
            .synchronizedList(new ArrayList());
    private List finishedTasks = Collections
            .synchronizedList(new ArrayList());
    private StringBuilder logBuilder = new StringBuilder();

    public static class Stats {
        public int version = 0;
        public int wins = 0;
        public int plays = 0;
        public boolean isNewMinMoves = false;
        public boolean isNewMinTime = false;
        public boolean isNewBest = false;
        public boolean isNewBestStreak = false;
        public long totalScore = 0;
        // highest score reached so far
        public long bestScore = 0;
        // shortest time of a won game
        public long minTime = 0;
        // fewest moves of a won game
        public long minMoves = 0;
        // current run of consecutive wins
        public int streak = 0;
        public int bestStreak = 0;

        public Stats(int version){
            this.version = version;
        }

        @Override
        public String toString() {
            // Field order here must match the indices read in fromString. Note that bestStreak
            // comes before streak, unlike the field declarations.
            return version + "," + wins + "," + plays + "," + totalScore + "," + bestScore + "," + minTime + "," + minMoves + "," + bestStreak + "," + streak;
        }

        public void addWin(long score) {
            wins++;
            streak++;

            totalScore += score;

            // Streak grows by one per win, so it can pass bestStreak by at most one. Incrementing
            // therefore equals setting bestStreak to streak: bestStreak 3, streak 3, win gives
            // streak 4 and bestStreak 4.
            isNewBestStreak = streak > bestStreak;
            if (isNewBestStreak) {
                bestStreak++;
            }
        }

        public void resetStreak() {
            streak = 0;
        }

        /**
         * Increment the number of games played
         */
        public void incrementPlays() {
            plays++;
        }

        /**
         * Update the best score, marking this one if it's the best so far.
         * Returns true if the given score was the new best score
         *
         * @param score
         * @return
         */
        public boolean updateBest(long score) {
            // Negative scores count as 0, which never beats a bestScore of 0.
            score = (score > 0) ? score : 0;
            isNewBest = (score > bestScore);
            if (isNewBest) {
                bestScore = score;
            }
            return isNewBest;
        }

        /**
         * Update the minimum time, marking this one if it's the best so far.
         * Returns true if the given time was the new minimum time
         *
         * @param elapsedMillis
         * @return
         */
        public boolean updateMinTime(long elapsedMillis) {
            // A minTime of 0 means no win recorded yet, so the first value is always taken.
            isNewMinTime = minTime == 0 || elapsedMillis < minTime;
            if (isNewMinTime) {
                minTime = elapsedMillis;
            }
            return isNewMinTime;
        }

        /**
         * Update the minimum move count, marking this one if it's the best so far.
         * Returns true if the given count was the new minimum move count
         *
         * @param moveCount
         * @return
         */
        public boolean updateMinMoves(long moveCount) {
            // A minMoves of 0 means no win recorded yet, so the first count is always taken.
            isNewMinMoves = minMoves == 0 || moveCount < minMoves;
            if (isNewMinMoves) {
                minMoves = moveCount;
            }
            return isNewMinMoves;
        }

        public void fromString(String statisticsString) {
            // Null or empty input leaves every field as it was.
            if (statisticsString != null && !statisticsString.isEmpty()) {
                String[] strings = statisticsString.split(",");
                try {
                    version = Integer.valueOf(strings[0]);
                    wins = Integer.valueOf(strings[1]);
                    plays = Integer.valueOf(strings[2]);
                    totalScore = Long.valueOf(strings[3]);
                    bestScore = Long.valueOf(strings[4]);
                    minTime = Long.valueOf(strings[5]);
                    minMoves = Long.valueOf(strings[6]);
                    bestStreak = Integer.valueOf(strings[7]);
                    streak = Integer.valueOf(strings[8]);
                } catch (Exception e) {
                    wins = 0;
                    plays = 0;
                    totalScore = 0;
                    bestScore = 0;
                    minTime = 0;
                    minMoves = 0;
                    bestStreak = 0;
                    streak = 0;
                    Log.d("DataStatisticsManager", e.getMessage() + "");
                }
            }
        }
    }

    public StatisticsManager(DataManager playerData) {
        super(playerData);
        loadCounters();
    }

    /**
     * Records the finished game in the statistics of its mode and saves them in the background.
     *
     * @return
     */
    public Stats updateStatistics(final GameState request) {
        boolean isThree;
        Stats stats = null;
        isThree = request.isThreeMode();
        if (isThree) {
            stats = statsThree;
        } else {
            stats = statsOne;
        }
        stats.incrementPlays();
        // Only a finished (won) game counts as a win. Any other game breaks the streak.
        if (request.isFinished) {
            stats.updateBest(request.computeScore());
            stats.updateMinTime(request.elapsedMillis);
            stats.updateMinMoves(request.moveCount);
            stats.addWin(request.computeScore());
            // mark the request when it set a new best score
            if (stats.isNewBest){
                request.newRecord = 1L;
            }
        } else {
            stats.resetStreak();
        }
        // The task keeps this same Stats object, not a copy. Its text is built when the task runs,
        // not now.
        BackgroundExecutor.post(new SaveTask(this, stats, isThree, request));
        return stats;
    }

    public Stats selectStats(boolean isThree) {
        return isThree ? statsThree : statsOne;
    }

    private void loadCounters() {
        winnerNums = settings.getInt("key_winner_nums", 0);
        totalNums = settings.getInt("key_total_nums", 0);
        bestScore = settings.getInt("key_best_score", 0);
        loadStatistics();
    }

    private void loadStatistics() {
        String statisticsOneString = settings.getString("key_statistics_one", "");
        // Only mode one falls back to the stored counters. Mode three stays at zero when nothing
        // is saved.
        if (statisticsOneString.isEmpty()) {
            // nothing saved yet: seed from the stored counters
            statsOne.plays = totalNums;
            statsOne.wins = winnerNums;
            statsOne.bestScore = bestScore;
        } else {
            statsOne.fromString(statisticsOneString);
        }

        String statisticsThreeString = settings.getString("key_statistics_three", "");
        statsThree.fromString(statisticsThreeString);
        if (Logger.isEnabled()) {
            Logger.d("DataStatisticsManager", "initStatistics:" + statsOne.toString() + "-----" + statsThree.toString());
        }
    }

    /***
     * Saves the given statistics under the key of their mode.
     */
    final void saveStatistics(Stats stats, boolean isThree) {
        // Keys must match the ones read in loadStatistics, or saved statistics are never loaded
        // back.
        String statsString = stats.toString();
        if (isThree) {
            settings.putStringAsync("key_statistics_three", statsString);
        } else {
            settings.putStringAsync("key_statistics_one", statsString);
        }
        if (Logger.isEnabled()) {
            Logger.d("DataStatisticsManager", "saveStatistics:", stats.toString(), ",isThree:" + isThree);
        }
    }

}
