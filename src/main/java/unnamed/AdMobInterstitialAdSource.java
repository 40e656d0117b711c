package unnamed;

/**
 * Holds an AdMob InterstitialAd as adObject; sourceType 35.
 */
public class AdMobInterstitialAdSource extends AdSource {

    public AdMobInterstitialAdSource() {
        this.sourceType = 35;
    }
}
