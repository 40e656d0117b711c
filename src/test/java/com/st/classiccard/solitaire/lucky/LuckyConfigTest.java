package com.st.classiccard.solitaire.lucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** The lucky box's reward table: weights, amount ranges and the default table. */
public class LuckyConfigTest {

    @Test
    public void onlyWeightedSlotsAreDrawnAndAmountsStayInTheirRange() throws Exception {
        JSONObject json = new JSONObject()
                .put("luck_min_1", 10).put("luck_max_1", 20).put("luck_type_1", "1").put("luck_perc_1", 0)
                .put("luck_min_2", 50).put("luck_max_2", 40).put("luck_type_2", "1").put("luck_perc_2", 30)
                .put("luck_min_3", 2).put("luck_max_3", 2).put("luck_type_3", "2").put("luck_perc_3", 70)
                .put("luck_min_4", 1).put("luck_max_4", 9).put("luck_perc_4", -5);
        LuckyConfig config = new LuckyConfig();
        config.fromJson(json);
        int magic = 0;
        for (int i = 0; i < 2000; i++) {
            LuckyReward reward = config.rollReward();
            reward.roll();
            // Slot 1 (weight 0) and slot 4 (negative weight, clamped to 0) are never drawn.
            assertTrue(reward.id == 2 || reward.id == 3);
            if (reward.id == 2) {
                // Bounds given the wrong way round are swapped; the upper one is excluded.
                assertEquals(LuckyReward.Type.gold, reward.getType());
                assertTrue(reward.rolled >= 40 && reward.rolled < 50);
            } else {
                assertEquals(LuckyReward.Type.magic, reward.getType());
                assertEquals(2, reward.rolled);
                magic++;
            }
        }
        // Weight 70 of 100.
        assertTrue("magic drawn " + magic, magic > 1240 && magic < 1560);
    }

    @Test
    public void defaultTableIsGoldSixtyThirtyFiveAndOneMagicWand() {
        LuckyConfig config = LuckyConfig.createDefault();
        int[] counts = new int[5];
        for (int i = 0; i < 10000; i++) {
            LuckyReward reward = config.rollReward();
            reward.roll();
            counts[reward.id]++;
            if (reward.id == 4) {
                assertEquals(LuckyReward.Type.magic, reward.getType());
                assertEquals(1, reward.rolled);
            } else {
                assertEquals(LuckyReward.Type.gold, reward.getType());
                int min = reward.id == 1 ? 100 : reward.id == 2 ? 200 : 300;
                int max = reward.id == 1 ? 200 : reward.id == 2 ? 300 : 500;
                assertTrue(reward.rolled >= min && reward.rolled < max);
            }
        }
        assertTrue(counts[1] > 5600 && counts[1] < 6400);
        assertTrue(counts[2] > 2650 && counts[2] < 3350);
        assertTrue(counts[3] > 350 && counts[3] < 650);
        assertTrue(counts[4] > 350 && counts[4] < 650);
    }
}
