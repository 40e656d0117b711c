/*
 * Runnable that, when run, asks the board's screen to refresh itself.
 */
package unnamed;

class ScreenRefreshTask implements Runnable {
    final Board table;

    ScreenRefreshTask(Board table) {
        this.table = table;
    }

    @Override public void run() {
        table.screen.refresh();
    }
}
