/* Stand-in for Google Mobile Ads' reward.mediation.MediationRewardedVideoAdAdapter (not served here): the
   type a mediation adapter hands to MediationRewardedVideoAdListener.onAdLoaded. */
package com.google.android.gms.ads.reward.mediation;

public interface MediationRewardedVideoAdAdapter {
}
