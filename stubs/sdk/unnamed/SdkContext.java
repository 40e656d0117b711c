/* Stand-in for the Mintegral SDK's app settings holder (not served here): the app id (none is set here)
   and the cache folder of the context ContextManager holds. */
package unnamed;

import android.content.Context;

public class SdkContext {

    private static final SdkContext INSTANCE = new SdkContext();

    private String appId;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    public String getCacheDir() {
        Context context = ContextManager.getInstance().getContext();
        return context == null ? null : context.getCacheDir().getPath();
    }
}
