/* Stand-in for an IronSource SDK data class whose name the code keeps hidden (not served here): a
   location from one provider, whose toString() is its JSON. */
package com.ironsource.sdk.data;

import android.location.Location;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwww extends SafeJsonObject {

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwww(String provider, Location location) {
        putString("provider", provider);
        if (location != null) {
            putString("latitude", String.valueOf(location.getLatitude()));
            putString("longitude", String.valueOf(location.getLongitude()));
        }
    }
}
