/*
 * Runnable that, when run, passes an error message to every listener registered on the given
 * AdLoadManager, along with the module id and the manager's source.
 */
package com.st.classiccard.solitaire.ad.adSdk;

import java.util.Iterator;

import unnamed.AdLifecycleListener;

class ErrorNotifyTask implements Runnable {

    final AdLoadManager manager;
    final int module;
    final String message;

    ErrorNotifyTask(AdLoadManager manager, int module, String message) {
        this.manager = manager;
        this.module = module;
        this.message = message;
    }

    @Override
    public void run() {
        Iterator<AdLifecycleListener> itr = manager.listeners.iterator();
        while (itr.hasNext()) {
            AdLifecycleListener listener = itr.next();
            // Listeners are taken from the manager at run time, so the set notified can differ
            // from the set present when the task was built.
            listener.onAdError(module, message, manager.source);
        }
    }
}
