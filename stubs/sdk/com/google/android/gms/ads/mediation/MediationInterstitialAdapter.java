/* Stand-in for Google Mobile Ads' mediation.MediationInterstitialAdapter (not served here): the type a
   mediation adapter hands to MediationInterstitialListener.onAdLoaded. */
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
