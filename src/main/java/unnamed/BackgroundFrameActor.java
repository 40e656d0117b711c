/*
 * Draws a vertical stack of card-sized frames over an optional nine-patch background, and the
 * actor's height grows with each added frame.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import java.util.ArrayList;

public class BackgroundFrameActor extends Actor {
	private NinePatchDrawable background;
	private ArrayList<TextureRegion> frames = new ArrayList<>();

	public void setBackground(NinePatch p) {
		background = new NinePatchDrawable(p);
	}

	public void addFrame(TextureRegion region) {
		frames.add(region);
		// Width is fixed and height grows one step per extra frame, so with 3 frames the height is
		// 289.2686 + 2 * 73.678635 = 436.62587.
		setSize(216.85715f, 289.2686f + (frames.size() - 1) * 73.678635f);
	}

	public void clearFrames() {
		frames.clear();
		setSize(0, 0);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// With no frames nothing is drawn, not even the background. clearFrames also sets the size
		// to zero.
		if (frames.isEmpty())
			return;

		if (isVisible()) {

			if (background != null) {
				background.draw(batch, getX(), getY(), getWidth(), getHeight());
			}

			for (int i = 0; i < frames.size(); i++) {
				// Each frame is inset 33 from the left and bottom and raised one height step per
				// index, so later frames sit higher.
				batch.draw(frames.get(i), getX() + 33.0f, getY() + 33.0f + i * 73.678635f, Board.CARD_WIDTH, Board.CARD_HEIGHT);
			}
		}
	}
}
