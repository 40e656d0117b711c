/*
 * Empty marker interface that declares no methods or constants.
 */
package com.mintegral.msdk.out;

public interface MarkerInterface {
}
