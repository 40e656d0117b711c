package unnamed;

/**
 * The host's calls into the game (GameApp): exit, hide, undo, the wand's flight and a new record.
 */
public interface StepListener {
    void exitApp();
    void onHide();
    void onBackPressed();
    void onTouchUp(int startX, int startY, int endX, int endY, CardDragController.MoveCallback callback);
    void onStateChanged(GameState state);
}
