/* Stand-in for an IronSource SDK utils class whose name the code keeps hidden (not served here): builds
   the errors the interstitial timeouts report. */
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

    public static Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String reason, String adUnit) {
        return new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(-1, adUnit + " " + reason);
    }

    public static Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String reason) {
        return new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(-1, reason);
    }
}
