/*
 * Callback that receives an ironSource interstitial instance when an event fires.
 */
package unnamed;

import com.ironsource.mediationsdk.InterstitialSmash;

public interface EventListener {
	
	public void onEvent(InterstitialSmash smashInstance);

}
