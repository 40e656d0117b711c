/*
 * Tracks total play time across sessions as the persisted duration plus the time since startTime.
 * It also keeps a persisted first-use flag that starts true until cleared.
 */
package unnamed;

public class GameTimer extends BaseGameController {
    private long startTime = System.currentTimeMillis();
    private boolean firstUse = true;
    private long duration = settings.getLong("key_game_timer_duration", 0);

    public GameTimer(DataManager playerData) {
        super(playerData);
        firstUse = settings.getBoolean("key_game_first_use", true);
    }

    /**
     * For example, a stored duration of 60000 ms plus 5000 ms since startTime gives 65000 ms.
     */
    private long getElapsedTime() {
        return System.currentTimeMillis() - startTime + duration;
    }

    public long getDuration() {
        return duration;
    }

    public void restartTimer() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Folds the elapsed time into duration. restartTimer must follow, or the next save counts the
     * same interval again.
     */
    public void saveTimer() {
        duration = getElapsedTime();
        settings.putLongAsync("key_game_timer_duration", duration);
    }

    public boolean isFirstUse() {
        return firstUse;
    }

    public void clearFirstUse() {
        firstUse = false;
        settings.putBooleanAsync("key_game_first_use", firstUse);
    }
}
