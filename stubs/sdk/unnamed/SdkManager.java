/* Stand-in for the Mintegral SDK's shared SDK object (not served here); the code only creates it. */
package unnamed;

public class SdkManager {
}
