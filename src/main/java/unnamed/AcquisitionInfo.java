/*
 * Holds how the player was acquired: media source, campaign, paying-user flags, a theme name and
 * the advertising ID. The constructor loads each value once from settings into fields, and every
 * setter or mark method updates the field before writing settings asynchronously, so getters
 * reflect a change at once. The advertising ID comes from settings when stored. Otherwise a
 * background AdvertisingIdLoader fetches it and fills the field later, so getAdvertisingId can
 * return null until that thread finishes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.st.classiccard.solitaire.MainApp;

import java.io.IOException;

public class AcquisitionInfo extends BaseGameController {
    /**
     * Package-visible so AdvertisingIdLoader can write it from its worker thread.
     */
    String advertisingId;

    private String mediaSource = null;
    private String mediaCampaign = null;
    private boolean buyUser = false;
    private boolean themeChangedForSource = false;
    private String themeName = null;
    private boolean secondBuyUser = false;
    private boolean reqAb = false;

    public AcquisitionInfo(DataManager playerData) {
        super(playerData);
        loadState();
    }

    private void loadState() {
        // Missing source and campaign load as empty strings, not null.
        mediaSource = settings.getString("key_meida_source", "");
        mediaCampaign = settings.getString("key_meida_campaign", "");
        buyUser = settings.getBoolean("key_buyuser_flag", false);
        themeChangedForSource = settings.getBoolean("key_change_theme_for_source", false);
        themeName = AppUtil.readRawFirstLine(MainApp.getAppContext());
        loadAdvertisingId(MainApp.getAppContext());
        secondBuyUser = settings.getBoolean("key_second_buyuser", false);
        reqAb = settings.getBoolean("key_req_ab", false);
    }


    public boolean isThemeChangedForSource() {
        return themeChangedForSource;
    }

    /**
     * One-way flag: once set, nothing in this class clears it.
     */
    public void markThemeChangedForSource() {
        themeChangedForSource = true;
        settings.putBooleanAsync("key_change_theme_for_source", true);
    }

    public String getThemeName() {
        return themeName;
    }

    public void setMediaSource(String source) {
        mediaSource = source;
        settings.putStringAsync("key_meida_source", source);
    }

    public void setMediaCampaign(String campaign) {
        this.mediaCampaign = campaign;
        settings.putStringAsync("key_meida_campaign", campaign);
    }

    public void setBuyUser(boolean buyUser) {
        this.buyUser = buyUser;
        settings.putBooleanAsync("key_buyuser_flag", this.buyUser);
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getMediaCampaign() {
        return mediaCampaign;
    }

    public boolean isBuyUser() {
        return buyUser;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    private void loadAdvertisingId(Context context) {
        advertisingId = settings.getString(" key_google_aid", null);
        // A missing or empty stored ID starts one new fetch thread per construction, and the
        // cached field stays null meanwhile.
        if (TextUtils.isEmpty(advertisingId)) {
            new Thread(new AdvertisingIdLoader(this, context)).start();
        }
    }

    /**
     * Runs on the loader's worker thread because getAdvertisingIdInfo blocks. Every throwable is
     * caught and printed, so any failure returns null instead of propagating.
     */
    String fetchAdvertisingId(Context context) {
        String advertisingId = null;
        AdvertisingIdClient.Info advertisingIdInfo = null;

        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Without info, for example when Play services is unavailable, the result stays null.
        if (advertisingIdInfo != null) {
            advertisingId = advertisingIdInfo.getId();
        }
        return advertisingId;
    }

    /**
     * Like markReqAb, this only ever sets the flag to true and persists it.
     */
    public void markSecondBuyUser() {
        secondBuyUser = true;
        settings.putBooleanAsync("key_second_buyuser", true);
    }

    public boolean isSecondBuyUser() {
        return secondBuyUser;
    }

    public void markReqAb() {
        reqAb = true;
        settings.putBooleanAsync("key_req_ab", true);
    }

    public boolean isReqAb() {
        return reqAb;
    }
}
