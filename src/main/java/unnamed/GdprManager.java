/*
 * Single shared holder of the player's privacy consent state, loaded once from the system prefs
 * and written back asynchronously on each change. checkGdpr makes a one-time decision on whether
 * consent must be asked, using MoPub's gdprApplies or, when that is unknown, the device locale
 * country. Outside the consent region it grants data and permission itself. showGdprDialog then
 * shows a ConsentDialog or marks the policy shown directly. setGrantData pushes the data choice to
 * UtilSdk, MoPub and UPAds, while listeners are told only when the policy is marked shown. Static
 * helpers open policy pages in a viewer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.snail.utilsdk.UtilSdk;
import com.st.classiccard.solitaire.MainApp;
import com.up.ads.UPAdsSdk;
import com.up.ads.tool.AccessPrivacyInfoManager;

import java.util.ArrayList;

public class GdprManager {
    private static GdprManager instance;
    /**
     * Monitor for getInstance so that concurrent first calls create only one instance.
     */
    private static Integer LOCK = new Integer(5);
    private PrefsStore prefs = PrefsRegistry.getSystemPrefs();

    /**
     * Created on the first addListener; null means nobody has registered.
     */
    private ArrayList<GdprListener> listeners;

    public static interface GdprListener {
        public void onGdprChanged();
    }

    private boolean policyShown;
    private boolean grantData;
    private boolean grantPermission;
    private boolean gdprFlag;
    private boolean gdprUpdate;

    // Country codes for which GDPR consent is asked when MoPub cannot tell
    public static ArrayList<String> EEA_COUNTRIES = new ArrayList<String>(31);
    static {
        // Two-letter upper-case codes, compared in checkGdpr with the upper-cased locale country.
        EEA_COUNTRIES.add("AT");
        EEA_COUNTRIES.add("BE");
        EEA_COUNTRIES.add("BG");
        EEA_COUNTRIES.add("CY");
        EEA_COUNTRIES.add("HR");
        EEA_COUNTRIES.add("CZ");
        EEA_COUNTRIES.add("DK");
        EEA_COUNTRIES.add("EE");
        EEA_COUNTRIES.add("FI");
        EEA_COUNTRIES.add("FR");
        EEA_COUNTRIES.add("DE");
        EEA_COUNTRIES.add("GR");
        EEA_COUNTRIES.add("HU");
        EEA_COUNTRIES.add("IE");
        EEA_COUNTRIES.add("IT");
        EEA_COUNTRIES.add("LV");
        EEA_COUNTRIES.add("LT");
        EEA_COUNTRIES.add("LU");
        EEA_COUNTRIES.add("MT");
        EEA_COUNTRIES.add("NL");
        EEA_COUNTRIES.add("PL");
        EEA_COUNTRIES.add("PT");
        EEA_COUNTRIES.add("RO");
        EEA_COUNTRIES.add("SK");
        EEA_COUNTRIES.add("SI");
        EEA_COUNTRIES.add("ES");
        EEA_COUNTRIES.add("SE");
        EEA_COUNTRIES.add("GB");
        EEA_COUNTRIES.add("IS");
        EEA_COUNTRIES.add("LI");
        EEA_COUNTRIES.add("NO");
    }

    private GdprManager() {
        loadSettings();
    }

    public static GdprManager getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new GdprManager();
            }
        }
        return instance;
    }

    /**
     * Creates the singleton early so the stored prefs are read before first use.
     */
    public static void init() {
        getInstance();
    }

    private void loadSettings() {
        policyShown = prefs.getBoolean("key_show_policy", false);
        grantData = prefs.getBoolean("key_grand_data", false);
        grantPermission = prefs.getBoolean("key_grand_permission", false);
        // Defaults to true, so consent counts as needed until checkGdpr decides otherwise.
        gdprFlag = prefs.getBoolean("key_gdpr_flag", true);
        gdprUpdate = prefs.getBoolean("key_gdpr_update", false);
    }

    public boolean isPolicyShown() {
        return policyShown;
    }

    /**
     * Persists the flag, then calls every registered listener in the order added, on the caller's
     * thread.
     */
    public void markPolicyShown() {
        policyShown = true;
        prefs.putBooleanAsync("key_show_policy", policyShown);
        if (listeners != null && !listeners.isEmpty()) {
            for (GdprListener listener : listeners) {
                listener.onGdprChanged();
            }
        }
    }

    public void addListener(GdprListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList<GdprListener>();
            }
            listeners.add(listener);
        }
    }

    /**
     * Returns false both when no listener was ever added and when this one is not registered.
     */
    public boolean removeListener(GdprListener listener) {
        return listeners == null ? false : listeners.remove(listener);
    }

    public boolean isGrantData() {
        return grantData;
    }

    /**
     * Held only in memory: it blocks a second dialog in the same process, while the persisted
     * policyShown blocks it after a restart.
     */
    private boolean dialogShown;

    /**
     * Stores the choice first, then passes it on to UtilSdk, MoPub and UPAds so all three follow
     * the same consent.
     */
    public void setGrantData(boolean grantData) {
        this.grantData = grantData;
        prefs.putBooleanAsync("key_grand_data", grantData);
        UtilSdk.setDataGranted(MainApp.getAppContext(), Boolean.valueOf(grantData));
        updateMopubConsent(grantData);
        updateUpAdsStatus(grantData);
    }

    /**
     * Nothing happens when MoPub returns no manager.
     */
    public void updateMopubConsent(boolean grant) {
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        if (personalInfoManager != null) {
            if (grant) {
                personalInfoManager.grantConsent();
            } else {
                personalInfoManager.revokeConsent();
            }
        }
    }

    public boolean isMopubConsent() {
        return MoPub.getPersonalInformationManager().canCollectPersonalInformation();
    }

    /**
     * true maps to the Accepted status and false to the Defined status.
     */
    private void updateUpAdsStatus(boolean consent) {
        UPAdsSdk.updateAccessPrivacyInfoStatus(MainApp.getAppContext(), consent ? AccessPrivacyInfoManager.UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusAccepted : AccessPrivacyInfoManager.UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusDefined);
    }

    public boolean isGrantPermission() {
        return grantPermission;
    }

    public void setGrantPermission(boolean grantPermission) {
        this.grantPermission = grantPermission;
        prefs.putBooleanAsync("key_grand_permission", grantPermission);
    }

    public boolean isGdprFlag() {
        return gdprFlag;
    }

    public void setGdprFlag(boolean gdprFlag) {
        this.gdprFlag = gdprFlag;
        prefs.putBooleanAsync("key_gdpr_flag", gdprFlag);
    }

    /**
     * No dialog appears once the policy has been shown. With gdprFlag off, markPolicyShown runs
     * instead, which also notifies listeners.
     */
    public void showGdprDialog(Activity activity) {
        if (!policyShown && !dialogShown) {
            if (gdprFlag) {
                ConsentDialog dialog = new ConsentDialog(activity);
                dialog.show();
                dialogShown = true;
            } else {
                markPolicyShown();
            }
        }
    }

    public void checkGdpr(Context context) {
        // gdprUpdate is set and persisted before the decision, so the check runs at most once
        // across restarts and is skipped once the policy has been shown.
        if (!gdprUpdate && !policyShown) {
            gdprUpdate = true;
            prefs.putBooleanAsync("key_gdpr_update", gdprUpdate);
            // Tri-state result: true keeps consent required, false grants it automatically, and
            // null falls through to the locale check.
            Boolean result = MoPub.getPersonalInformationManager().gdprApplies();
            if (result != null) {
                if (result) {
                    setGdprFlag(true);
                } else {
                    // Granting here and clearing gdprFlag means a later showGdprDialog marks the
                    // policy shown without a dialog.
                    setGrantData(true);
                    setGrantPermission(true);
                    setGdprFlag(false);
                }
            } else {
                // Fall back to the device locale when MoPub cannot tell
                String theCountry = context.getResources().getConfiguration().locale.getCountry();
                // An empty country counts as inside the region. For example, locale country "fr"
                // becomes "FR" and matches, while "US" leads to the automatic grant.
                if (TextUtils.isEmpty(theCountry) || EEA_COUNTRIES.contains(theCountry.toUpperCase())) {
                    setGdprFlag(true);
                } else {
                    setGrantData(true);
                    setGrantPermission(true);
                    setGdprFlag(false);
                }
            }
        }
    }

    /**
     * Each open helper passes one fixed policy page address to openUrl.
     */
    public static void openPrivacyPolicy(Context context) {
        openUrl(context, "http://static.publisher.example/privacypolicy.html");
    }

    public static void openPartnerPolicy(Context context) {
        openUrl(context, "http://static.publisher.example/privacy-policy-partner.html");
    }

    public static void openGooglePartnerPolicy(Context context) {
        openUrl(context, "https://policies.google.com/technologies/partner-sites");
    }

    public static void openFacebookPolicy(Context context) {
        openUrl(context, "https://www.facebook.com/about/privacy/update");
    }

    public static void openAppsFlyerPolicy(Context context) {
        openUrl(context, "https://www.appsflyer.com/privacy-policy/");
    }

    public static void openMopubPolicy(Context context) {
        openUrl(context, "https://www.mopub.com/legal/privacy/");
    }

    public static void openMopubPartners(Context context) {
        openUrl(context, "https://www.mopub.com/legal/partners/");
    }

    public static void openMopub(Context context) {
        openUrl(context, "https://www.mopub.com");
    }

    /**
     * ACTION_VIEW lets the system choose a viewer. A non-Activity context has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added before startActivity.
     */
    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent policy = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            policy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(policy);
    }

}
