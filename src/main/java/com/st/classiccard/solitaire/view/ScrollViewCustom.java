package com.st.classiccard.solitaire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Horizontal row of items that reports, once scrolling has stopped, whether its start and its end
 * are reached, and that can bring one item into view. Its single child is the row of items.
 */
public class ScrollViewCustom extends HorizontalScrollView {

    public interface ScrollListener {
        /** True when the start of the row is reached. */
        void onPrimaryScrollChanged(boolean reached);

        /** True when the end of the row is reached. */
        void onSecondaryScrollChanged(boolean reached);
    }

    int lastX;
    int viewWidth;
    int contentWidth;
    int settleDelay = 100;
    float scaleFactor = 1f;
    ScrollListener listener;
    final Runnable settleRunnable = new ScrollSettleRunnable(this);
    private int pendingChild = -1;
    private int pendingOffset;

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Scrolls so that the item at index ends offset pixels inside the right edge, once the row is
     * laid out.
     */
    public void scrollToChild(int index, int offset) {
        pendingChild = index;
        pendingOffset = offset;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingChild >= 0 && getChildCount() > 0) {
            View child = ((ViewGroup) getChildAt(0)).getChildAt(pendingChild);
            pendingChild = -1;
            if (child != null) {
                post(new ScrollUpdateRunnable(this, child.getRight(), pendingOffset));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // A fling goes on after the finger lifts: poll until the position stops changing.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastX = getScrollX();
            removeCallbacks(settleRunnable);
            postDelayed(settleRunnable, settleDelay);
        }
        return handled;
    }

    /**
     * Takes the current widths of the view and of its row.
     */
    void measureWidths() {
        viewWidth = getWidth();
        contentWidth = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
    }

    /**
     * Scrolling has stopped: reports both ends.
     */
    void settle() {
        measureWidths();
        if (listener != null) {
            listener.onPrimaryScrollChanged(getScrollX() <= 0);
            listener.onSecondaryScrollChanged(getScrollX() + viewWidth >= contentWidth);
        }
    }
}
