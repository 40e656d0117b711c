/*
 * Builds a horizontally scrolling row of tabs from a ViewPager's adapter and keeps the highlighted
 * tab in step with the pager. setViewPager relies on tabStrip, which onFinishInflate looks up, so
 * it must be called after inflation. It registers this view as a page listener, inflates one tab
 * per page and selects tab 0. Tapping a tab moves the pager, and onPageSelected recolors the
 * strip. After the first layout, TabLayoutListener calls adjustTabWidths once.
 */
package com.st.classiccard.solitaire.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class TabContainer
        extends HorizontalScrollView
        implements ViewPager.OnPageChangeListener
{
    private int currentPosition = 0;
    public TabStrip tabStrip;
    ViewPager viewPager;
    public int screenWidth;
    /**
     * A tabTextColor of -1 and a tabTextSize of 0 mean no override, so populateTabs keeps the
     * strip's normal color and the layout's text size.
     */
    private int tabTextColor = -1;
    private int tabTextSize = 0;

    public TabContainer(final Context ctx, final AttributeSet attrs)
    {
        super(ctx, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        {
            this.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        this.setClipChildren(false);
        // This is the full display width rather than this view's width, so adjustTabWidths spreads
        // the margins as if the container spans the screen.
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        ViewTreeObserver vto = this.getViewTreeObserver();
        // The listener removes itself on its first call, so tab widths are adjusted only once.
        vto.addOnGlobalLayoutListener(new TabLayoutListener(this));
    }

    /**
     * Spreads the free screen width evenly as margins around the tabs.
     */
    final void adjustTabWidths()
    {
        final int tabCount = tabStrip.getChildCount();
        final int tabsWidth = tabStrip.getMeasuredWidth();
        final int spaceWidth = screenWidth - tabsWidth;
        // There is one gap more than there are tabs: a 1080 px screen with 3 tabs measuring 780
        // together gives 300 / 4 = 75 px before the first tab and after each tab, and the integer
        // remainder is dropped.
        final int spacePer = spaceWidth/(tabCount+1);

        for (int i = 0; i < tabCount+1; i++)
        {
            final View tab = tabStrip.getChildAt(i);
            if (tab != null)
            {
                final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params.leftMargin = i == 0 ? spacePer : 0;
                params.rightMargin = spacePer;
                tab.setLayoutParams(params);
            }
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        tabStrip = this.findViewById(R.id.tabStrip);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        tabStrip.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    public void setViewPager(ViewPager pager)
    {
        this.viewPager = pager;
        // Removing before adding keeps a repeated call from registering this listener twice.
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);

        populateTabs();
        // populateTabs runs first so that tab 0 exists; with an empty adapter nothing gets
        // colored.
        tabStrip.selectTab(0);
    }

    private void populateTabs()
    {
        tabStrip.removeAllViews();

        PagerAdapter adapter = viewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        for (int i = 0, count = adapter.getCount(); i < count; i++)
        {
            // Passing the strip as parent with attachToRoot false gives the wrapper LinearLayout
            // params, which adjustTabWidths casts to; addView below then attaches the wrapper.
            ViewGroup wrapper = (ViewGroup)inflater.inflate(R.layout.tab_item, tabStrip, false);

            TextView textView = wrapper.findViewById(R.id.tv_text);
            textView.setText(adapter.getPageTitle(i));
            textView.setTextColor(tabStrip.getNormalColor());
            if(tabTextColor!= -1){
                textView.setTextColor(tabTextColor);
            }
            if(tabTextSize!=0){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            }

            wrapper.setOnClickListener(new TabClickListener(this, i));
            tabStrip.addView(wrapper);
        }
    }
}
