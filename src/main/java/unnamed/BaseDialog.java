/*
 * Base dialog that makes its window immersive when built, and applies immersive mode again after
 * every system UI visibility change.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupImmersive();
    }

    private void setupImmersive() {
        AppUtil.setImmersiveWindow(getWindow());
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
    }
}
