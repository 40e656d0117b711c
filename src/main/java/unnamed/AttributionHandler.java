/*
 * Turns an attribution conversion map into the player's acquisition record. handleAttribution
 * reads five known keys and ranks them into one source class. It then writes the buy-user flag,
 * media source and campaign into the shared acquisition info from DataManager, and calls
 * AppUtil.registerSuperProperties after those writes. Every non-organic result is also reported
 * through EventLogger. getSolitaireDir only builds a path under the app's OBB directory.
 */
package unnamed;

import android.text.TextUtils;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;

import java.io.File;
import java.util.Map;

public class AttributionHandler {

  /**
   * Only joins strings, giving <obb dir>/solitaire; the directory is neither checked nor created
   * here.
   */
  public static String getSolitaireDir() {
    return MainApp.getInstance().getObbDir() + File.separator + "solitaire";
  }

  public static void handleAttribution(Map<String, String> conversionData) {

    if (conversionData == null || conversionData.isEmpty())
      return;

    // Empty defaults make an absent key act like an empty value in the tests below.
    String mediaSource = "";
    String agencyName = "";
    String campaign = "";
    String afStatus = "";
    boolean isFbInstallReferrer = false;

    for (String key : conversionData.keySet()) {
      if (TextUtils.isEmpty(key))
        continue;

      if (Logger.isEnabled())
        Logger.log("AF", "AF-attribute:", key, "=", conversionData.get(key));

      if (key.equals("is_fb")) {
        // Only "true" in any letter case marks a Facebook install referrer; any other text leaves
        // it false.
        isFbInstallReferrer = conversionData.get(key).equalsIgnoreCase(Boolean.TRUE.toString());
      }else if (key.equals("campaign")) {
        campaign = conversionData.get(key);
      } else if (key.equals("media_source")) {
        mediaSource = conversionData.get(key);
      }else if (key.equals("agency")) {
        agencyName = conversionData.get(key);
      }else if (key.equals("af_status")) {
        afStatus = conversionData.get(key);
      }
    }

    boolean isFBAppsflyer = false;

    // Classes are tested in priority order, and each applies only when every earlier one failed:
    // media_source "Facebook Ads" with af_status "Organic" counts as Facebook, not organic.
    if (!isFbInstallReferrer && "Facebook Ads".equalsIgnoreCase(mediaSource)){
      isFBAppsflyer = true;
    }

    boolean isAdwords = false;

    // A non-empty agency counts as ad traffic unless it is the literal text "null".
    if (!isFbInstallReferrer && !isFBAppsflyer && ("adwords".equalsIgnoreCase(mediaSource)
            || "googleadwords_int".equalsIgnoreCase(mediaSource) ||
            (!TextUtils.isEmpty(agencyName) && !"null".equalsIgnoreCase(agencyName)))){
      isAdwords = true;
    }

    boolean isOrganic = false;

    // af_status must equal "Organic" exactly, and an empty media source also counts as organic.
    if (!isFbInstallReferrer && !isFBAppsflyer && !isAdwords && ("Organic".equals(afStatus) || TextUtils.isEmpty(mediaSource))){
      isOrganic = true;
    }

    if (isFbInstallReferrer) {

      DataManager.getInstance().getAcquisitionInfo().setBuyUser(true);
      DataManager.getInstance().getAcquisitionInfo().setMediaSource("fb");
      DataManager.getInstance().getAcquisitionInfo().setMediaCampaign(campaign);
      AppUtil.registerSuperProperties();

    } else if (isFBAppsflyer) {

      DataManager.getInstance().getAcquisitionInfo().setBuyUser(true);
      DataManager.getInstance().getAcquisitionInfo().setMediaSource("fb");
      DataManager.getInstance().getAcquisitionInfo().setMediaCampaign(campaign);
      AppUtil.registerSuperProperties();

    } else if (isAdwords) {

      DataManager.getInstance().getAcquisitionInfo().setBuyUser(true);
      DataManager.getInstance().getAcquisitionInfo().setMediaSource("adwords");
      DataManager.getInstance().getAcquisitionInfo().setMediaCampaign(campaign);
      AppUtil.registerSuperProperties();

    } else if (isOrganic) {
      // do nothing
    }else if (!TextUtils.isEmpty(mediaSource)){
      // Any other named source is stored as "gp_af", with the source name placed in the campaign
      // field; media_source "foo" gives campaign "foo".
      DataManager.getInstance().getAcquisitionInfo().setBuyUser(true);
      DataManager.getInstance().getAcquisitionInfo().setMediaSource("gp_af");
      DataManager.getInstance().getAcquisitionInfo().setMediaCampaign(mediaSource);
      AppUtil.registerSuperProperties();
    }else {
      DataManager.getInstance().getAcquisitionInfo().setBuyUser(true);
      DataManager.getInstance().getAcquisitionInfo().setMediaSource("unknown");
      AppUtil.registerSuperProperties();
    }

    if (Logger.isEnabled())
      Logger.log("AF", "AF-buyuser:"+DataManager.getInstance().getAcquisitionInfo().isBuyUser(),
              ", ms:",DataManager.getInstance().getAcquisitionInfo().getMediaSource(),
              ", cam:",DataManager.getInstance().getAcquisitionInfo().getMediaCampaign());

    // Organic installs log no open event; every other outcome sends the whole map as JSON.
    if (!isOrganic) {
      EventLogger.trackAfOpen(AppUtil.mapToJson(conversionData));
    }

  }
}
