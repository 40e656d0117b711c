/* Stand-in for the Mintegral SDK's stored app settings (not served here): the settings are never fetched
   here, so none is stored for any app. */
package unnamed;

public class SettingStore {

    public static String load(String appId) {
        return null;
    }
}
