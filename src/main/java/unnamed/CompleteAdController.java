package unnamed;

import com.snail.utilsdk.LogUtils;
import com.st.adsdk.AdEvent;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

/**
 * Serves the lucky box with the rewarded video: showAd plays one through RewardVideoManager and
 * the reward reaches the box's listener.
 */
public class CompleteAdController extends AdEventAdapter {
    private OnAdDestroyListener destroyListener;
    private boolean destroyed;
    private RewardVideoManager adDisplay;

    public CompleteAdController(RewardVideoManager adDisplay) {
        this.adDisplay = adDisplay;
    }

    public void setOnAdDestroyListener(OnAdDestroyListener listener) {
        destroyListener = listener;
    }

    public void registerListeners() {
        for (int i = 0; i < AdIdTable.ids.length; i++) {
            AdManager.getInstance().addListener(AdIdTable.ids[i], this);
        }
    }

    public void unregisterListeners() {
        for (int i = 0; i < AdIdTable.ids.length; i++) {
            AdManager.getInstance().removeListener(AdIdTable.ids[i], this);
        }
    }

    /**
     * The destroyed flag is cleared before each show attempt, so a later destroy event is reported
     * fresh.
     */
    public boolean showAd() {
        destroyed = false;
        boolean shown = adDisplay.show();
        // Listeners are added for every id in AdIdTable.ids after the show attempt, whether or
        // not it showed.
        registerListeners();
        return shown;
    }

    /**
     * A rewarded video is ready for the box when one of the modules holds a valid ad.
     */
    public boolean isReady() {
        for (int i = 0; i < AdIdTable.ids.length; i++) {
            if (AdManager.getInstance().getAd(AdIdTable.ids[i]) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRewarded(AdEvent event) {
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
    public void onAdClosed(AdSource ad) {}

    public interface OnAdDestroyListener {
        void onDestroyStateChanged(boolean destroyed);
    }
}
