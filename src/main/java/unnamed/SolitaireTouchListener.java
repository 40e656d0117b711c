/*
 * Turns single-pointer touches into either a card drag or a tap, keeping per-gesture state in a
 * DragHandler. touchDown rate-limits touches, hit-tests the stage and starts the handler.
 * touchDragged lifts the card's group once the pointer has left the card and passed a small
 * threshold, then moves it by offsets. touchUp either hands a dragged card to the screen or
 * handles a tap according to the card's group, then resets the handler.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import java.util.ArrayList;

/**
 * Handles touch and drag input for the solitaire game.
 */
public class SolitaireTouchListener extends BaseInputListener {

    DragHandler drag = new DragHandler();
    /**
     * Static, so the 300 ms gap is shared by every listener instance; only accepted touches update
     * it.
     */
    private static long lastClickTime = 0;

    public SolitaireTouchListener(GameScreen screen) {
        super(screen);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean result = false;
        // Pointer 0 is the first finger or the mouse; any other pointer is ignored.
        if (pointer <= 0) {
            if(isClickAllowed()){
                // A touch refused here has still used up its click slot, because isClickAllowed
                // has already stored the time.
                if (!screen.isAnimating() && !screen.isLocked()) {

                    screen.stopAnimations();
                    getInputManager().unlockInput();

                    // take the actor under the pointer, not the listener's own actor
                    Actor cardActor = screen.getStage().hit(x, y, true);
                    drag.start(cardActor, x, y);

                    // True only when a drag was started, so scene2d sends this listener the
                    // matching touchDragged and touchUp for that pointer.
                    result = true;
                }
            }else {
                AppLog.log("solitaire", "点击太快！！！");
            }
        }
        return result;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        // While paused, nothing here runs and the drag state is left as it is.
        if (!screen.isPaused()) {

            if (drag.isActive()) {
                getInputManager().unlockInput();

                Actor cardActor = drag.getActor();
                // A lifted drag goes to handleSelected, and a touch that was never dragged counts
                // as a tap; when isDragged() is true but isDragging() is false, neither branch
                // runs.
                if (drag.isDragging()) {
                    if (cardActor instanceof Card) {
                        screen.handleSelected((Card) cardActor);
                    }
                } else if (!drag.isDragged() && cardActor instanceof Card) {
                    // plain tap on a card
                    Card card = (Card) cardActor;
                    // Taps on group 1 cards go to the click handler; taps on any other group try a
                    // move to the foundation.
                    if (card.getGroup() == 1) {
                        screen.getClickHandler().handleTouch(card);
                    } else {
                        screen.moveToFoundation(card);
                    }
                }

                drag.reset();
            }

        }
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (drag.isActive()) {
            // The touch must first leave the card; each step is then measured from the last one.
            if (drag.isOutsideActor(x, y)) {
                getInputManager().unlockInput();

                if (drag.isDragging()) {
                    // dragCards runs only when updateOffset returns true.
                    if (drag.updateOffset(x, y))
                        screen.dragCards(drag.getOffsetX(), drag.getOffsetY());
                } else {
                    if (drag.isDraggedBeyondSmallThreshold(x, y)) {
                        // Cards are lifted only once the pointer passes the small threshold, and
                        // they catch up with the pointer's way so far.
                        drag.setDragging(true);
                        drag.updateOffset(x, y);

                        // The touched card and the cards from getCardsOf are handed to addCards
                        // before the first dragCards call, which uses the offset gathered so far.
                        ArrayList<Card> list = screen.getCardsOf(drag.actor);
                        screen.addCards((Card) drag.actor, list);
                        screen.dragCards(drag.getOffsetX(), drag.getOffsetY());
                    }
                }
            }
        }
    }

    /**
     * Example: if the last accepted touch was at 1000 ms, a touch at 1250 gives 250 and is refused
     * without updating the time, while one at 1301 gives 301 and is accepted; exactly 300 is
     * refused. Math.abs also lets a touch through after the clock moves back by more than 300 ms.
     */
    private boolean isClickAllowed(){
        long now = System.currentTimeMillis();
        boolean result = false;
        //间隔大于300毫秒可以点击或者操作
        if(Math.abs(now-lastClickTime)>300){
            lastClickTime = now;
            result = true;
        }
        return  result;
    }
}
