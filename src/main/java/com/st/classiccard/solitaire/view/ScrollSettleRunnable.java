/*
 * Polls the horizontal scroll position until it stops changing, then calls settle on the view.
 */
package com.st.classiccard.solitaire.view;

class ScrollSettleRunnable implements Runnable
{
    final ScrollViewCustom scrollView;

    ScrollSettleRunnable(ScrollViewCustom scrollView)
    {
        this.scrollView = scrollView;
    }

    public void run()
    {
        // Compares against the previous poll: lastX 0 and a current 120 records 120 and reposts
        // after settleDelay, and a next poll still at 120 calls settle.
        if (this.scrollView.getScrollX() == this.scrollView.lastX)
        {
            scrollView.settle();
        }
        else
        {
            scrollView.lastX = this.scrollView.getScrollX();
            scrollView.postDelayed(this.scrollView.settleRunnable, scrollView.settleDelay);
        }
    }
}
