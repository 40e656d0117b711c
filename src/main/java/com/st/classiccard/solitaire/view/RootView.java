package com.st.classiccard.solitaire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the launcher screen: holds the game view, the toolbars and the ad areas.
 */
public class RootView extends FrameLayout {

    public RootView(Context context) {
        super(context);
    }

    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
