package unnamed;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Holds an AdMob RewardedVideoAd as adObject; sourceType 38.
 */
public class AdMobRewardedVideoAdSource extends AdSource {

    public AdMobRewardedVideoAdSource() {
        this.sourceType = 38;
    }

    /**
     * Plays the video when it is loaded.
     */
    @Override
    public boolean isReady() {
        RewardedVideoAd video = (RewardedVideoAd) this.adObject;
        if (video != null && video.isLoaded()) {
            video.show();
            return true;
        }
        return false;
    }
}
