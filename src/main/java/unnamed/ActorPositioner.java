/*
 * Runnable that jumps an actor straight to stored coordinates; setPosition applies the change at
 * once, with no gradual movement.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

class ActorPositioner implements Runnable {
    final ActorGroup stage;
    final Actor actor;
    final float posX, posY;

    ActorPositioner(ActorGroup stage, Actor actor, float posX, float posY) {
        this.stage = stage;
        this.actor = actor;
        this.posX = posX;
        this.posY = posY;
    }

    @Override public void run() {
        actor.setPosition(posX, posY);
    }
}
