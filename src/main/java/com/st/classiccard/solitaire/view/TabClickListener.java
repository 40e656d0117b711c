/*
 * A tap on a tab moves the pager to that tab's page; the highlight then follows through
 * TabContainer.onPageSelected and is not set here.
 */
package com.st.classiccard.solitaire.view;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
    final int position;
    final TabContainer tabContainer;

    TabClickListener(TabContainer container, int position)
    {
        this.tabContainer = container;
        this.position = position;
    }

    public void onClick(android.view.View view)
    {
        this.tabContainer.viewPager.setCurrentItem(this.position);
    }
}
