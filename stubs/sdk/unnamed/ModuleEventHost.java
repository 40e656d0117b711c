/* Stand-in for the Mintegral SDK's ad view event receiver (not served here): what the ad views send
   their events (code and payload) to. */
package unnamed;

public interface ModuleEventHost {

    void sendEvent(int code, Object payload);
}
