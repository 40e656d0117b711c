package unnamed;

import android.content.Context;

public class TrackingParams extends BaseParams {

    AcquisitionInfo reporter = DataManager.getInstance().getAcquisitionInfo();

    TrackingParams(Context context) {
        super(context);

        params.put("channel", reporter.getChannel());
        params.put("media_source", reporter.getMediaSource());
        params.put("campaign", reporter.getMediaCampaign());
    }

    @Override
    public int getPriority() {
        return 20;
    }
}
