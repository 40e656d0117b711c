package unnamed;

/**
 * Model for options panel, delegated for events
 */
public class OptionsPanel extends BaseInputListener
    implements TickTimer.TickListener {

    private GameState model = null;

    public OptionsPanel(GameScreen gameScreen) {
        super(gameScreen);
    }

    /**
     * Must be called before any other method, since they all dereference model. Installing a model
     * clears its finished flag.
     */
    public void setModel(GameState newModel) {
        model = newModel;

        model.isFinished = false;
    }

    public boolean isVegas() {
        return model.isVegas();
    }

    public boolean isActive() {
        return model.isActive();
    }

    public boolean isLocked() {
        return model.isLocked();
    }

    public int getCount() {
        return model.getDrawCount();
    }

    /**
     * Copies the three stats counters into the model, then computes the record's total score from
     * them; the game's score stays as the status bar shows it.
     */
    public void copyStats() {
        model.moveCount = getTickTimer().getFrames();
        model.score = getTickTimer().getScore();
        model.elapsedMillis = getTickTimer().getTickCount() * 1000;
        model.computeScore();
    }
    /**
     * These TickListener callbacks keep the model's moves, seconds and score up to date during the
     * round; copyStats copies the final values.
     */
    @Override
    public void onFrameChanged(int moves) {
        model.moveCount = moves;
        // A move was made: the record is counted when it is saved.
        markDirty();
    }

    @Override
    public void onTickCount(long seconds) {
        // The timer counts seconds; the record keeps milliseconds.
        model.elapsedMillis = seconds * 1000;
    }

    @Override
    public void onScoreChanged(int score) {
        // Not pileSize: during the round that is the record's count of stock passes (consumeCut).
        model.score = score;
    }


    /**
     * Sets the finished flag that setModel clears.
     */
    public void markFinished() {
        model.isFinished = true;
    }

    public void markDirty() {
        model.isDirty = true;
    }


    public void addUndo() {
        model.addUndo();
    }

    public void resetGame() {
        model.resetGame();
    }

    public void addHint() {
        model.addHint();
    }


    public void setHintCount(int count) {
        model.hintCount = count;
    }

    public void setCardIds(int[] ids) { model.cardIds = ids; }
}
