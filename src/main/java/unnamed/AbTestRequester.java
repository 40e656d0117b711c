/*
 * Sends one signed POST asking the server for configurations of the given server ids and skips ids
 * whose request is still pending. The JSON body holds the ids plus a basic block of platform,
 * package, channel and version code. It is URL-encoded, and headers and body are built from it.
 * The call runs asynchronously, and ConfigListCallback receives both the newly added and the
 * requested ids.
 */
package unnamed;

import android.content.Context;

import com.snail.utilsdk.ChannelUtil;
import com.snail.utilsdk.LogUtil;
import com.snail.utilsdk.SignUtil;
import com.st.classiccard.solitaire.R;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbTestRequester {

    private static final String TAG = "ABTest";
    private Context context;
    private OkHttpClient client;
    int retryCount;
    ConfigUpdateListener callback;
    /**
     * Holds ids as strings ("" + id), so containsKey-style checks must use the same string form.
     */
    ArrayList pendingIds = new ArrayList();

    public AbTestRequester(Context context, ConfigUpdateListener callback) {
        super();
        this.context = context;
        this.callback = callback;
        client = new OkHttpClient.Builder().build();
    }

    public void request(int[] serverIds, String apiUrl, boolean triggerFlag) {
        ArrayList addedIds = new ArrayList();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(apiUrl).addHeader("content-type", "application/x-www-form-urlencoded");
        try {
            JSONObject json = new JSONObject();
            JSONArray childArray = new JSONArray();
            for (int id : serverIds) {
                // 已在请求列表中的id不再重复请求
                if (!pendingIds.contains("" + id)) {
                    pendingIds.add("" + id);
                    addedIds.add(id);
                    childArray.put(id);
                }
            }
            // 如果子数组里面全ID都不发送，则直接返回，不再发送网络请求
            if (childArray.length() == 0) {
                // When every id is already pending, no request is made and no callback fires.
                return;
            }
            json.put("server_ids", childArray);

            int platform = context.getResources().getInteger(R.integer.feed_platform);
            JSONObject basicObj = SignUtil.buildBasic(context, platform,
                    context.getPackageName(),
                    ChannelUtil.getChannel(context),
                    AppUtil.getVersionCode(context));
            json.put("basic", basicObj);

            String bodyJson = json.toString();

            if (LogUtil.isDebug()) {
                LogUtil.d(TAG, "请求参数=", bodyJson);
                LogUtil.d(TAG, "url=", apiUrl);
            }

            try {
                // If encoding throws, the unencoded JSON is signed and sent instead.
                bodyJson = UrlEncoder.encode(bodyJson, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Headers headers = SignUtil.buildHeaders(bodyJson, true);

            if (LogUtil.isDebug()) {
                LogUtil.d(TAG, "headers=", headers.toString());
            }

            if (LogUtil.isDebug()) {
                LogUtil.d(TAG, "加密后=请求参数=", bodyJson);
            }

            RequestBody body = SignUtil.buildBody(bodyJson);
            // post请求
            Call call = client.newCall(requestBuilder.headers(headers).post(body).build());

            call.enqueue(new ConfigListCallback(this, addedIds, serverIds, triggerFlag));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
