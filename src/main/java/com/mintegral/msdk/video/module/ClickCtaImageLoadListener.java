/*
 * Image load listener for the click CTA view, whose constructor passes the image view, campaign
 * and URL to the superclass.
 */
package com.mintegral.msdk.video.module;

import android.widget.ImageView;

import com.mintegral.msdk.base.entity.CampaignEx;

import unnamed.ImageLoadListener;

final class ClickCtaImageLoadListener extends ImageLoadListener
{

    ClickCtaImageLoadListener(MintegralClickCTAView clickCtaView, ImageView imageView, CampaignEx campaign, String url)
    {
        super(imageView, campaign, url);
        this.clickCtaView = clickCtaView;
    }

    public final void onFailedLoad(String message, String url)
    {
        // The inherited failure handling runs with the same message and URL before the view's
        // onImageLoadFailed is told.
        super.onFailedLoad(message, url);
        clickCtaView.onImageLoadFailed();
    }

    final MintegralClickCTAView clickCtaView;
}
