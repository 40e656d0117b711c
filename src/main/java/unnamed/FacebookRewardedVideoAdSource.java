package unnamed;

import com.facebook.ads.RewardedVideoAd;

/**
 * Holds a Facebook RewardedVideoAd as adObject; sourceType 22.
 */
public class FacebookRewardedVideoAdSource extends AdSource {

    public FacebookRewardedVideoAdSource() {
        this.sourceType = 22;
    }

    /**
     * Plays the video when it is loaded.
     */
    @Override
    public boolean isReady() {
        RewardedVideoAd video = (RewardedVideoAd) this.adObject;
        return video != null && video.isAdLoaded() && video.show();
    }
}
