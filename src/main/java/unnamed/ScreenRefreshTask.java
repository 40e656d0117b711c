package unnamed;

/**
 * Each run refreshes the table's current screen at that moment.
 */
class ScreenRefreshTask implements Runnable {
    final Game2 table;

    ScreenRefreshTask(Game2 table) {
        this.table = table;
    }

    @Override public void run() {
        table.screen.refresh();
    }
}
