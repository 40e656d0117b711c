/* Stand-in for the IronSource SDK's mediationsdk.AbstractAdapter (not served here): the base of the
   provider adapters a smash drives (each is loaded by name, see AbstractSmashManager.loadAdapter). */
package com.ironsource.mediationsdk;

import unnamed.RewardCallback;
import unnamed.RewardedVideoAdapter;

public abstract class AbstractAdapter implements RewardedVideoAdapter {

    protected RewardCallback rewardedVideoListener;

    public void addRewardedVideoListener(RewardCallback listener) {
        rewardedVideoListener = listener;
    }
}
