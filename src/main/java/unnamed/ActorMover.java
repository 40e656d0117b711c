/*
 * Holds an actor and fixed target coordinates; each call to run sets the actor's position to those
 * same values again.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

class ActorMover implements Runnable {
    final ActorGroup stage;
    final Actor actor;
    final float posX, posY;

    ActorMover(ActorGroup stage, Actor actor, float posX, float posY) {
        this.stage = stage;
        this.actor = actor;
        this.posX = posX;
        this.posY = posY;
    }

    @Override public void run() {
        actor.setPosition(posX, posY);
    }
}
