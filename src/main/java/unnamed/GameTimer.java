package unnamed;

/**
 * Holds total play time across sessions: the stored duration plus the time since startTime.
 */
public class GameTimer extends BaseGameController {
    private long startTime = System.currentTimeMillis();
    private boolean firstUse = true;
    private long duration = storage.getLongValue("key_game_timer_duration", 0);

    public GameTimer(PlayerData playerData) {
        super(playerData);
        firstUse = storage.getBooleanValue("key_game_first_use", true);
    }

    private long getElapsedTime() {
        // Example: 5000 ms since start plus 60000 stored gives 65000.
        return System.currentTimeMillis() - startTime + duration;
    }

    public long getDuration() {
        return duration;
    }

    public void restartTimer() {
        startTime = System.currentTimeMillis();
    }

    public void saveTimer() {
        // This adds the current span to duration, so call restartTimer afterwards or the next save
        // counts that span again.
        duration = getElapsedTime();
        storage.setLongValue("key_game_timer_duration", duration);
    }

    public boolean isFirstUse() {
        return firstUse;
    }

    public void clearFirstUse() {
        firstUse = false;
        storage.setBooleanValue("key_game_first_use", firstUse);
    }
}
