/*
 * Snapshots a destination when constructed so a later run places the actor there, regardless of
 * where it was moved in the meantime.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

class ActorPlacer implements Runnable {
    final ActorGroup stage;
    final Actor actor;
    final float posX;
    final float posY;

    ActorPlacer(ActorGroup stage, Actor actor, float posX, float posY) {
        this.stage = stage;
        this.actor = actor;
        this.posX = posX;
        this.posY = posY;
    }

    @Override public void run() {
        actor.setPosition(posX, posY);
    }
}
