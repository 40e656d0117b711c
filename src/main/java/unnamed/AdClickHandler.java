package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.st.classiccard.solitaire.MainApp;

/**
 * Opens the pages an ad's links lead to: the store page when a store app can show it, else the web
 * page.
 */
public class AdClickHandler {

    private static final String AD_CHOICES_URL = "https://www.facebook.com/ads/ad_choices";

    /** The AdChoices mark of a native ad shown without its icon: opens the AdChoices page. */
    public static void onAdChoicesClick() {
        open(MainApp.getAppContext(), null, AD_CHOICES_URL);
    }

    public static void open(Context context, String marketUri, String webUrl) {
        if (marketUri != null && startView(context, marketUri)) {
            return;
        }
        if (webUrl != null) {
            startView(context, webUrl);
        }
    }

    private static boolean startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
