/* Stand-in for the Mintegral SDK's build config (not served here): the debug switch (off). */
package com.mintegral.msdk;

public class SdkConfig {

    public static boolean DEBUG = false;
}
