package unnamed;

/**
 * Posted by updateStatistics after it changes the stats, so the write to settings runs on the
 * background executor rather than during the update.
 */
class SaveTask implements Runnable {

    final StatisticsManager owner;

    final StatisticsManager.Stats stats;

    /**
     * True stores the stats under the three-mode key, false under the one-mode key.
     */
    final boolean isThree;

    final GameState request;

    SaveTask(StatisticsManager statisticsManager, StatisticsManager.Stats stats, boolean isThree, GameState request) {
        owner = statisticsManager;
        this.stats = stats;
        this.isThree = isThree;
        this.request = request;
    }

    @Override
    public void run() {
        owner.saveStatistics(stats, isThree);
        if (request.hasUndone) {

        }
    }
}
