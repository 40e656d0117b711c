/* Stand-in for an IronSource SDK environment class whose name the code keeps hidden (not served here):
   holds the listener that gets location updates. */
package com.ironsource.environment;

import android.location.Location;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

    public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Location location);
    }
}
