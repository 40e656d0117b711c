package unnamed;

/**
 * Holds a MoPubView as adObject, shown by CombinationAdLayout; sourceType 50.
 */
public class MoPubBannerAdSource extends AdSource {

    public MoPubBannerAdSource() {
        this.sourceType = 50;
    }
}
