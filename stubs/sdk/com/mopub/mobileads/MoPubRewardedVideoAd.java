/* Stand-in for the MoPub SDK's rewarded video ad (not served here): the code only names its class. */
package com.mopub.mobileads;

public class MoPubRewardedVideoAd {
}
