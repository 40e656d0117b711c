/*
 * Board group that creates a GameScreen controller bound to itself, gives it time on every act
 * call, and resets it on refresh. Outside code can raise a child to the top and attach a tick
 * listener to the controller's timer.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

public class CardPanel extends GameGroup {
    GameScreen controller;
    public CardPanel(GameApp app) {
        super(app);
        createController();
    }

    private void createController() {

        // Runs after super(app), so getApp is set, and passes this panel to the new controller.
        this.controller = new GameScreen(getApp(), this);
    }
    public void moveToTop(Actor actor) {
        SnapshotArray<Actor> children = this.getChildren();
        if (children != null && children.size != 0) {
            // Gives the actor the last z-index; with five children it becomes 4.
            actor.setZIndex(children.size -1);
        }
    }

    public void setTickListener(TickTimer.TickListener tickListener) {
        this.controller.getTimer().setSecondaryListener(tickListener);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The group's children act first, then the controller.
        this.controller.act(delta);
    }
    public GameScreen getController() {
        return this.controller;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Sets the timer's secondary listener to null before the controller resets.
        setTickListener(null);
        controller.reset();
    }
}
