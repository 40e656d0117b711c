/* Stand-in for the MoPub SDK's interstitial ad (not served here): the code only names its class. */
package com.mopub.mobileads;

public class MoPubInterstitialAd {
}
