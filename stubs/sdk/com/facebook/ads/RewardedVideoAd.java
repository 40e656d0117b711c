/* Stand-in for Facebook Audience Network's RewardedVideoAd (not served here): the code only names its class. */
package com.facebook.ads;

public class RewardedVideoAd {
}
