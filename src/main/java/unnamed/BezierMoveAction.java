/*
 * Moves the target actor along a quadratic Bezier curve from a start point to an end point over
 * the action's duration.
 */
package unnamed;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class BezierMoveAction extends TemporalAction {

    private Vector2[] points = new Vector2[3];
    private Bezier<Vector2> curve = new Bezier<>();
    private Vector2 position = new Vector2();

    @Override
    protected void begin() {

    }

    public void setCurve(float p0x, float p0y, float p2x, float p2y){

        points[0] = new Vector2(p0x, p0y);                          ///cur position
        // The control point's x is halfway between the ends and its y is p0y - p2y/2, so from
        // (0,100) to (200,40) it is (100,80).
        points[1] = new Vector2((p2x - p0x)/2 + p0x, p0y - p2y/2);  ///middle point
        points[2] = new Vector2(p2x, p2y);                          ///target position
        curve.set(points);
    }

    @Override
    protected void update(float percent) {

        // setCurve must be called before the action runs. valueAt writes into the reused position
        // vector, so no Vector2 is allocated per frame.
        position = curve.valueAt(position, percent);
        target.setPosition(position.x, position.y);
    }

    @Override
    public void reset () {
        super.reset();
    }

}
