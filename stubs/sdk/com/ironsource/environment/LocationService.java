/* Stand-in for the IronSource SDK's environment.LocationService (not served here): holds the listener
   that gets location updates. */
package com.ironsource.environment;

import android.location.Location;

public class LocationService {

    public interface ISLocationListener {
        void onLocationChanged(Location location);
    }
}
