/*
 * Tracking parameters that add the install channel and the acquisition media source and campaign
 * to the base set. The acquisition field is assigned after super(context) returns and before the
 * rest of the constructor runs, so it is ready when the params are filled in.
 */
package unnamed;

import android.content.Context;

import com.snail.statics.BaseParams;
import com.snail.utilsdk.ChannelUtil;

public class TrackingParams extends BaseParams {

    AcquisitionInfo acquisition = DataManager.getInstance().getAcquisitionInfo();

    TrackingParams(Context context) {
        super(context);

        params.put("channel", ChannelUtil.getChannel(context));
        params.put("media_source", acquisition.getMediaSource());
        params.put("campaign", acquisition.getMediaCampaign());
    }

    @Override
    public int getPriority() {
        return 20;
    }
}
