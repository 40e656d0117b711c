/*
 * Shows one of three texts for a game-stats source: done, progress toward a level, or a count of
 * lives. Its content is inflated from a layout once its own XML inflation finishes. bind picks the
 * state and can mark the source finished, so later isFinished reads on the same source see the
 * change. Each show method makes one text visible and hides the other two, so only the text from
 * the latest call is visible.
 */
package com.st.classiccard.solitaire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

import unnamed.GameStatsSource;

public class CoinBuyView extends LinearLayout {

    private TextView progressText;
    public TextView countText;
    public TextView doneText;

    /**
     * Only the XML constructor exists, so the view comes from layout inflation and onFinishInflate
     * fills it.
     */
    public CoinBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated detached, then added, so fonts apply to the whole subtree before it joins this
        // view.
        View root = inflater.inflate(R.layout.layout_buy_bottom, this, false);
        TextViewFontsKt.applyFontRecursive((ViewGroup) root);
        addView(root);
        // Looked up after addView because findViewById searches this view's children.
        countText = findViewById(R.id.count_text);
        doneText = findViewById(R.id.done_text);
        progressText = findViewById(R.id.progress_text);
    }

    private void showDone() {
        doneText.setVisibility(VISIBLE);
        progressText.setVisibility(GONE);
        countText.setVisibility(GONE);
    }

    private void showProgress(int target, int current) {
        progressText.setVisibility(VISIBLE);
        // Score 4 with level 10 shows the done string followed by 4/10.
        progressText.setText(getResources().getString(R.string.done) + " " + current + "/" + target);
        doneText.setVisibility(GONE);
        countText.setVisibility(GONE);
    }

    private void showCount(int count) {
        countText.setVisibility(VISIBLE);
        countText.setText("" + count);
        doneText.setVisibility(GONE);
        progressText.setVisibility(GONE);
    }

    public void bind(GameStatsSource gameStats) {
        if (gameStats.isFinished()) {

            showDone();
        } else if (gameStats.isPaused()) {
            int target = gameStats.getLevel();
            int current = gameStats.getScore();
            // Reaching the level while paused marks the source finished, e.g. score 10 at level 10
            // shows done instead of 10/10.
            if (current >= target) {
                gameStats.setFinished(true);
                showDone();
            } else {
                showProgress(target, current);
            }

        } else if (gameStats.getLives() <= 0) {
            // Zero or negative lives also finishes the source rather than showing a count.
            gameStats.setFinished(true);
            showDone();
        } else {
            // Otherwise the lives count shows as text, e.g. 3 lives shows 3.
            showCount(gameStats.getLives());
        }

    }
}
