package unnamed;

/** Told of every touch on the card layer, so the idle hint waits for the player. */
public interface InputManager {
    void unlockInput();
}
