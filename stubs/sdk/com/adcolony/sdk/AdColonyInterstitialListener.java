/* Stand-in for the AdColony SDK's AdColonyInterstitialListener (not served here): the base of the
   listeners AdColony tells about its interstitials; the code overrides none of its callbacks. */
package com.adcolony.sdk;

public class AdColonyInterstitialListener {
}
