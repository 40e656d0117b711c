/*
 * Runs short particle bursts as a scene2d actor. Each spawn call takes an effect from a pool built
 * on the loaded foundation effect, places it at the given point plus a fixed offset, and queues it
 * in activeEntries. Every draw advances the queued effects with the frame delta, then drops and
 * disposes those that have finished. Deactivating the actor disposes everything at once, and each
 * spawn reactivates it.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public class FoundationParticleActor extends Actor {

	private boolean reducedEffects = false;
	private ParticleEffectPool effectPool;
	ArrayList<FoundationEntry> activeEntries = new ArrayList<FoundationEntry>();
	String effectFile = "";
	/**
	 * Added to every spawn position, so spawn(10, 20) places the effect at (85.42857, 131.63429).
	 */
	float offsetX = 75.42857f;
	float offsetY = 111.63429f;
	private ParticleEffect baseEffect;
	private boolean active = true;
	
	/**
	 * Particle effects are spawned through the public spawn methods.
	 */
	public FoundationParticleActor() {
		reducedEffects = !AppLog.isEffectsEnabled();
		effectFile = "particle/foundation.p";
		baseEffect = new ParticleEffect();
		// The pool keeps at most three spare effects. It copies baseEffect when it hands out a new
		// one, so copies made after the load below carry the loaded emitters.
		effectPool = new ParticleEffectPool(baseEffect, 3, 3);
		baseEffect.load(Gdx.files.internal(effectFile), Gdx.files.internal("particle/gifts/11"));
		baseEffect.flipY();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		boolean isComplete;
		
		if (!active) {
			while (activeEntries.size() > 0) {
				FoundationEntry entry = activeEntries.get(0);
				activeEntries.remove(entry);
				entry.effect.dispose();
			}
		} else {
			for (int ii = 0; ii < activeEntries.size(); ii++) {
				FoundationEntry entry = activeEntries.get(ii);
				isComplete = advance(batch, entry);
				if (isComplete) {
					activeEntries.remove(entry);
					entry.effect.dispose();
					// Steps back so the loop does not skip the entry that slid into the removed
					// slot.
					ii -= 1;
				}
			}
		}
		
	}	

	public void setActive(boolean value) {
		active = value;
		if (!active) {
			while (activeEntries.size() > 0) {
				FoundationEntry entry = activeEntries.get(0);
				activeEntries.remove(entry);
				entry.effect.dispose();
			}
		}
	}

	private boolean advance(Batch batch, FoundationParticleActor.FoundationEntry entry) {
		
		boolean isComplete = false;

		// Phase 0 draws until the effect reports complete. Phase 1 lasts one more frame and then
		// reports the entry finished, which makes draw remove and dispose it.
		if (entry.phase == 0) {
			
			entry.effect.draw(batch, Gdx.graphics.getDeltaTime());
			if (entry.effect.isComplete()) entry.phase = 1;
			
		} else if (entry.phase == 1) {
			entry.phase = 2;
			isComplete = true;
		}

		return isComplete;
		
	}

    public void spawn(float posx, float posy) {
    	FoundationEntry entry = new FoundationEntry();
    	ParticleEffect effect = effectPool.obtain();
    	effect.setPosition(offsetX + posx , offsetY + posy);
    	entry.effect = effect;
    	activeEntries.add(entry);
    	setActive(true);		
	}

    public void spawnTimed(float posx, float posy, int duration) {
    	FoundationEntry entry = new FoundationEntry();
    	ParticleEffect effect = effectPool.obtain();
    	effect.setPosition(offsetX + posx , offsetY + posy);
    	// Sets the duration of the effect's emitters, in milliseconds.
    	effect.setDuration(duration);
    	entry.effect = effect;
    	activeEntries.add(entry);
    	setActive(true);		
	}

    class FoundationEntry {
    	
    	public ParticleEffect effect = null;
    	public int phase = 0;
    	public int timeout = 1000;
    	
    }

}
