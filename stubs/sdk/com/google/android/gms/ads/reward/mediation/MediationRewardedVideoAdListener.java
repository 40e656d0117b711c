/* Stand-in for Google Mobile Ads' reward.mediation.MediationRewardedVideoAdListener (not served here). */
package com.google.android.gms.ads.reward.mediation;

public interface MediationRewardedVideoAdListener {

    void onAdLoaded(MediationRewardedVideoAdAdapter adapter);
}
