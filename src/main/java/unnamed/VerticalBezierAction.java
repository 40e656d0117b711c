/*
 * Moves the target actor along a quadratic Bezier curve whose control point is pinned at x 0, so
 * the path bows toward the left edge.
 */
package unnamed;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class VerticalBezierAction extends TemporalAction {

    private Vector2[] points = new Vector2[3];
    private Bezier<Vector2> curve = new Bezier<>();
    private Vector2 position = new Vector2();

    @Override
    protected void begin() {

    }

    public void setCurve(float p0x, float p0y, float p2x, float p2y){

        points[0] = new Vector2(p0x, p0y);                          ///cur position
        // The control point sits at x 0 and the y midpoint, so from (100,0) to (100,300) it is
        // (0,150), and halfway along the path x is 50.
        points[1] = new Vector2(0.0f, (p2y - p0y)/2 + p0y);         ///middle point
        points[2] = new Vector2(p2x, p2y);                          ///target position
        curve.set(points);
    }

    @Override
    protected void update(float percent) {

        position = curve.valueAt(position, percent);
        // setCurve must run before the action starts. Each update places the target at the curve
        // point held in the reused vector.
        target.setPosition(position.x, position.y);
    }

    @Override
    public void reset () {
        super.reset();
    }

}
