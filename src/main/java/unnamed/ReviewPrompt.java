/*
 * Keeps the state of the review prompt: whether the player reviewed, how often they refused, and
 * when they last refused. Each value is loaded from settings at construction and saved
 * asynchronously when it changes.
 */
package unnamed;

public class ReviewPrompt extends BaseGameController {
    private long timerDuration;
    private long refusedLastTime;
    private int refusedTimes;

    private boolean reviewSuccessful = false;

    private long createdTime = System.currentTimeMillis();


    public ReviewPrompt(DataManager playerData) {
        super(playerData);
        loadState();
    }

    private void loadState() {
        reviewSuccessful = settings.getBoolean("key_gp_reviews_suc", false);
        refusedTimes = settings.getInt("key_gp_refused_times", 0);
        refusedLastTime = settings.getLong("key_gp_refused_last", 0);
        // Reads the key GameTimer writes, as a snapshot taken at construction that later saves do
        // not update.
        timerDuration = settings.getLong("key_game_timer_duration", 0);
    }


    public boolean isReviewSuccessful() {
        return reviewSuccessful;
    }

    public void markReviewSuccess() {
        reviewSuccessful = true;
        settings.putBooleanAsync("key_gp_reviews_suc", true);
    }

    public int getRefusedTimes() {
        return refusedTimes;
    }

    /**
     * Bumps the count and stamps the current time in milliseconds. For example, a second refusal
     * stores 2 together with now.
     */
    public void recordRefusal() {
        refusedTimes++;
        refusedLastTime = System.currentTimeMillis();
        settings.putIntAsync("key_gp_refused_times", refusedTimes);
        settings.putLongAsync("key_gp_refused_last", refusedLastTime);
    }

    public long getRefusedLastTime() {
        return refusedLastTime;
    }
}
