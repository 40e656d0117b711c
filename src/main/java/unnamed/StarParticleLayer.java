/*
 * Holds pooled star particle effects for an owner that calls spawn and draw itself rather than
 * adding the layer to a stage. Each spawned effect is drawn with the frame delta until complete,
 * kept one more frame, then removed and disposed. setActive(false) disposes all of them at once.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;
import java.util.List;

public class StarParticleLayer {

	private boolean reducedEffects = false;
	private ParticleEffectPool effectPool;
	String effectFile = "";
	private ParticleEffect baseEffect;
	private boolean active = true;
	
	List<StarEntry> entries = new ArrayList<StarEntry>();
	
	/**
	 * Particle effects are spawned from position updates.
	 */
	public StarParticleLayer()
    {
		reducedEffects = !AppLog.isEffectsEnabled();
		effectFile = "particle/sowstar.p";
		baseEffect = new ParticleEffect();
		// The pool keeps at most three spare effects, and each new one is copied from baseEffect
		// on obtain, after the load below has run.
		effectPool = new ParticleEffectPool(baseEffect, 3, 3);
		baseEffect.load(Gdx.files.internal(effectFile), Gdx.files.internal("particle/gifts/10"));
		baseEffect.flipY();
    }
	
	public void draw(Batch batch) {
		
		boolean isComplete = false;
		
		if (!active) {
			while (entries.size() > 0) {
				StarEntry entry = entries.get(0);
				entries.remove(entry);
				entry.effect.dispose();
			}
		} else {
			
			for (int ii = 0; ii < entries.size(); ii++) {
				StarEntry entry = entries.get(ii);
				isComplete = advance(batch, entry);
				if (isComplete) {
					entries.remove(entry);
					entry.effect.dispose();
					// Stays on this index, which now holds the next entry.
					ii -= 1;
				}
			}
			
		}
		
	}
	
	public void setActive(boolean value) {
		active = value;
		if (!active) {
			while (entries.size() > 0) {
				StarEntry entry = entries.get(0);
				entries.remove(entry);
				entry.effect.dispose();
			}
		}
	}
	
	private boolean advance(Batch batch, StarEntry entry) {

		boolean isComplete = false;

		// Phase 0 draws, and phase 1 is a single extra frame before the entry is reported
		// finished.
		if (entry.phase == 0) {
			
			entry.effect.draw(batch, Gdx.graphics.getDeltaTime());
			if (entry.effect.isComplete())
				entry.phase = 1;
		} else if (entry.phase == 1) {
			entry.phase = 2;
			isComplete = true;
		}

		return isComplete;
		
	}

	/**
	 * Spawn does not reactivate the layer, so an effect spawned while inactive is disposed on the
	 * next draw.
	 */
	public void spawn(float posx, float posy) {
		StarEntry entry = new StarEntry();
		ParticleEffect effect = effectPool.obtain();
		effect.setPosition(posx, posy);
		entry.effect = effect;
		entries.add(entry);
	}
	
    class StarEntry {
    	public ParticleEffect effect = null;
    	public int phase = 0;
    	public int timeout = 1000;
    	public float elapsed = 0.0f;
    }

}
