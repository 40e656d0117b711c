/* Stand-in for the Mintegral SDK's campaign model, base.entity.CampaignEx (not served here): a campaign's
   id, its video's expected MD5 and the result of its click redirect. */
package com.mintegral.msdk.base.entity;

import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.out.Campaign;

public class CampaignEx extends Campaign {

    private final String id;
    private final String videoMD5Value;
    private CommonJumpLoader.JumpLoaderResult jumpResult;

    public CampaignEx(String id, String videoMD5Value) {
        this.id = id;
        this.videoMD5Value = videoMD5Value;
    }

    public String getId() {
        return id;
    }

    public String getVideoMD5Value() {
        return videoMD5Value;
    }

    public void setJumpResult(CommonJumpLoader.JumpLoaderResult jumpResult) {
        this.jumpResult = jumpResult;
    }
}
