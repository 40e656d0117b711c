/*
 * Runnable that, when run, reports an ad click to every listener currently registered on the given
 * AdLoadManager, passing the manager's source and the clicked ad.
 */
package com.st.classiccard.solitaire.ad.adSdk;

import java.util.Iterator;

import unnamed.AdLifecycleListener;
import unnamed.AdSource;

class AdClickNotifyTask implements Runnable {

    final AdLoadManager manager;
    final int module;
    final AdSource ad;

    AdClickNotifyTask(AdLoadManager manager, int module, AdSource ad) {
        this.manager = manager;
        this.module = module;
        this.ad = ad;
    }

    @Override
    public void run() {
        // The listener collection is read when the task runs, not when it is built, so listeners
        // added or removed before then decide who is told.
        Iterator<AdLifecycleListener> itr = manager.listeners.iterator();
        while (itr.hasNext()) {
            AdLifecycleListener listener = itr.next();
            listener.onAdClicked(manager.source, ad);
        }
    }
}
