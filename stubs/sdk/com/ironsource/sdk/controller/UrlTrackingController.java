/* Stand-in for the IronSource SDK's sdk.controller.UrlTrackingController (not served here): the owner of
   the tracking listeners; the code only holds it. */
package com.ironsource.sdk.controller;

public class UrlTrackingController {
}
