/*
 * Holds one configured lucky-card prize read from a JSON object whose keys end with the reward id,
 * and draws a random amount between its luck bounds.
 */
package com.st.classiccard.solitaire.lucky;

import android.text.TextUtils;

import java.util.Random;

import org.json.JSONObject;

public class LuckyReward {
    public int id;
    int index;
    int minLuck;
    int maxLuck;
    int percent;
    int rolled;
    private Type type;

    LuckyReward(int id) {
        this.id = id;
    }

    /**
     * The draw excludes maxLuck, so bounds 10 and 50 give 10 to 49. Reversed bounds are swapped in
     * place first; equal bounds, including missing keys that both default to 0, skip Random.
     */
    void roll() {
        if (maxLuck == minLuck) {
            rolled = minLuck;
            return;
        }
        Random random = new Random();
        if (minLuck > maxLuck) {
            minLuck = maxLuck + minLuck;
            maxLuck = minLuck - maxLuck;
            minLuck = minLuck - maxLuck;
        }
        rolled = minLuck + random.nextInt(maxLuck - minLuck);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        gold,
        magic
    }

    static LuckyReward fromJson(int rewardId, int index, JSONObject json) {
        LuckyReward reward = new LuckyReward(rewardId);
        reward.index = index;
        reward.minLuck = json.optInt("luck_min_" + rewardId, 0);
        reward.maxLuck = json.optInt("luck_max_" + rewardId, 0);
        String rewardType = json.optString("luck_type_" + rewardId, "");
        // Only the string "2" selects magic; a missing or any other value falls back to gold. A
        // negative percent is clamped to 0.
        if (!TextUtils.isEmpty(rewardType) && rewardType.equals("2")) {
            reward.type = Type.magic;
        } else {
            reward.type = Type.gold;
        }
        reward.percent = json.optInt("luck_perc_" + rewardId, 0);
        reward.percent = reward.percent >= 0 ? reward.percent : 0;
        return reward;
    }
}
