/*
 * Runnable that removes the controller view from the view group returned by its
 * getParentViewGroup, doing nothing when that group is null; it undoes AddViewRunnable.
 */
package com.ironsource.sdk.controller;

import android.view.ViewGroup;

class RemoveViewRunnable implements Runnable {

    final ControllerView controllerView;

    RemoveViewRunnable(ControllerView controllerView) {
        this.controllerView = controllerView;
    }

    public void run() {
        ViewGroup parentViewGroup = controllerView.getParentViewGroup();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(controllerView);
        }
    }

}
