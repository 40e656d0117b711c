package com.mintegral.msdk.video.module;

import android.widget.ImageView;

import com.mintegral.msdk.base.entity.CampaignEx;

import unnamed.ImageLoadListener;

final class ClickCtaImageLoadListener extends ImageLoadListener
{

    ClickCtaImageLoadListener(MintegralClickCTAView mintegralclickctaview, ImageView imageview, CampaignEx campaignex, String s)
    {
        super(imageview, campaignex, s);
        clickCtaView = mintegralclickctaview;
    }

    public final void onFailedLoad(String s, String s1)
    {
        // Base failure handling runs first, then the CTA view's onImageLoadFailed. Success
        // handling is inherited unchanged.
        super.onFailedLoad(s, s1);
        clickCtaView.onImageLoadFailed();
    }

    final MintegralClickCTAView clickCtaView;
}
