/*
 * Static helpers for an Android app: reading single values from raw resources with fixed
 * fallbacks, querying the package manager for this app's version, label and install and update
 * times or for another package's presence, and launching view and email intents. Many methods
 * catch failures themselves and return a default such as 0, an empty string, "unknown", null or
 * false instead of throwing. The feedback email subject is built from getAppName and
 * getVersionName. registerSuperProperties copies acquisition attribution from DataManager into the
 * statistics API.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.snail.statics.SnailStaticsAPI;
import com.snail.utilsdk.ChannelUtil;
import com.st.classiccard.solitaire.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONObject;

public class AppUtil {
    private static final String TAG = AppUtil.class.getName();

    /**
     * Returns the trimmed first line of the build_branch_tag raw resource, or "1" when the
     * resource is empty or anything thrown while opening or reading is caught; e.g. a first line
     * of " 7 " yields "7". The finally block closes the stream whether or not reading succeeded.
     */
    public static String readRawFirstLine(Context context) {
        String configValue = "1";
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(R.raw.build_branch_tag);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = reader.readLine();
            if (line != null) {
                configValue = line.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return configValue;
    }

    /**
     * Reads at most 1024 bytes of the base_level raw resource in a single read call, decodes them
     * with the default charset, trims them and strips inner newlines; returns "100" when nothing
     * is read or anything is caught while reading. The open call sits before the try, so an
     * exception from opening reaches the caller.
     */
    public static String readRawConfigValue(Context context) {
        String configValue = "100";
        InputStream inputStream = context.getResources().openRawResource(R.raw.base_level);
        byte[] data = new byte[1024];
        try {
            // One read may return fewer bytes than the resource holds; only what this call returns
            // is used, and -1 at end of stream falls into the len <= 0 default.
            int len = inputStream.read(data);
            if (len <= 0) {
                return configValue;
            }

            // Copying into an array of exact length keeps the unused zero bytes of the 1024-byte
            // buffer out of the String.
            byte[] tmp = new byte[len];

            for (int i = 0; i < len; i++) {
                tmp[i] = data[i];
            }

            configValue = new String(tmp).trim();
            // trim only removes whitespace at the ends, so inner newlines are removed here: "1\n2"
            // becomes "12".
            if (null != tmp && configValue.contains("\n")) {
                configValue = configValue.replaceAll("\n","");
            }

        } catch (IOException ioex) {
            ioex.printStackTrace();
            return "100";
        } catch (Exception e) {
            e.printStackTrace();
            return "100";
        } catch (Error err) {
            err.printStackTrace();
            return "100";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return configValue;
    }


    /**
     * Returns this package's versionCode, or 0 if the lookup throws NameNotFoundException.
     */
    public static int getVersionCode(final Context context) {
        String pkName = context.getPackageName();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns the app label loaded through the package manager, or an empty string if the lookup
     * fails.
     */
    public static String getAppName(final Context context) {
        String pkName = context.getPackageName();
        String appName = "";
        try {
            appName = context.getPackageManager().getPackageInfo(pkName, 0).applicationInfo
                    .loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }


    /**
     * Returns versionName, or "unknown" if the lookup throws; the "" concatenation turns a null
     * versionName into the text "null" rather than a null reference.
     */
    public static String getVersionName(final Context context) {
        String version = "unknown";
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info != null) {
                version = "" + info.versionName;
            }
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Finds the current process name by matching this pid against the running app processes;
     * returns null if nothing matches or any exception is thrown, including iterating a null list.
     */
    public static String getProcessName(final Context context) {
        try {
            final int pid = android.os.Process.myPid();
            final ActivityManager mActivityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (final ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Serializes a non-empty map to a JSON object string such as {"a":"1"}; returns null for a
     * null or empty map or if serialization throws.
     */
    public static String mapToJson(Map<String, String> map) {
        String msg = null;
        if (map != null && !map.isEmpty()) {
            try {
                msg = (new JSONObject(map)).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * Opens the privacy policy page with an ACTION_VIEW intent; any exception from startActivity,
     * such as no app able to handle it, is swallowed.
     */
    public static void openPrivacyPolicy(Context context) {
        try {
            Intent viewIntent = new Intent();
            viewIntent.setAction(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse("http://policy.example/privacypolicy.html"));
            context.startActivity(viewIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Looks up a drawable id by name in this package at runtime; returns 0 for a null context, and
     * getIdentifier also returns 0 when no such resource exists.
     */
    public static int getDrawableId(Context context, String name) {
        if(context==null)
            return 0;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Registers media source and campaign as statistics super properties, read from DataManager's
     * acquisition info at call time.
     */
    public static void registerSuperProperties() {
        SnailStaticsAPI.sharedInstance()
                .registerSuperProperty("media_source", DataManager.getInstance().getAcquisitionInfo().getMediaSource());
        SnailStaticsAPI.sharedInstance()
                .registerSuperProperty("campaign", DataManager.getInstance().getAcquisitionInfo().getMediaCampaign());

    }

    /**
     * Opens a chooser for an email to the feedback address with an empty body; any throwable while
     * building or starting it is ignored.
     */
    public static void sendFeedbackEmail(Context context){
        try {

            Intent data = new Intent(Intent.ACTION_SEND);

            data.setType("message/rfc822");

            data.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});

            // Example: name "Cards", version "1.2", model "X1", channel "gp" give
            // "Feedback_Cards1.2_X1_gp"; name and version are joined without a separator, and an
            // empty model leaves two adjacent underscores.
            String subject = "Feedback_"+AppUtil.getAppName(context)+AppUtil.getVersionName(context)+"_"+(TextUtils.isEmpty(Build.MODEL)?"":Build.MODEL)
                    +"_"+ChannelUtil.getChannel(context);
            data.putExtra(Intent.EXTRA_SUBJECT,subject);

            data.putExtra(Intent.EXTRA_TEXT, "");

            context.startActivity(Intent.createChooser(data, "Select email application."));

        }catch (Throwable e ){

        }
    }


    /**
     * Reports whether packageName is installed by asking the package manager for its info;
     * NameNotFoundException means absent, and a null context or name or any other exception also
     * yields false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context != null && packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getPackageInfo(packageName, 1024);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Applies sticky immersive full screen to the decor view, hiding status and navigation bars
     * while layout stays stable; does nothing when disabled or below KitKat, where
     * IMMERSIVE_STICKY does not exist.
     */
    public static void setImmersiveActivity(Activity activity, boolean enabled) {
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Applies the same flag set as setImmersiveActivity to a given window; a null window or a
     * pre-KitKat device is ignored.
     */
    public static void setImmersiveWindow(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Returns true when lastUpdateTime is later than firstInstallTime, meaning an update was
     * installed over the first install; false for a fresh install or if the lookup fails.
     */
    public static boolean isAppUpdated(Context context) {
        boolean result = false;

        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            long firstInstallTime = info.firstInstallTime;
            long lastUpdateTime = info.lastUpdateTime;
            result = (lastUpdateTime > firstInstallTime)? true: false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Formats seconds as two-digit minutes:seconds, e.g. 125 gives "02:05"; minutes do not roll
     * into hours, so 3725 gives "62:05".
     */
    public static String formatDuration(long duration) {
        long minute = duration / 60L;
        long second = duration % 60L;
        return String.format("%02d:%02d", minute, second);
    }
}
