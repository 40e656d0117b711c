/* Stand-in for the Mintegral SDK's global switches (not served here): whether click callbacks go out. */
package com.mintegral.msdk;

public class SdkFlags {

    public static boolean listenerEnabled = true;
}
