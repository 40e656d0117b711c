package unnamed;

/**
 * Holds an AdMob NativeAppInstallAd as adObject, shown by CombinationAdLayout; sourceType 36.
 */
public class AdMobAppInstallAdSource extends AdSource {

    public AdMobAppInstallAdSource() {
        this.sourceType = 36;
    }
}
