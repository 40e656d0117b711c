/*
 * Background task that asks its AcquisitionInfo to fetch the advertising ID and stores it in
 * settings when non-empty. On failure it sets the field to an empty string, so later reads see ""
 * rather than null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

class AdvertisingIdLoader implements Runnable {
    final AcquisitionInfo owner;
    final Context context;

    AdvertisingIdLoader(AcquisitionInfo owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.advertisingId = owner.fetchAdvertisingId(context);
        if (!TextUtils.isEmpty(owner.advertisingId)) {
            owner.settings.putStringAsync(" key_google_aid", owner.advertisingId);
        } else {
            owner.advertisingId = "";
        }
    }
}
