/*
 * Holds the lucky-box reward table. fromJson reads server fields and up to ten reward slots from a
 * JSON model and keeps the model for toJson. rollReward picks one reward at random, weighted by
 * each reward's percent. createDefault builds a fixed four-reward table for use without server
 * data.
 */
package com.st.classiccard.solitaire.lucky;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigItem;

public class LuckyConfig extends ConfigItem {

    /**
     * Filled by fromJson or createDefault; its order sets the cumulative ranges that rollReward
     * walks.
     */
    private List<LuckyReward> rewards = new ArrayList<>();

    // 关联服务器的数据
    private int serverId;
    private int configureId;
    private int reqInterval;
    private JSONObject json;

    @Override
    public JSONObject toJson() throws JSONException {
        return json;
    }

    @Override
    public void fromJson(JSONObject model) throws JSONException {
        // A null or empty model leaves every field unchanged, including any rewards already held.
        if (model != null && model.length() > 0) {
            this.json = model;
            this.serverId = model.optInt("server_id", 13);
            this.configureId = model.optInt("configure_id", 0);
            this.reqInterval = model.optInt("req_interval", 0);
            // Tries slots 1 to 10. A null from LuckyReward.fromJson skips that slot, so the list
            // can hold fewer than ten.
            for (int i = 0; i < 10; i++) {
                LuckyReward reward = LuckyReward.fromJson(i + 1, this.configureId, model);
                if (reward != null) {
                    rewards.add(reward);
                }
            }
        }
    }

    public int rewardCount() {
        return rewards.size();
    }

    @Override
    public LuckyConfig asLucky() {
        return this;
    }

    /**
     * 根据权重，roll出一个属性
     */
    public LuckyReward rollReward() {
        // 按权重大小来摇奖
        Random rnd = new Random();
        int sum = 0;
        for (LuckyReward item : rewards) {
            sum += item.percent;
        }
        // Picks a target in 1..sum. With weights 60, 30, 5, 5, a target of 75 passes 60, then
        // reaches 90 and returns the second reward.
        int target = sum == 0 ? 1 : rnd.nextInt(sum) + 1;
        sum = 0;
        for (LuckyReward item : rewards) {
            sum += item.percent;
            if (sum >= target) {
                return item;
            }
        }
        // 以防万一，这个一定不要走到
        LuckyReward gift = new LuckyReward(1);
        gift.minLuck = 100;
        gift.maxLuck = 200;
        gift.setType(LuckyReward.Type.gold);
        gift.percent = 60;
        return gift;
    }

    /**
     * The json field stays null here, so toJson returns null for a default config.
     */
    public static LuckyConfig createDefault() {
        LuckyConfig cfg = new LuckyConfig();
        cfg.serverId = 13;
        cfg.configureId = 0;
        cfg.reqInterval = 0;
        LuckyReward g60 = new LuckyReward(1);
        g60.minLuck = 100;
        g60.maxLuck = 200;
        g60.setType(LuckyReward.Type.gold);
        g60.percent = 60;
        LuckyReward g30 = new LuckyReward(2);
        g30.minLuck = 200;
        g30.maxLuck = 300;
        g30.setType(LuckyReward.Type.gold);
        g30.percent = 30;
        LuckyReward g5 = new LuckyReward(3);
        g5.minLuck = 300;
        g5.maxLuck = 500;
        g5.setType(LuckyReward.Type.gold);
        g5.percent = 5;
        LuckyReward m5 = new LuckyReward(4);
        m5.minLuck = 1;
        m5.maxLuck = 1;
        m5.setType(LuckyReward.Type.magic);
        m5.percent = 5;
        cfg.rewards.add(g60);
        cfg.rewards.add(g30);
        cfg.rewards.add(g5);
        cfg.rewards.add(m5);
        return cfg;
    }

}
