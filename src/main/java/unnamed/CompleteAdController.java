package unnamed;

import com.snail.utilsdk.LogUtils;
import com.st.adsdk.AdEvent;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

/**
 * Serves the lucky box with the rewarded video: showAd plays one through RewardVideoManager and
 * the reward reaches the box's listener.
 */
public class CompleteAdController extends AdEventAdapter {
    private OnRewardListener rewardListener;
    private boolean rewarded;
    private RewardVideoManager adDisplay;

    public CompleteAdController(RewardVideoManager adDisplay) {
        this.adDisplay = adDisplay;
    }

    public void setOnRewardListener(OnRewardListener listener) {
        rewardListener = listener;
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
     * The rewarded flag is cleared before each show attempt, so a later reward is reported
     * fresh.
     */
    public boolean showAd() {
        rewarded = false;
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
        rewarded = true;
        if (LogUtils.isDebug()) {
            LogUtils.d("CompleteAdController", "onAdDestroy==" + rewarded);
        }
        if (rewardListener != null) {
            rewardListener.onRewardStateChanged(rewarded);
        }
    }

    /**
     * Dismissal is ignored; only rewards reach the listener.
     */
    @Override
    public void onAdClosed(AdSource ad) {}

    public interface OnRewardListener {
        void onRewardStateChanged(boolean rewarded);
    }
}
