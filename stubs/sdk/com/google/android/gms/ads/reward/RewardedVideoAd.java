/* Stand-in for Google Mobile Ads' reward.RewardedVideoAd (not served here): the code only names its type. */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
