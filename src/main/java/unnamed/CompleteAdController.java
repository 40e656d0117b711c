package unnamed;

import com.snail.utilsdk.LogUtils;
import com.st.classiccard.solitaire.ad.adSdk.AdSdkManager;

public class CompleteAdController extends AdListenerAdapter {
    private OnAdDestroyListener destroyListener;
    private boolean destroyed;
    private AdDisplay adDisplay;

    public CompleteAdController(AdDisplay adDisplay) {
        this.adDisplay = adDisplay;
    }

    public void setOnAdDestroyListener(OnAdDestroyListener listener) {
        destroyListener = listener;
    }

    public void registerListeners() {
        for (int i = 0; i < CompleteAdIds.IDS.length; i++) {
            AdSdkManager.getInstance().addAdListener(CompleteAdIds.IDS[i], this);
        }
    }

    public void unregisterListeners() {
        for (int i = 0; i < CompleteAdIds.IDS.length; i++) {
            AdSdkManager.getInstance().removeAdListener(CompleteAdIds.IDS[i], this);
        }
    }

    /**
     * The destroyed flag is cleared before each show attempt, so a later destroy event is reported
     * fresh.
     */
    public boolean showAd() {
        destroyed = false;
        boolean shown = adDisplay.tryShow();
        // Listeners are added for every id in CompleteAdIds.IDS after the show attempt, whether or
        // not it showed.
        registerListeners();
        return shown;
    }

    @Override
    public void onAdDestroy(AdEvent event) {
        // The listener, if one is set, always receives true here.
        destroyed = true;
        if (LogUtils.isDebug()) {
            LogUtils.d("CompleteAdController", "onAdDestroy==" + destroyed);
        }
        if (destroyListener != null) {
            destroyListener.onDestroyStateChanged(destroyed);
        }
    }

    /**
     * Dismissal is ignored; only destroy events reach the listener.
     */
    @Override
    public void onAdDismissed(AdItem ad) {}

    public interface OnAdDestroyListener {
        void onDestroyStateChanged(boolean destroyed);
    }
}
