/* Stand-in for the Mintegral SDK's global context holder (not served here). */
package unnamed;

import android.content.Context;

public class ContextManager {

    private static final ContextManager INSTANCE = new ContextManager();

    private Context context;

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
