/* Stand-in for AdMob's AdColony mediation adapter, com.jirbo.adcolony.AdColonyAdapter (not served here):
   the adapter that AdColonyAdListener hands to the interstitial or rewarded mediation listener. */
package com.jirbo.adcolony;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

public class AdColonyAdapter implements MediationInterstitialAdapter, MediationRewardedVideoAdAdapter {
}
