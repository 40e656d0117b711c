package com.st.classiccard.solitaire;

import unnamed.AdConstants;
import unnamed.AbTestManager;

/**
 * Runnable that reports the allowed codes as enabled to the test manager's listener.
 */
class DeferredStarter
implements Runnable {

    final SolitaireGame host;

    DeferredStarter(SolitaireGame game) {
        host = game;
    }

    @Override
    public void run() {
        AbTestManager manager = AbTestManager.getInstance(MainApp.getContext());
        manager.notifyListener(AdConstants.allowedCodes, true);
    }
}
