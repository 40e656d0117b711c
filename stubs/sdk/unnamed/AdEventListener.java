/* Stand-in for the IronSource SDK's per-product listener (not served here): a rewarded video or
   interstitial product's init result (ProductInitCallback) and its ad events. */
package unnamed;

import com.ironsource.sdk.data.SSAEnums;

import org.json.JSONObject;

public interface AdEventListener extends ProductInitCallback {

    void onAdClosed(SSAEnums.ProductType type, String placementId);

    void onEventNotificationReceived(SSAEnums.ProductType type, String placementId, String event, JSONObject params);
}
