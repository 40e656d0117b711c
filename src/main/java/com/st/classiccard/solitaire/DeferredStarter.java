package com.st.classiccard.solitaire;

import unnamed.AdConstants;
import unnamed.AbTestManager;
import unnamed.GameApp;

/**
 * Runnable that asks the test manager for the allowed codes (a triggered request).
 */
class DeferredStarter
implements Runnable {

    final GameApp host;

    DeferredStarter(GameApp game) {
        host = game;
    }

    @Override
    public void run() {
        AbTestManager manager = AbTestManager.getInstance(MainApp.getAppContext());
        manager.requestAbTests(AdConstants.allowedCodes, true);
    }
}
