package unnamed;

/**
 * Holds a MoPub NativeAd as adObject, shown by CombinationAdLayout; sourceType 49.
 */
public class MoPubNativeAdSource extends AdSource {

    public MoPubNativeAdSource() {
        this.sourceType = 49;
    }
}
