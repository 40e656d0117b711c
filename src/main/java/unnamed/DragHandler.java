package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Tracks the state of a drag on an actor
 *  actor The actor being dragged
 *  active True if keeping track of drag
 *  */
public class DragHandler {
    public Actor actor;
    private boolean active;
    private boolean dragged;

    private float offsetX;
    private float offsetY;
    private float startX;
    private float startY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    /** Initializes object
     * @param actor Actor initially being dragged
     * @param x Drag start x
     * @param y Drag start y */
    public void start(Actor actor, float x, float y) {
        this.actor = actor;
        // Both start and last are set, so the first delta is measured from the touch-down point.
        startX = lastX = x;
        startY = lastY = y;
        active = true;
    }

    /** @return True if an active drag */
    public boolean isActive() {
        return active;
    }

    /** Stores the movement since the last position and makes the given one the last position
     * @param x New x
     * @param y New y */
    public void setOffset(float x, float y) {
        // Stores the delta, not the position. Last (100,50), new (110,45) gives offset (10,-5).
        this.offsetX = x - lastX;
        this.offsetY = y - lastY;

        // Later deltas and threshold checks are measured from here, not from the start.
        lastX = x;
        lastY = y;
    }

    /** @return True if the card being dragged is face up */
    public boolean isFaceUpCard() {
        if (actor instanceof Card) {
            return ((Card) actor).isFaceUp();
        } else {
            return false;
        }
    }

    /** Sets the state of an active drag
     * @param dragging True if dragging */
    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /** @return True if drag is already in progress */
    public boolean isDragging() {
        return dragging;
    }

    /** Checks whether a touch moved far from the last position
     * @param x X value of touch to be tested
     * @param y Y value of touch to be tested
     * @return True if the touch moved at least 30 units on either axis */
    public boolean isDraggedBeyondSmallThreshold(float x, float y) {
        // Compares with the last stored point, not the start; exactly 30 counts.
        float threshold = 30;
        return Math.abs(x - this.lastX) >= threshold
                || Math.abs(y - this.lastY) >= threshold;
    }

    /** Updates the offset when the touch moved at least 3 units on either axis
     * @return True if the offset was updated */
    public boolean updateOffset(float x, float y) {
        // Moves under 3 units on both axes leave the last point unchanged, so jitter builds up
        // until it crosses 3.
        if (Math.abs(x - lastX) >= 3f || Math.abs(y - lastY) >= 3f) {
            setOffset(x, y);
            return true;
        }
        return false;
    }

    /** @return Offset x value */
    public float getOffsetX() {
        // Returns the last delta, not the start position.
        return offsetX;
    }

    /** @return Offset y value */
    public float getOffsetY() {
        return offsetY;
    }

    /** Detects whether a touch has left the bounds of the dragged actor,
     * widened by 5 units on each side; once it has, it stays true
     * @param x X value of the touch
     * @param y Y value of the touch
     * @return True if the touch has left the actor's bounds */
    public boolean isOutsideActor(float x, float y) {
        // Sticky until reset; actor must be set by start first.
        if (!dragged) {
            float threshold = 5;
            // Width 100 at x 0 needs x at most -5 or at least 105.
            if (x <= actor.getX() - threshold || x >= actor.getX() + actor.getWidth() + threshold) {
                dragged = true;
            } else if (y <= actor.getY() - threshold || y >= actor.getY() + actor.getHeight() + threshold) {
                dragged = true;
            }
        }
        return dragged;
    }

    /** @return True once the touch has left the actor's bounds */
    public boolean isDragged() {
        return dragged;
    }

    /** @return The dragged actor */
    public Actor getActor() {
        return actor;
    }

    /** Resets drag variables */
    public void reset() {
        // Actor, points and offsets are kept; start does not clear dragged or dragging, so call
        // reset between drags.
        active = false;
        dragged = false;
        dragging = false;
    }
}
