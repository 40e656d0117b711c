package unnamed;

/**
 * Receives move, reset and touch events and game state changes.
 */
public interface StepListener {
    void onMoveEnd();
    void onReset();
    void onMoveFinish();
    void onTouch(int x, int y, int pointer, int button, CardDragController.Callback2 call);
    void onStateChanged(GameState state);
}
