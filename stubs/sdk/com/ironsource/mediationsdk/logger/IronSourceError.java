/* Stand-in for the IronSource SDK's logger.IronSourceError (not served here): the SDK's error, an error code
   and message; the same error as logger.ErrorInfo, under the name the interstitial relays use. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError extends ErrorInfo {

    public IronSourceError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
