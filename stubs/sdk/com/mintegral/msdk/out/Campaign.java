/* Stand-in for the Mintegral SDK's public ad model, out.Campaign (not served here); CampaignEx holds the data. */
package com.mintegral.msdk.out;

public class Campaign {
}
