/*
 * Defers placing an actor: the target coordinates are fixed at construction and applied only when
 * run is called, possibly much later.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

class ActorLocator implements Runnable {
    final ActorGroup stage;
    final Actor actor;
    final float posX, posY;

    ActorLocator(ActorGroup stage, Actor actor, float posX, float posY) {
        this.stage = stage;
        this.actor = actor;
        this.posX = posX;
        this.posY = posY;
    }

    @Override public void run() {
        actor.setPosition(posX, posY);
    }
}
