/* Stand-in for Google Mobile Ads' reward.RewardedVideoAd (not served here): a loaded video that show()
   plays; the maker's ad SDK stand-in (com.st.adsdk) hands out a plain one. */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {

    boolean isLoaded();

    void show();
}
