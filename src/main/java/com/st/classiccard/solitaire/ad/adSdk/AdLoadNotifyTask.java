/*
 * Runnable that, when run, reports a loaded ad to every listener registered on the given
 * AdLoadManager at that moment, including whether the ad came from cache.
 */
package com.st.classiccard.solitaire.ad.adSdk;

import java.util.Iterator;

import unnamed.AdLifecycleListener;
import unnamed.AdSource;

class AdLoadNotifyTask implements Runnable {

    final AdLoadManager manager;
    final int module;
    final AdSource ad;
    final boolean fromCache;

    AdLoadNotifyTask(AdLoadManager manager, int module, AdSource ad, boolean fromCache) {
        this.manager = manager;
        this.module = module;
        this.ad = ad;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        Iterator<AdLifecycleListener> itr = manager.listeners.iterator();
        while (itr.hasNext()) {
            AdLifecycleListener listener = itr.next();
            // Unlike the click task, this callback gets the module id and cache flag first, with
            // the manager's source passed last.
            listener.onAdLoaded(module, ad, fromCache, manager.source);
        }
    }
}
