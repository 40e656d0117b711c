/*
 * Checks that StatisticActivity shows the one-card Stats from StatisticsManager when it opens and
 * the three-card Stats after the second tab is tapped. The view ids do not match what they hold:
 * tv_best_streak shows wins, tv_accuracy shows wins/plays as a percentage, tv_popups_count shows
 * plays, tv_taps shows minMoves and tv_misses shows streak. For the one-card set, 3 wins out of 4
 * plays gives "75.0%". For the three-card set, 1 out of 5 gives "20.0%".
 */
package com.st.classiccard.solitaire.gameservice.statistic;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.st.classiccard.solitaire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DataManager;
import unnamed.StatisticsManager;

@RunWith(RobolectricTestRunner.class)
public class StatisticActivityTest {

    /**
     * Reads the visible text of a TextView by its id.
     */
    private static String text(StatisticActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOneCardStatisticsAndTheSecondTabThreeCard() {
        StatisticsManager stats = DataManager.getInstance().getStatisticsManager();
        // selectStats(false) gives the one-card set and selectStats(true) the three-card set.
        // Their fields are written before the activity is built, so it reads them when created.
        StatisticsManager.Stats one = stats.selectStats(false);
        one.wins = 3;
        one.plays = 4;
        one.streak = 2;
        one.minMoves = 90;
        StatisticsManager.Stats three = stats.selectStats(true);
        three.wins = 1;
        three.plays = 5;
        StatisticActivity activity = Robolectric.buildActivity(StatisticActivity.class).setup().get();

        assertEquals("3", text(activity, R.id.tv_best_streak));
        assertEquals(String.format("%.1f%%", 75.0f), text(activity, R.id.tv_accuracy));
        assertEquals("4", text(activity, R.id.tv_popups_count));
        assertEquals("90", text(activity, R.id.tv_taps));
        assertEquals("2", text(activity, R.id.tv_misses));

        activity.findViewById(R.id.second).performClick();
        assertEquals("1", text(activity, R.id.tv_best_streak));
        assertEquals(String.format("%.1f%%", 20.0f), text(activity, R.id.tv_accuracy));
        assertEquals("5", text(activity, R.id.tv_popups_count));
    }
}
