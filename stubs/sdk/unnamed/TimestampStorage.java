/* Stand-in for the IronSource SDK's offerwall credit timestamp store (not served here): keeps, per user,
   the timestamp and transaction of the last credit, in memory. */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TimestampStorage {

    private static final TimestampStorage INSTANCE = new TimestampStorage();

    private final Map<String, String> timestamps = new HashMap<>();

    public static TimestampStorage getInstance() {
        return INSTANCE;
    }

    /** False when there is no user or timestamp to store. */
    public synchronized boolean storeTimestamp(String userId, String timestamp, String transactionId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(timestamp)) {
            return false;
        }
        timestamps.put(userId, timestamp + ":" + transactionId);
        return true;
    }
}
