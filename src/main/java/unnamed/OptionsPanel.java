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

    public boolean isSelected() {
        return model.isVegas();
    }

    public boolean isHighlighted() {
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
    public void loadThemeValues() {
        model.moveCount = getTickTimer().getFrames();
        model.score = getTickTimer().getScore();
        model.elapsedMillis = getTickTimer().getTickCount() * 1000;
        model.computeScore();
    }
    /**
     * These TickListener callbacks keep the model's moves, seconds and score up to date during the
     * round; loadThemeValues copies the final values.
     */
    @Override
    public void onFrameChanged(int point) {
        model.moveCount = point;
        // A move was made: the record is counted when it is saved.
        markDirty();
    }

    @Override
    public void onTickCount(long point) {
        // The timer counts seconds; the record keeps milliseconds.
        model.elapsedMillis = point * 1000;
    }

    @Override
    public void onScoreChanged(int point) {
        // Not pileSize: during the round that is the record's count of stock passes (consumeCut).
        model.score = point;
    }


    /**
     * Sets the finished flag that setModel clears.
     */
    public void markChanged() {
        model.isFinished = true;
    }

    public void markDirty() {
        model.isDirty = true;
    }


    public void reload() {
        model.addUndo();
    }

    public void invalidate() {
        model.resetGame();
    }

    public void update() {
        model.addHint();
    }


    public void setSpacing(int amount) {
        model.hintCount = amount;
    }

    public void setSegments(int[] amount) { model.cardIds = amount; }
}
