/*
 * Calls onDebouncedClick only when more than 2000 ms of wall-clock time have passed since the last
 * accepted click.
 */
package com.mintegral.msdk.widget;

import android.view.View;

import java.util.Calendar;

/**
 * 点击防抖，两次点击间隔需超过 2000 毫秒
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Ignored clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > 2000) {
            lastClickTime = currentTime;
            onDebouncedClick();
        }
    }

    protected abstract void onDebouncedClick();
}
