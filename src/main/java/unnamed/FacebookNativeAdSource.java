package unnamed;

/**
 * Holds a Facebook NativeAd as adObject, shown by CombinationAdLayout; sourceType 17.
 */
public class FacebookNativeAdSource extends AdSource {

    public FacebookNativeAdSource() {
        this.sourceType = 17;
    }
}
