/*
 * A linear strip of tab views that gives the tv_text of the selected tab one color and other tabs
 * another, both read from attributes. Only the previously selected tab and the newly selected tab
 * are recolored, so other tabs keep the color they were created with.
 */
package com.st.classiccard.solitaire.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;

public class TabStrip extends LinearLayout
{
    private int selectedPosition = -1;
    private int normalColor = 0;
    private int selectedColor = 0;

    public TabStrip(final Context ctx, final AttributeSet attrs)
    {
        super(ctx, attrs);
        // Index 0 gives the normal color, with black as default, and index 1 gives the selected
        // color, with white as default; the array is recycled once both are read.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.cardAttrIdsAt, 0, 0);
        normalColor = attributes.getColor(0, Color.BLACK);
        selectedColor = attributes.getColor(1, Color.WHITE);
        attributes.recycle();

    }

    public int getNormalColor()
    {
        return normalColor;
    }

    public void setSelectedTab(int position)
    {
        if (position != -1)
        {
            final int tabCount = this.getChildCount();
            if (selectedPosition != -1 && selectedPosition < tabCount)
            {
                final View tab = this.getChildAt(selectedPosition);

                final TextView textView = tab.findViewById(R.id.tv_text);
                if (textView != null)
                {
                    textView.setTextColor(this.normalColor);
                }
            }
            if (position != -1 && position < tabCount)
            {
                final View tab = this.getChildAt(position);

                final TextView textView = tab.findViewById(R.id.tv_text);
                if (textView != null)
                {
                    textView.setTextColor(this.selectedColor);
                }
            }
            this.selectedPosition = position;
        }
    }

    public void selectTab(int position)
    {
        this.setSelectedTab(position);
    }
}
