/* Stand-in for the IronSource SDK's utils.ErrorBuilder (not served here): builds the errors the
   interstitial timeouts report. */
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {

    public static IronSourceError buildInitFailedError(String reason, String adUnit) {
        return new IronSourceError(-1, adUnit + " " + reason);
    }

    public static IronSourceError buildLoadFailedError(String reason) {
        return new IronSourceError(-1, reason);
    }
}
