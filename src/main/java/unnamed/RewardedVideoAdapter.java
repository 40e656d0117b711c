package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Every call takes an ad sub-config JSON object, which selects the configuration the call applies
 * to.
 */
public interface RewardedVideoAdapter {
    /**
     * Initiate rewarded video for an ad sub-config
     * 为激励视频广告搭建 广告子配置
     * @param subCfg   广告子配置
     */
    void initRewardedVideo(Activity activity, String tagName, String name,
                           JSONObject subCfg, RewardCallback rewardCallback);

    /**
     * Check if the rewarded video is available to play.
     * return true means available
     */
    boolean isRewardedVideoAvailable(JSONObject subCfg);

    /**
     * Fetching is separate from showing; isRewardedVideoAvailable reports whether a video can be
     * played.
     */
    void fetchRewardedVideo(JSONObject subCfg);

    /**
     * Show the rewarded video
     */
    void showRewardedVideo(JSONObject subCfg, RewardCallback rewardCallback);
}
