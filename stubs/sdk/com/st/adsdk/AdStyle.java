/* Stand-in for the game maker's ad SDK AdStyle (com.st.adsdk, not served here): the ad kinds the app asks for. */
package com.st.adsdk;

public enum AdStyle {
    fb_banner,
    fb_native,
    fb_interstitial,
    fb_rewards_vedio,
    admob_banner,
    admob_native,
    admob_interstitial,
    admob_rewards_vedio,
    mopub_banner,
    mopub_native,
    mopub_rewards_vedio,
    upltv_reward;

    public boolean isFbAd() {
        return name().startsWith("fb_");
    }

    public boolean isAdmobAd() {
        return name().startsWith("admob_");
    }

    public boolean isMopubAd() {
        return name().startsWith("mopub_");
    }

    public boolean isUPLTVRewardsVedio() {
        return this == upltv_reward;
    }
}
