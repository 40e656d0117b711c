/*
 * OkHttp callback for a request that fetches the config list. On success or failure it first
 * clears this batch's group ids from the requester's pending set. Failures are retried through
 * requester.request, up to a limit kept in the requester's shared retryCount. Success resets that
 * count and hands the decoded body to the requester's listener together with the original ids and
 * force flag.
 */
package unnamed;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 获取ABTest配置列表的网络回调，失败时最多重试3次
 */
class ConfigListCallback implements Callback {
    final ArrayList idList;
    final AbTestRequester requester;
    final int[] ids;
    final boolean force;

    ConfigListCallback(AbTestRequester requester, ArrayList list, int[] ids, boolean force) {
        this.requester = requester;
        this.idList = list;
        this.ids = ids;
        this.force = force;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Pending ids are stored as strings, so each int is turned into a string before it is
        // removed.
        for (int groupId : (ArrayList<Integer>) idList) {
            requester.pendingIds.remove("" + groupId);
        }

        // The retry count goes 0, 1, 2, and each of those triggers a retry, so a request is tried
        // at most four times. On the fourth failure the count is 3 and the failure is reported
        // instead.
        if (requester.retryCount < 3) {

            requester.retryCount++;

            // The message text decides the retry target: a host lookup failure goes to a fallback
            // server, and anything else goes back to the normal one.
            if (e.toString().contains("UnknownHostException")) {
                requester.request(ids, AdConstants.configServer("http://203.0.113.10") + "/ad/management/get_configures_list/v2", force);
                if (Logger.isDebug()) {
                    Logger.log("ABTest", "UnknownHostException=" + e.getClass().getName());
                }
            } else {
                if (Logger.isDebug()) {
                    Logger.log("ABTest", "not===UnknownHostException=", e.getClass().getName());
                }
                requester.request(ids, AdConstants.configServer("http://api.config-server.example") + (MainApp.abTestEnabled ? "/ad/management/get_configures_list_test/v2" : "/ad/management/get_configures_list/v2"), force);
            }
        } else {
            // The count is reset so that the next, unrelated request starts again with three
            // retries.
            requester.retryCount = 0;
            if (requester.callback != null) {
                requester.callback.onConfigsFailed(e.toString(), ids, force);
            }
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        for (int groupId : (ArrayList<Integer>) idList) {
            requester.pendingIds.remove("" + groupId);
        }
        requester.retryCount = 0;

        if (requester.callback != null) {
            // string() reads the whole body and closes it. Every double quote is removed before
            // the text is URL-decoded.
            String jsonString = response.body().string().replace("\"", "");
            if (Logger.isDebug()) {
                Logger.log("ABTest", "解密前onResponse=", jsonString);
            }
            try {
                jsonString = UrlEncoder.decode(jsonString, "UTF-8");

                Logger.log("ABTest", "解密后-onResponse=", jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requester.callback.onConfigsLoaded(jsonString, ids, force);
        } else {
            // With no listener the body is never read, so it is closed here to release the
            // connection.
            response.close();
        }

    }
}
