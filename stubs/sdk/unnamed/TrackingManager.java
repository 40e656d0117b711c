/* Stand-in for the IronSource SDK's URL tracking manager (not served here): only its listener type is used. */
package unnamed;

public class TrackingManager {

    public interface TrackingListener {
        void onTrackingStarted(String trackingId);

        void onTrackingFailedToStart(String trackingId);

        void onTrackingStopped(String trackingId);
    }
}
