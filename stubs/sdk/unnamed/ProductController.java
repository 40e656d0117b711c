/* Stand-in for the IronSource SDK's product controller (not served here): the controller a product record
   reports to, as its AdUnitCallback. */
package unnamed;

public interface ProductController extends AdUnitCallback {
}
