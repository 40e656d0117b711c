/*
 * Runnable that adds the controller view to the view group returned by its getParentViewGroup, and
 * does nothing when that group is null.
 */
package com.ironsource.sdk.controller;

import android.view.ViewGroup;

class AddViewRunnable implements Runnable {

    final ControllerView controllerView;

    AddViewRunnable(ControllerView controllerView) {
        this.controllerView = controllerView;
    }

    public void run() {
        ViewGroup parentViewGroup = controllerView.getParentViewGroup();
        if (parentViewGroup != null) {
            parentViewGroup.addView(controllerView);
        }
    }

}
