/*
 * Scrolls the custom view to startX + offset minus its view width, scaled by scaleFactor, and
 * tells the listener when that position is below zero or reaches past the content width.
 */
package com.st.classiccard.solitaire.view;

class ScrollUpdateRunnable implements Runnable
{
    final int startX;
    final int offset;
    final ScrollViewCustom scrollView;

    ScrollUpdateRunnable(ScrollViewCustom scrollView, int startX, int offset)
    {
        this.scrollView = scrollView;
        this.startX = startX;
        this.offset = offset;
    }

    public void run()
    {
        scrollView.measureWidths();
        // Example: startX 500, offset 20 and viewWidth 300 give 220 and a scroll to (int)(220.4 ×
        // scaleFactor); with viewWidth 600 the result is -80, so no scroll happens and
        // onPrimaryScrollChanged(true) is reported instead.
        final int newX = this.startX - scrollView.viewWidth + this.offset;
        if (newX >= 0)
        {
            scrollView.scrollTo((int)((newX + 0.4)*scrollView.scaleFactor), 0);
        }
        else
        {
            if (scrollView.listener != null)
            {
                scrollView.listener.onPrimaryScrollChanged(true);
            }
        }

        // This check is independent of the branch above, so both listener calls can fire in one
        // run.
        if((this.startX + this.offset)>=scrollView.contentWidth)
        {
            if (scrollView.listener != null)
            {
                scrollView.listener.onSecondaryScrollChanged(true);
            }
        }
    }
}
