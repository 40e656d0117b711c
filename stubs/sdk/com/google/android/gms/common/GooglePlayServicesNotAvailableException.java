/* Stand-in for Google Play services' GooglePlayServicesNotAvailableException (not served here). */
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
}
