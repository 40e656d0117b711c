/*
 * Turns TrackingManager listener callbacks into calls on one TrackingCallback, each carrying a
 * success flag, a label fixed at construction and the tracking id.
 */
package com.ironsource.sdk.controller;

import unnamed.TrackingManager;

class TrackingListenerAdapter implements TrackingManager.TrackingListener {
  final UrlTrackingController owner;
  final IronSourceWebView.WebViewEvents.TrackingCallback listener;
  final String eventName;
  final String eventParam;

  TrackingListenerAdapter(UrlTrackingController owner, IronSourceWebView.WebViewEvents.TrackingCallback listener, String eventName, String eventParam) {
    this.owner = owner;
    this.listener = listener;
    this.eventName = eventName;
    this.eventParam = eventParam;
  }

  @Override
  public void onTrackingStarted(String trackingId) {
    // Each callback is skipped when no TrackingCallback was supplied.
    if (null != listener) {
      listener.onTrackingEvent(true, eventName, trackingId);
    }
  }


  @Override
  public void onTrackingFailedToStart(String trackingId) {
    if (null != listener) {
      // A failure to start reports false, with eventParam as the label.
      listener.onTrackingEvent(false, eventParam, trackingId);
    }
  }


  @Override
  public void onTrackingStopped(String trackingId) {
    // Stopping reports the same flag and label as starting, so only the tracking id differs
    // between the two calls.
    if (null != listener) {
      listener.onTrackingEvent(true, eventName, trackingId);
    }
  }
}
