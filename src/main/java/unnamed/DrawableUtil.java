/*
 * Renders a Drawable into a new Bitmap at its intrinsic size multiplied by a scale factor.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DrawableUtil {

    /**
     * Returns null for a null drawable, a non-positive scaled size (drawables without intrinsic
     * size report -1) or an out-of-memory allocation; e.g. 48x48 at scale 1.5 gives a 72x72
     * bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, float scale) {
        Bitmap result = null;
        if (drawable == null)
            return null;
        int width = (int) (drawable.getIntrinsicWidth() * scale);
        int height = (int) (drawable.getIntrinsicHeight() * scale);
        if (width <= 0 || height <= 0)
            return null;
        try {
            // Opaque drawables need no alpha, so RGB_565 uses two bytes per pixel instead of four.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            result = Bitmap.createBitmap(width, height, config);
            if (result == null)
                return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
        Canvas canvas = new Canvas(result);
        // Bounds equal to the scaled size make the drawable stretch to fill the whole bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return result;
    }
}
