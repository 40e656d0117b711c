/* Stand-in for the IronSource SDK's model.Placement (not served here): the code only passes it along. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
