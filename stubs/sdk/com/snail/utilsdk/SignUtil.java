/* Stand-in for the game maker's util SDK SignUtil (com.snail.utilsdk, not served here): builds the config request's basic info, signed headers and body. */
package com.snail.utilsdk;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class SignUtil {

    private static final String FORM_TYPE = "application/x-www-form-urlencoded";

    private SignUtil() {
    }

    /** The "basic" object of a request: the app's ids plus this device's. */
    public static JSONObject buildBasic(Context context, int platform, Object appId, Object channel,
                                        Object version) throws JSONException {
        JSONObject basic = new JSONObject();
        basic.put("platform", platform);
        basic.put("app_id", appId);
        basic.put("channel", channel);
        basic.put("version", version);
        basic.put("pkg", context.getPackageName());
        basic.put("did", DeviceUtils.getDeviceId(context));
        basic.put("lang", Locale.getDefault().getLanguage());
        basic.put("country", Locale.getDefault().getCountry());
        basic.put("os_version", Build.VERSION.RELEASE);
        basic.put("model", Build.MODEL);
        return basic;
    }

    /**
     * Headers for posting body as a form: the content type and a timestamp, and with sign an MD5
     * signature over body + timestamp.
     */
    public static Headers buildHeaders(String body, boolean sign) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Headers.Builder builder = new Headers.Builder()
                .add("Content-Type", FORM_TYPE)
                .add("X-Timestamp", timestamp);
        if (sign) {
            builder.add("X-Sign", md5((body == null ? "" : body) + timestamp));
        }
        return builder.build();
    }

    public static RequestBody buildBody(String body) {
        return RequestBody.create(MediaType.parse(FORM_TYPE), body == null ? "" : body);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
