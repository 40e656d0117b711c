package unnamed;

/**
 * Holds a Facebook InterstitialAd as adObject; sourceType 19.
 */
public class FacebookInterstitialAdSource extends AdSource {

    public FacebookInterstitialAdSource() {
        this.sourceType = 19;
    }
}
