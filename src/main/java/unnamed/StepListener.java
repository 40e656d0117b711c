package unnamed;

/**
 * The host's calls into the game (GameApp): exit, hide, undo, the wand's flight and a new record.
 */
public interface StepListener {
    void exitApp();
    void onHide();
    void onBackPressed();
    void onTouchUp(int x, int y, int pointer, int button, CardDragController.Callback2 call);
    void onStateChanged(GameState state);
}
