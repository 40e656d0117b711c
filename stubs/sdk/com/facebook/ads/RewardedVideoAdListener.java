/* Stand-in for Facebook Audience Network's RewardedVideoAdListener (not served here): a rewarded video
   also reports that it was watched to the end and that it was closed. */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
