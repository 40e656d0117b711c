package com.st.classiccard.solitaire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row with the wand icon and the digits of the wand count.
 */
public class MagicWandLayout extends LinearLayout {

    public MagicWandLayout(Context context) {
        super(context);
    }

    public MagicWandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
