/*
 * One-shot layout hook: it unregisters itself first and then has the container spread its tabs, so
 * later layouts leave the margins as they are.
 */
package com.st.classiccard.solitaire.view;

import android.view.ViewTreeObserver;

class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final TabContainer tabContainer;

    TabLayoutListener(TabContainer container)
    {
        this.tabContainer = container;
    }

    public void onGlobalLayout()
    {
        this.tabContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        tabContainer.adjustTabWidths();
    }
}
