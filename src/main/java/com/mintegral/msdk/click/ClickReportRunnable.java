package com.mintegral.msdk.click;

import com.mintegral.msdk.base.entity.CampaignEx;

/**
 * Defers reportClick with the stored campaign, url and autoClose, the same call ClickReportTask
 * makes.
 */
final class ClickReportRunnable implements Runnable {
  final boolean autoClose;
  final CampaignEx campaign;

  final ClickController owner;

  final String url;

  ClickReportRunnable(ClickController owner, CampaignEx campaign,
      String url, boolean autoClose) {
    this.owner = owner;
    this.campaign = campaign;
    this.url = url;
    this.autoClose = autoClose;
  }

  @Override public void run() {
    owner.reportClick(campaign, url, autoClose);
  }
}
