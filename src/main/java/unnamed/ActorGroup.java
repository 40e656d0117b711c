package unnamed;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * The card layer: every card and pile base is a child, in drawing order. It also builds the
 * tweens the areas, the hint, the wand and the undo queue give their actors; each ends by running
 * its callback, if any.
 */
public class ActorGroup extends Group {
    /** Seconds a card takes to move. */
    static final float MOVE_TIME = 0.15f;
    /** Seconds the hint frame and the wand take to fly, so the player can follow them. */
    static final float HINT_TIME = 0.6f;

    public ActorGroup() {
        setTransform(false);
    }

    public Action moveTo(Actor actor, float x, float y, Runnable callback) {
        return finish(Actions.sequence(Actions.moveTo(x, y, MOVE_TIME)), callback);
    }

    public Action moveBy(Actor actor, float dx, float dy, Runnable callback) {
        return finish(Actions.sequence(Actions.moveBy(dx, dy, MOVE_TIME)), callback);
    }

    /** The card turns face up (revealed) or face down at once; the callback runs next. */
    public Action flipTo(final Card card, final boolean up, Runnable callback) {
        return finish(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                card.setFaceUp(up);
                card.setRevealed(up);
            }
        })), callback);
    }

    /** Null when the card already rests at (x, y): nothing to move, nothing to call back. */
    public Action createPlaceAction(Card card, float x, float y, Runnable callback) {
        if (!card.hasActions() && Math.abs(card.getX() - x) < 0.5f && Math.abs(card.getY() - y) < 0.5f) {
            return null;
        }
        return moveTo(card, x, y, callback);
    }

    public Action createHintMoveAction(Actor actor, float x, float y, Runnable callback) {
        return finish(Actions.sequence(Actions.moveTo(x, y, HINT_TIME)), callback);
    }

    /** The index-th card of a batch starts index steps later, then arrive and done run in turn. */
    public Action dealTo(Card card, float x, float y, int index, Runnable arrive, Runnable done) {
        SequenceAction action = Actions.sequence(Actions.delay(index * MOVE_TIME / 2), Actions.moveTo(x, y, MOVE_TIME * 2));
        if (arrive != null) {
            action.addAction(Actions.run(arrive));
        }
        return finish(action, done);
    }

    private static Action finish(SequenceAction action, Runnable callback) {
        if (callback != null) {
            action.addAction(Actions.run(callback));
        }
        return action;
    }
}
