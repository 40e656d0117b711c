package com.st.classiccard.solitaire.lucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** The lucky box's reward table: weights and amount ranges. */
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
}
