/* Stand-in for the IronSource SDK's internal offerwall listener (not served here): the offerwall's init,
   show, credit and close events, as the web view and an OfferwallAdapter deliver them. */
package unnamed;

import org.json.JSONObject;

public interface OfferwallEventListener {

    void onOfferwallInitSuccess();

    void onOfferwallInitFail(String message);

    void onGetOWCreditsFailed(String message);

    void onOWAdClosed();

    void onOfferwallEventNotificationReceived(String event, JSONObject params);

    void onOWShowSuccess(String placementId);

    void onOWShowFail(String message);

    /** True when the credits were taken and the web view should confirm them. */
    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
}
