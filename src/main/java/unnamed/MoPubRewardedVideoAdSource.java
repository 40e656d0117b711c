package unnamed;

/**
 * Holds a MoPub rewarded video as adObject; sourceType 102.
 */
public class MoPubRewardedVideoAdSource extends AdSource {

    public MoPubRewardedVideoAdSource() {
        this.sourceType = 102;
    }
}
