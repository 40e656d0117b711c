package com.mintegral.msdk.video.module;

import unnamed.ModuleEventHost;
import unnamed.ModuleEventHandler;

final class ContainerViewMessageHandler extends ModuleEventHandler
{

    ContainerViewMessageHandler(MintegralContainerView mintegralcontainerview, ModuleEventHost moduleeventhost)
    {
        super(moduleeventhost);
        containerView = mintegralcontainerview;
    }

    @Override
    public final void handleMessage(int i, Object obj)
    {
        // Base handling runs for every message. Only message 100 also refreshes the view and
        // reapplies the current configuration.
        super.handleMessage(i, obj);
        if(i == 100)
        {
            containerView.refreshView();
            containerView.onConfigurationChanged(containerView.getResources().getConfiguration());
        }
    }

    final MintegralContainerView containerView;
}
