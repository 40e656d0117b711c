/* Stand-in for the IronSource SDK's sdk.data.SSAEnums (not served here): the product types, debug modes
   and controller states. */
package com.ironsource.sdk.data;

public class SSAEnums {

    public enum ProductType {
        RewardedVideo, Interstitial, OfferWall, OfferWallCredits
    }

    public enum DebugMode {
        MODE_0(0), MODE_1(1), MODE_2(2), MODE_3(3);

        private final int value;

        DebugMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ControllerState {
        NotReady, Ready
    }
}
