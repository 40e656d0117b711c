/*
 * An actor that draws one texture region with its own color, origin, scale and rotation, and
 * supports relative moves through nudge from the last position it recorded.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class RegionActor extends Actor {
	
	private TextureRegion region;
	private float lastX = 0.0f;
	private float lastY = 0.0f;
	
    public RegionActor () {
    }

    public RegionActor (TextureRegion region) {
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public TextureRegion getRegion () {
        return region;
    }

    public void setRegion (TextureRegion region) {
        this.region = region;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (region == null || !isVisible())
            return;
    	
        // The batch color is saved and restored so the tint and parent alpha apply to this region
        // only.
        float color = batch.getPackedColor();
        Color thisColor = getColor();
        batch.setColor(thisColor.r, thisColor.g, thisColor.b, thisColor.a * parentAlpha);
        
        batch.draw(getRegion(), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
                getRotation());
        
        batch.setPackedColor(color);

    }

    @Override
    public void setPosition (float x, float y) {
        super.setPosition(x,y);
        // Records the position only when it moved more than 0.1 on some axis. After (5, 5),
        // setPosition(5.05, 5) moves the actor but keeps (5, 5) as the base.
        if (!(Math.abs(lastX - x) <= 0.1f) || !(Math.abs(lastY - y) <= 0.1f)) {
	        lastX = x;
	        lastY = y;
        }
    }

    public void nudge (float deltax, float deltay) {
    	// Deltas within 0.1 on both axes are ignored. Larger ones apply from the recorded
    	// position, not the actor's current one.
    	if (!(Math.abs(deltax) <= 0.1f) || !(Math.abs(deltay) <= 0.1f)) {
        	float x = lastX + deltax;
        	float y = lastY + deltay;
	        setPosition(x,y);
        }
    }
    
}
