/* Stand-in for the IronSource SDK's utils.SmashHelper (not served here): told of each smash a manager adds. */
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.AbstractSmash;

public interface SmashHelper {

    void onSmashAdded(AbstractSmash smash);
}
