package unnamed;

public class ReviewPrompt extends BaseGameController {
    private long timerDuration;
    private long refusedLastTime;
    private int refusedTimes;

    private boolean reviewSuccessful = false;

    private long createdTime = System.currentTimeMillis();


    public ReviewPrompt(PlayerData playerData) {
        super(playerData);
        loadState();
    }

    private void loadState() {
        reviewSuccessful = storage.getBooleanValue("key_gp_reviews_suc", false);
        refusedTimes = storage.getIntValue("key_gp_refused_times", 0);
        refusedLastTime = storage.getLongValue("key_gp_refused_last", 0);
        // This is read once from the key GameTimer writes, so later timer saves are not seen by
        // this instance.
        timerDuration = storage.getLongValue("key_game_timer_duration", 0);
    }


    public boolean isReviewSuccessful() {
        return reviewSuccessful;
    }

    public void markReviewSuccess() {
        reviewSuccessful = true;
        storage.setBooleanValue("key_gp_reviews_suc", true);
    }

    public int getRefusedTimes() {
        return refusedTimes;
    }

    public void recordRefusal() {
        // The count and the time are both persisted so loadState restores the refusal history.
        refusedTimes++;
        refusedLastTime = System.currentTimeMillis();
        storage.setIntValue("key_gp_refused_times", refusedTimes);
        storage.setLongValue("key_gp_refused_last", refusedLastTime);
    }

    public long getRefusedLastTime() {
        return refusedLastTime;
    }
}
