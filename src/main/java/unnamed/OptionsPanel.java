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
     * Copies the three stats counters into the model, then recomputes the score so it reflects
     * them.
     */
    public void loadThemeValues() {
        model.moveCount = gameScreen.getStats().getCount();
        model.pileSize = gameScreen.getStats().getScore();
        model.elapsedMillis = gameScreen.getStats().getRoundCount();
        model.computeScore();
    }
    /**
     * These TickListener callbacks write the same fields that loadThemeValues fills.
     */
    @Override
    public void setPriority(int point) {
        model.moveCount = point;
    }

    @Override
    public void setStartTime(long point) {
        model.elapsedMillis = point;
    }

    @Override
    public void setTimeout(int point) {
        model.pileSize = point;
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
