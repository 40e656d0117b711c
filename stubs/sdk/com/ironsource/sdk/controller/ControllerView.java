/* Stand-in for the IronSource SDK's sdk.controller.ControllerView (not served here): the view that shows
   the controller, added to and removed from its parent group. */
package com.ironsource.sdk.controller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ControllerView extends FrameLayout {

    private final ViewGroup parentViewGroup;

    public ControllerView(Context context, ViewGroup parentViewGroup) {
        super(context);
        this.parentViewGroup = parentViewGroup;
    }

    public ViewGroup getParentViewGroup() {
        return parentViewGroup;
    }
}
