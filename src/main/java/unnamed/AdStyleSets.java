/*
 * Builds fixed groups of AdStyle constants for ad placements: each public getter creates a new
 * ArraySet, fills it through small private helpers that each add one constant, and returns it. No
 * state is shared between calls, so a caller can change its returned set without affecting later
 * calls. Because a set ignores duplicates, adding the same style twice would leave one entry.
 */
package unnamed;

import android.support.v4.util.ArraySet;

import com.st.adsdk.AdStyle;

import java.util.Set;

public class AdStyleSets {
    /**
     * Six styles: banner and native for both admob and mopub, plus fb banner and native. ArraySet
     * orders entries by hash code, so the order of the add calls does not set the iteration order.
     */
    public static Set<AdStyle> getBannerAndNativeStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addAdmobBanner(set);
        addMopubBanner(set);
        addMopubNative(set);
        addFbBanner(set);
        addFbNative(set);
        addAdmobNative(set);
        return set;
    }

    /**
     * Holds the same four styles as getFbAdmobNativeAndInterstitialStyles: native and interstitial
     * for admob and fb.
     */
    public static Set<AdStyle> getNativeAndInterstitialStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addAdmobNative(set);
        addFbNative(set);
        addAdmobInterstitial(set);
        addFbInterstitial(set);
        return set;
    }

    /**
     * Each reward getter returns a one-element set holding that network's reward style.
     */
    public static Set<AdStyle> getFbRewardStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addFbRewardVideo(set);
        return set;
    }

    public static Set<AdStyle> getAdmobRewardStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addAdmobRewardVideo(set);
        return set;
    }

    public static Set<AdStyle> getMopubRewardStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addMopubRewardVideo(set);
        return set;
    }

    public static Set<AdStyle> getUpltvRewardStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addUpltvReward(set);
        return set;
    }

    /**
     * Five styles: the same as getBannerAndNativeStyles without fb_banner, while fb_native stays
     * in.
     */
    public static Set<AdStyle> getNonFbBannerAndNativeStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addFbNative(set);
        addMopubNative(set);
        addAdmobBanner(set);
        addMopubBanner(set);
        addAdmobNative(set);
        return set;
    }

    /**
     * Adds mopub_native to the four styles of getNativeAndInterstitialStyles, giving five.
     */
    public static Set<AdStyle> getAllNativeAndInterstitialStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addFbNative(set);
        addAdmobNative(set);
        addMopubNative(set);
        addAdmobInterstitial(set);
        addFbInterstitial(set);
        return set;
    }

    public static Set<AdStyle> getFbAdmobNativeAndInterstitialStyles() {
        ArraySet<AdStyle> set = new ArraySet<>();
        addFbNative(set);
        addAdmobNative(set);
        addAdmobInterstitial(set);
        addFbInterstitial(set);
        return set;
    }

    /**
     * Each helper adds one constant and leaves the set unchanged if that constant is already
     * present.
     */
    private static void addMopubBanner(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.mopub_banner);
    }

    private static void addMopubNative(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.mopub_native);
    }

    private static void addAdmobBanner(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.admob_banner);
    }

    private static void addAdmobNative(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.admob_native);
    }

    private static void addAdmobInterstitial(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.admob_interstitial);
    }

    private static void addFbBanner(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.fb_banner);
    }

    private static void addFbNative(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.fb_native);
    }

    private static void addFbInterstitial(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.fb_interstitial);
    }

    private static void addFbRewardVideo(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.fb_rewards_vedio);
    }

    private static void addMopubRewardVideo(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.mopub_rewards_vedio);
    }

    private static void addAdmobRewardVideo(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.admob_rewards_vedio);
    }

    private static void addUpltvReward(ArraySet<AdStyle> sets) {
        sets.add(AdStyle.upltv_reward);
    }
}
