/* Stand-in for the IronSource SDK's ad unit callback (not served here): what an ad unit record reports to;
   the code only holds it. */
package unnamed;

public interface AdUnitCallback {
}
