/*
 * Shows a game statistics screen with two tabs, each selecting one of two stat sets from the
 * StatisticsManager that DataManager returns. onCreate binds eight text views plus the tab and
 * back buttons, applies fonts and immersive mode, then fills the views from the first tab's set. A
 * tab tap swaps the tab backgrounds and refills the same eight views with that tab's set. The back
 * button closes the screen with a scale-back transition.
 */
package com.st.classiccard.solitaire.gameservice.statistic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

import unnamed.ExitAdManager;
import unnamed.DataManager;
import unnamed.StatisticsManager;
import unnamed.AppUtil;

public class StatisticActivity extends Activity implements View.OnClickListener {
    private Button firstTab, secondTab;
    /**
     * Fixed slots are filled by initViews and written by index in showStatistics, so both methods
     * must agree on the slot order.
     */
    private TextView[] statValues = new TextView[8];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);

        // Views are bound before stats are shown, since showStatistics writes into statValues and
        // would hit null slots otherwise.
        initViews();
        TextViewFontsKt.applyFontRecursive((ViewGroup) getWindow().getDecorView());
        AppUtil.setImmersiveActivity(this, true);
        // The screen opens on the same set the first tab selects, with threeMode false.
        showStatistics(getStats(false));
        ExitAdManager.leftApp = false;
    }


    // Handle taps on tabs or the back button
    @Override
    public void onClick(View v) {
        // Each tab branch sets both backgrounds, so only the tapped tab carries the highlight, and
        // it re-reads its set from the manager on every tap.
        if (v.getId() == R.id.first) {
            firstTab.setBackgroundResource(R.drawable.stats_tabs_highlight);
            secondTab.setBackgroundResource(R.color.tabs_inactive);
            showStatistics(getStats(false));
        } else if (v.getId() == R.id.second) {
            secondTab.setBackgroundResource(R.drawable.stats_tabs_highlight);
            firstTab.setBackgroundResource(R.color.tabs_inactive);
            showStatistics(getStats(true));
            // Tapping the back button
        } else if (v.getId() == R.id.button_back) {
            finish();
        }
    }

    //  close activity
    @Override
    public void finish() {
        super.finish();
        // The animation is set here, so every path that calls finish gets the scale-back
        // transition.
        overridePendingTransition(R.anim.transition_first_scale_back, R.anim.transition_second_scale_back);
    }


    private void initViews() {
        statValues[0] = findViewById(R.id.tv_best_streak);
        statValues[1] = findViewById(R.id.tv_accuracy);
        statValues[2] = findViewById(R.id.tv_popups_count);
        statValues[3] = findViewById(R.id.tv_best_time);
        statValues[4] = findViewById(R.id.tv_new_best_time);
        statValues[5] = findViewById(R.id.tv_new_max_score);
        statValues[6] = findViewById(R.id.tv_taps);
        statValues[7] = findViewById(R.id.tv_misses);

        firstTab = findViewById(R.id.first);
        firstTab.setOnClickListener(this);
        secondTab = findViewById(R.id.second);
        secondTab.setOnClickListener(this);
        findViewById(R.id.button_back).setOnClickListener(this);
    }



    /**
     * threeMode is true for the second tab and false for the first, and nothing is cached between
     * calls.
     */
    private StatisticsManager.Stats getStats(boolean threeMode) {
        return DataManager.getInstance().getStatisticsManager().selectStats(threeMode);
    }



    private void showStatistics(StatisticsManager.Stats s) {
        // When plays is zero, the accuracy slot shows 0.0% instead of dividing by zero.
        statValues[0].setText(String.valueOf(s.wins));
        // Percentage of the first value relative to the third one
        float accuracy = s.plays > 0 ? s.wins * 100.0f / s.plays : 0.0f;
        // For example, wins 3 and plays 4 give "75.0%". The default locale decides the
        // decimal separator.
        statValues[1].setText(String.format("%.1f%%", accuracy));
        statValues[2].setText(String.valueOf(s.plays));
        // Only minTime goes through AppUtil.formatDuration, and the other fields print as plain
        // integers.
        statValues[3].setText(AppUtil.formatDuration(s.minTime));
        statValues[4].setText(String.valueOf(s.bestScore));
        statValues[5].setText(String.valueOf(s.bestStreak));
        statValues[6].setText(String.valueOf(s.minMoves));
        statValues[7].setText(String.valueOf(s.streak));
    }

}
