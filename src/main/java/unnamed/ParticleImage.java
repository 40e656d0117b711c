/*
 * An Image that trails a star particle effect: while visible, every position change spawns an
 * effect at the image centre, and those effects are drawn over the image.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ParticleImage extends Image {
	
	private StarParticleLayer particles = null;
	private float halfWidth = 0.0f;
	private float halfHeight = 0.0f;
	
	public ParticleImage(TextureRegion region) {
		super(region);
		// Integer division happens before widening, so a 75-pixel-wide region gives 37.0.
		halfWidth = region.getRegionWidth() / 2;
		halfHeight = region.getRegionHeight() / 2;
		createParticles();
	}

	private void createParticles() {
		particles = new StarParticleLayer();
	}

	@Override
	public void setVisible(boolean value) {
		super.setVisible(value);
	}
	
	@Override
	public void setPosition(float x, float y) {
		if (isVisible()) {
			particles.setActive(true);
			particles.spawn(halfWidth + x, halfHeight + y);
		} else {
			// Moving while hidden clears every running star effect.
			particles.setActive(false);
		}
		super.setPosition(x, y);
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		particles.draw(batch);
	}
}
