/* Stand-in for Facebook Audience Network's InterstitialAd (not served here): the code only names its class. */
package com.facebook.ads;

public class InterstitialAd {
}
