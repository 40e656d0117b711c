/* Stand-in for the IronSource SDK's product init listener (not served here): the init result of one
   rewarded video or interstitial product. */
package unnamed;

import com.ironsource.sdk.data.SSAEnums;

public interface ProductInitCallback {

    void onProductInitSuccess(SSAEnums.ProductType type, String productId);

    void onProductInitFailed(SSAEnums.ProductType type, String productId, String message);
}
