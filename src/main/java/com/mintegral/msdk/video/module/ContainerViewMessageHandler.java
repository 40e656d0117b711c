/*
 * Module event handler for a container view that passes every message to the superclass first.
 */
package com.mintegral.msdk.video.module;

import unnamed.ModuleEventHost;
import unnamed.ModuleEventHandler;

final class ContainerViewMessageHandler extends ModuleEventHandler
{

    ContainerViewMessageHandler(MintegralContainerView containerView, ModuleEventHost host)
    {
        super(host);
        this.containerView = containerView;
    }

    @Override
    public final void handleMessage(int code, Object payload)
    {
        super.handleMessage(code, payload);
        // Only code 100 does more: it refreshes the view and then reapplies the configuration
        // already in effect by calling onConfigurationChanged with the current resources'
        // configuration.
        if(code == 100)
        {
            containerView.refreshView();
            containerView.onConfigurationChanged(containerView.getResources().getConfiguration());
        }
    }

    final MintegralContainerView containerView;
}
