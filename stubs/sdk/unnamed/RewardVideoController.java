/* Stand-in for the Mintegral SDK's rewarded video controller (not served here): no ad is ever loaded
   here, so it is never ready and a show fails. */
package unnamed;

public class RewardVideoController {

    private boolean mode;
    private String unitId;
    private VideoAdListenerWrapper listener;

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public boolean isReady(boolean checkCache) {
        return false;
    }

    public void close(boolean notify) {
    }

    public void setListener(VideoAdListenerWrapper listener) {
        this.listener = listener;
    }

    public void show(String rewardId, String userId) {
        if (listener != null) {
            listener.onShowFail("no ad loaded for " + unitId);
        }
    }
}
