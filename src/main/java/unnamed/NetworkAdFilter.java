/*
 * Blocks the ad chain when the device has no network, checked through the app context. Otherwise
 * it passes the decision to the next filter. reset and configure are inherited unchanged.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.integralads.avid.library.mopub.utils.NetworkUtils;
import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;

public class NetworkAdFilter extends DelegatingAdFilter {
    public NetworkAdFilter(@NonNull AdFilter next) {
        // No params are given here, so config stays null and debug is false.
        super(next);
    }

    @Override
    public boolean isAllowed() {
        boolean next = false;
        // Checked on every call, so connectivity changes apply to the next request.
        if (!NetworkUtils.isNetworkAvailable(MainApp.getAppContext())) {
            if (Logger.isDebug()) {
                Logger.d("AdModule", "网络有问题");
            }
        } else {
            next = super.isAllowed();
        }

        return next;
    }

    @Override
    public String getVersion() {
        return "3";
    }
}
