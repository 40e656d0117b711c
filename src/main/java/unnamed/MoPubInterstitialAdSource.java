package unnamed;

/**
 * Holds a MoPub interstitial as adObject; sourceType 51.
 */
public class MoPubInterstitialAdSource extends AdSource {

    public MoPubInterstitialAdSource() {
        this.sourceType = 51;
    }
}
