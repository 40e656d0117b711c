/* Stand-in for Google Mobile Ads' mediation.MediationInterstitialListener (not served here). */
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {

    void onAdLoaded(MediationInterstitialAdapter adapter);
}
