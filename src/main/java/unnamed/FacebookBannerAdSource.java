package unnamed;

/**
 * Holds a Facebook banner AdView as adObject, shown by CombinationAdLayout; sourceType 18.
 */
public class FacebookBannerAdSource extends AdSource {

    public FacebookBannerAdSource() {
        this.sourceType = 18;
    }
}
