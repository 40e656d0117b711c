/*
 * Counts frames and time periods and keeps the score, pushing each change to two optional
 * listeners, the secondary one first. tick and advance are driven from outside. computeResult and
 * computeBonus turn a move between groups into a score change whose rule and limit depend on the
 * game state's Vegas flag. reset restarts from that mode's starting score.
 */
package unnamed;

public class TickTimer extends BaseInputListener {

    private float progress;
    private long tickCount;
    private int frames;
    private int score;
    TickListener primaryListener;
    TickListener secondaryListener;

    public TickTimer(GameScreen gameScreen) {
        super(gameScreen);
        // The secondary listener (the status bar, set through CardPanel.setTickListener) survives
        // reset, unlike the primary one.
    }

    // frame tick
    public void tick() {
        // Incremented before the host sees it, so the first tick reports 1.
        frames += 1;
        GameListener platform = getPlatform();
        if (platform != null) {
            platform.onFrame(frames);
        }
        notifyFrames();
    }

    // period tick
    public void advance(float delta) {
        progress += delta;
        // Crossing 1.0 resets progress to 0 instead of subtracting 1, so the overshoot is lost:
        // with deltas of 0.7, progress reaches 1.4, one tick fires and the extra 0.4 is dropped.
        if (!(progress < 1.0F)) {
            progress = 0.0F;
            tickCount += 1L;
            notifyTicks();
        }
    }

    private void notifyScore() {
        if (secondaryListener != null) {
            secondaryListener.onScoreChanged(score);
        }
        if (primaryListener != null) {
            primaryListener.onScoreChanged(score);
        }
    }

    private void notifyFrames() {
        if (secondaryListener != null) {
            secondaryListener.onFrameChanged(frames);
        }
        if (primaryListener != null) {
            primaryListener.onFrameChanged(frames);
        }
    }

    private void notifyTicks() {
        if (secondaryListener != null) {
            secondaryListener.onTickCount(tickCount);
        }
        if (primaryListener != null) {
            primaryListener.onTickCount(tickCount);
        }
    }

    public int getFrames() {
        return frames;
    }

    public int getScore() {
        return score;
    }

    public long getTickCount() {
        return tickCount;
    }

    /**
     * Returns the change actually applied, which clamping can shrink: in Vegas at 205, a move from
     * 3 to 2 earns 5 but only 3 is applied.
     */
    public int computeResult(int source, int dest) {
        int delta = getGameState().isVegas()
                ? computeVegasResult(source, dest)
                : computeStandardResult(source, dest);
        return addScore(delta);
    }

    public int computeBonus() {
        return getGameState().isVegas() ? 0 : addScore(5);
    }

    /**
     * Subtracts the amount from the current score, then clamps and notifies. A standard score of
     * 10 minus 15 ends at 0.
     */
    public void setScore(int cents) {
        removeScore(cents);
    }

    public void setPrimaryListener(TickListener listener) {
        primaryListener = listener;
    }

    public void setSecondaryListener(TickListener listener) {
        secondaryListener = listener;
    }

    public void reset() {
        setStartScore(getGameState().isVegas());
        frames = 0;
        tickCount = 0L;
        progress = 0.0F;
        // The primary listener must be set again after every reset. The secondary one is sent the
        // fresh values directly, because the assignments above skip notification.
        primaryListener = null;
        if (secondaryListener != null) {
            secondaryListener.onScoreChanged(score);
            secondaryListener.onFrameChanged(frames);
            secondaryListener.onTickCount(tickCount);
        }
    }

    // returns the change actually applied after clamping
    private int addScore(int value) {
        int before;
        int applied;
        // A zero change skips clamping and notification, so listeners hear nothing.
        if (value == 0) {
            applied = 0;
        } else {
            before = score;
            score += value;
            clampScore();
            notifyScore();
            applied = score - before;
        }
        return applied;
    }

    private void removeScore(int value) {
        if (value != 0) {
            score -= value;
            clampScore();
            notifyScore();
        }
    }

    private void clampScore() {
        if (getGameState().isVegas()) {
            // Vegas caps the score at 208 but has no floor. Standard has a floor of 0 and no cap.
            score = score <= 208 ? score : 208;
        } else {
            score = score < 0 ? 0 : score;
        }
    }

    private void setStartScore(boolean vegas) {
        if (vegas) {
            score = -52;
        } else {
            score = 0;
        }
    }

    /**
     * Standard points: 4 to 3 gives 5, 4 or 3 to 2 gives 10, 2 to 3 costs 15, and every other pair
     * gives 0.
     */
    private int computeStandardResult(int src, int tgt) {
        if (src == 4) {
            if (tgt == 3) {
                return 5;
            } else if (tgt == 2) {
                return 10;
            } else if (tgt == 1) {
                return 0;
            }
        } else if (src == 3 && tgt == 2) {
            return 10;
        } else if (src == 2 && tgt == 3) {
            return -15;
        }
        return 0;
    }

    /**
     * Vegas scores only moves between 3 and 2: plus 5 onto 2, minus 5 off it.
     */
    private int computeVegasResult(int src, int tgt) {
        return (src == 3 && tgt == 2) ? 5
                : ((src == 2 && tgt == 3) ? -5 : 0);
    }

    public static interface TickListener {
        void onScoreChanged(int val);
        void onFrameChanged(int val);
        void onTickCount(long val);
    }
}
