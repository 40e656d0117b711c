/*
 * Holds, in final fields set once by the constructor, a campaign with its owning ClickController,
 * a target url and an autoClose flag, and has no behaviour of its own.
 */
package com.mintegral.msdk.click;

import com.mintegral.msdk.base.entity.CampaignEx;

final class CampaignHandler implements com.mintegral.msdk.out.MarkerInterface {
  final CampaignEx campaign;

  final boolean autoClose;
  final ClickController owner;
  final String url;

  CampaignHandler(ClickController owner, CampaignEx campaign,
      boolean autoClose, String url) {
    this.owner = owner;
    this.campaign = campaign;
    this.autoClose = autoClose;
    this.url = url;
  }
}
