/* Stand-in for Google Mobile Ads' InterstitialAd (not served here): the code only names its class. */
package com.google.android.gms.ads;

public final class InterstitialAd {
}
