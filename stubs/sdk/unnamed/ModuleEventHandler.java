/* Stand-in for the Mintegral SDK's ad view event handler (not served here): handles each event sent to it
   and passes it on to the host above. */
package unnamed;

public class ModuleEventHandler implements ModuleEventHost {

    private final ModuleEventHost host;

    public ModuleEventHandler(ModuleEventHost host) {
        this.host = host;
    }

    @Override
    public void sendEvent(int code, Object payload) {
        handleMessage(code, payload);
    }

    public void handleMessage(int code, Object payload) {
        if (host != null) {
            host.sendEvent(code, payload);
        }
    }
}
