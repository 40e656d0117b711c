/*
 * Shows a screen with four leaderboard buttons and a close button. onCreate inflates the layout,
 * wires the clicks, applies fonts to the whole view tree, enables immersive mode and logs a show
 * event. Each leaderboard button asks the shared ActivityHost to open the matching leaderboard and
 * logs a short tag. Close finishes the screen with a slide-down animation.
 */
package com.st.classiccard.solitaire.gameservice.leaderboards;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

import unnamed.ExitAdManager;
import unnamed.EventLogger;
import unnamed.ActivityHost;
import unnamed.AppUtil;

/**
 * Leaderboards
 */
public class LeaderboardActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_classic_leaderboards_view);
        bindViews();
        // Has to run after setContentView so the inflated views exist when the font is applied
        // through the decor view.
        TextViewFontsKt.applyFontRecursive((ViewGroup) getWindow().getDecorView());
        AppUtil.setImmersiveActivity(this, true);
        EventLogger.trackLeadShow();

        // Resets the shared leftApp flag on ExitAdManager each time this screen is created.
        ExitAdManager.leftApp = false;
    }

    private void bindViews() {
        TextView title = findViewById(R.id.tv_lead_title);
        title.setText(R.string.noads_title);

        findViewById(R.id.tv_h1).setOnClickListener(this);
        findViewById(R.id.tv_h3).setOnClickListener(this);
        findViewById(R.id.tv_t1).setOnClickListener(this);
        findViewById(R.id.tv_t3).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing screen slides out to the bottom; 0 gives the
        // screen underneath no enter animation.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The h1/h3 and t1/t3 string ids are the ones PlayGameManager submits time and single
        // scores to, with 3 for expert and 1 otherwise. Clicks on any other view do nothing.
        if (id == R.id.tv_h1) {
            ActivityHost.getInstance(this).showLeaderboardsView(R.string.leaderboard_h1);
            EventLogger.trackLeadScore("h1");
        } else if (id == R.id.tv_h3) {
            ActivityHost.getInstance(this).showLeaderboardsView(R.string.leaderboard_h3);
            EventLogger.trackLeadScore("h3");

        } else if (id == R.id.tv_t1) {
            ActivityHost.getInstance(this).showLeaderboardsView(R.string.leaderboard_t1);
            EventLogger.trackLeadScore("t1");
        } else if (id == R.id.tv_t3) {
            ActivityHost.getInstance(this).showLeaderboardsView(R.string.leaderboard_t3);
            EventLogger.trackLeadScore("t3");
        } else if (id == R.id.tv_close) {
            finish();
        }
    }
}
