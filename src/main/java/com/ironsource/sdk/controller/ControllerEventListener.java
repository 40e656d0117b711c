/*
 * Callback contract for page lifecycle events: ready, loaded, error, opened, closed.
 */
package com.ironsource.sdk.controller;

public interface ControllerEventListener {

    void onPageReady();

    void onPageLoaded();

    void onPageError();

    void onPageOpened();

    void onPageClosed();
}
