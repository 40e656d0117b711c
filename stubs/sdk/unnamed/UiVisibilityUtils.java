/* Stand-in for the IronSource SDK's system UI helper (not served here): the system UI flags for a mode,
   0 showing the bars, any other hiding them in sticky immersive mode (the flags unnamed.AppUtil uses). */
package unnamed;

import android.view.View;

public final class UiVisibilityUtils {

    private UiVisibilityUtils() {
    }

    public static int getSystemUiFlags(int mode) {
        if (mode == 0) {
            return View.SYSTEM_UI_FLAG_VISIBLE;
        }
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }
}
