/*
 * Keeps server-supplied A/B test configurations per server id, in memory and in default
 * SharedPreferences, and tells one registered listener per id when a configuration changes.
 * Construction loads cached JSON for every allowed code. A request goes out through
 * AbTestRequester, which calls back onConfigsLoaded or onConfigsFailed. A successful result is
 * handed to a main-looper Handler, so parsing, map updates, cache writes and listener calls run on
 * the main thread. scheduleTask sets up a repeating sync whose first trigger depends on the last
 * triggered update time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.snail.utilsdk.LogUtil;
import com.snail.utilsdk.NetworkUtil;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.scheduler.SchedulerManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbTestManager implements Handler.Callback, ConfigUpdateListener {

	private static final String TAG = "ABTest";

	/**
	 * Combined with a server id to form the preference key for that id's cached JSON.
	 */
	private static final String KEY_ABTEST_PREFIX = "key_abtest_prefix";

	private static final String KEY_UPDATE_PREFIX = "key_update_prefix";

	/**
	 * Written only by triggered (scheduled) updates and read by scheduleTask to place the next
	 * sync.
	 */
	private static final String KEY_UDATA_TIME = "key_udata_time";

	private static final String KEY_ABTEST_TASK = "key_abtest_task";

	private static final String SCHEDULER_ACTION_ABTEST = "scheduler_action_abtest";

	private static AbTestManager instance;

	private static final int WHAT_RESPONSE_SUCCESS = 1;

	Context appContext;

	private AbTestRequester requester;

	/**
	 * Server id to parsed configuration; filled from cache at startup and then from responses.
	 */
	private HashMap<Integer, ConfigResponse> abTests;

	/**
	 * At most one listener per server id; notifyListener looks it up here.
	 */
	private HashMap<Integer, OnAbTestChangeListener> callbacks;

	private SharedPreferences prefs;

	private AbTestManager(Context appContext) {
		super();
		this.appContext = appContext.getApplicationContext();
		// The main looper makes handleMessage run on the UI thread, whatever thread the request
		// callback uses.
		handler = new Handler(Looper.getMainLooper(), this);
		requester = new AbTestRequester(this.appContext, this);
		abTests = new HashMap<>();
		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);

		loadCache();
	}

	/**
	 * A code with no cached string is skipped, and one whose JSON fails to parse is logged and
	 * skipped. Each loaded entry fires its listener with isFromCache true.
	 */
	private void loadCache() {
		for (int type : AdConstants.allowedCodes) {
			String json = prefs.getString(KEY_ABTEST_PREFIX + type, null);
			if (!TextUtils.isEmpty(json)) {
				try {
					JSONObject jobj = new JSONObject(json);
					ConfigResponse abTestResponse = new ConfigResponse();
					abTestResponse.fromJson(jobj);
					abTests.put(type, abTestResponse);
					notifyListener(type, true);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}

	public synchronized static AbTestManager getInstance(Context appContext) {
		if (instance == null) {
			instance = new AbTestManager(appContext);
		}
		return instance;
	}

	/**
	 * 网络请求ab数据
	 */
	public void requestAbTest(int serverId) {
		requestAbTests(new int[] { serverId }, false);
	}

	/**
	 * 网络请求ab数据
	 */
	public void requestAbTests(int[] serverIds, boolean triggerFlag) {
		// Offline, nothing is sent and the ids are only tracked with a no-network flag.
		if (NetworkUtil.isConnected(appContext)) {
			if (requester != null) {
				if (LogUtil.isDebug()) {
					LogUtil.d(TAG, "这次有网络将请求AB数据,是否定时触发=" + triggerFlag);
				}
				String apiUrl;
				// The global flag picks the test or the production list endpoint; both share the
				// same server base.
				if (MainApp.abTestEnabled) {
					apiUrl = AdConstants.configServer("https://api.config-service.example") + "/ad/management/get_configures_list_test/v2";
				} else {
					apiUrl = AdConstants.configServer("https://api.config-service.example") + "/ad/management/get_configures_list/v2";
				}
				requester.request(serverIds, apiUrl, triggerFlag);
			}
		} else {
			LogUtil.d(TAG, "没有网络不发起请求");
			// 没有网络,追加没有网络标记
			String msg = "没有网络不发起请求";
			EventLogger.trackAbRequestFailFlag(msg, serverIds, true);
		}
	}

	@Override
	public void onConfigsLoaded(String result, int[] serverIds,
								boolean triggerFlag) {
		// An empty result is dropped without reporting a failure.
		if (!TextUtils.isEmpty(result) && handler != null) {
			LogUtil.d(TAG, "onGetSuccess: ", result);
			// The ids and trigger flag travel in the Bundle so the main-thread parse can key and
			// time-stamp the cache.
			Message msg = handler.obtainMessage(WHAT_RESPONSE_SUCCESS, result);

			Bundle data = new Bundle();
			data.putIntArray("ab_testid", serverIds);
			data.putBoolean("ab_trigger_flag", triggerFlag);
			msg.setData(data);
			msg.sendToTarget();
		}
	}

	@Override
	public void onConfigsFailed(String msg, int[] serverIds,
								boolean triggerFlag) {
		// 请求abtest失败
		EventLogger.trackAbRequestFail(msg, serverIds);

		// Failures are always tracked, but the log and toast appear only in debug builds.
		if (LogUtil.isDebug()) {
			LogUtil.e(TAG, "请求AB数据失败，原因：", msg);
			if (handler != null) {
				handler.post(new FailureToast(this, msg));
			}
		}
	}

	private boolean isSuccess(JSONObject response) {
		if (response != null) {
			String status = response.optString("status");
			return TextUtils.equals("success", status);
		}
		return false;
	}

	/**
	 * 读取response_data, 保存每个serverId的abTest数据并通知监听者;
	 * response_data为空或长度为0时按失败处理.
	 */
	private boolean handleResponseData(JSONObject json, int[] serverIds,
									   boolean triggerFlag) {
		JSONArray jArray = json.optJSONArray("response_data");
		if (jArray == null) {
			onConfigsFailed("response_data==null ", serverIds, triggerFlag);
		} else {
			int length = jArray.length();
			// An empty array clears memory and cache for every requested id, so stale configs are
			// not served again.
			if (length == 0) {
				if (serverIds != null) {
					for (int serverId : serverIds) {
						// 服务器返回length为0 ，删除本地的记录。
						abTests.remove(serverId);
						notifyListener(serverId, false);

						// Passing null to putString removes the preference key.
						saveCache(serverId, null, triggerFlag);
					}
				}
				onConfigsFailed("response_data--length=0 ", serverIds, triggerFlag);
				return true;
			}

			JSONObject itemObj;
			for (int i = 0; i < length; i++) {
				itemObj = jArray.optJSONObject(i);
				int serverId = itemObj.optInt("server_id");
				ConfigResponse abTestResp = new ConfigResponse();
				try {
					abTestResp.fromJson(itemObj);
				} catch (JSONException e) {
					e.printStackTrace();
					// An item that fails to parse is skipped; the other items are still stored.
					continue;
				}
				abTests.put(serverId, abTestResp);
				notifyListener(serverId, false);

				// 保存到sharePreference中
				try {
					saveCache(serverId, abTestResp.toJson().toString(),
							triggerFlag);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// 请求
			EventLogger.trackAbRequestSuccess(serverIds);
		}
		return true;
	}

	/**
	 * Uses separate edits: the config JSON, a per-id update time, and, only for triggered
	 * requests, the global time that scheduleTask reads.
	 */
	private void saveCache(int serverId, String jsonRes, boolean triggerFlag) {
		prefs.edit().putString(KEY_ABTEST_PREFIX + serverId, jsonRes).apply();
		// 更新时间
		prefs.edit().putLong(KEY_UPDATE_PREFIX + serverId, System.currentTimeMillis()).apply();
		if (triggerFlag) {
			prefs.edit().putLong(KEY_UDATA_TIME, System.currentTimeMillis()).apply();
		}
	}

	// ---------------Handler对象---------------
	private Handler handler = null;

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case WHAT_RESPONSE_SUCCESS:
				// 拿到数据，解析结果后，写到preference中

				String json = (String) msg.obj;
				parseResponse(json,
						msg.getData().getIntArray("ab_testid"),
						msg.getData().getBoolean("ab_trigger_flag")
				);

				break;

			default:
				break;
		}
		// Returning false means the handler reports the message as not consumed.
		return false;
	}

	/**
	 * 解析 response: 检查status是否为success, 同步服务器时间并处理response_data
	 */
	private boolean parseResponse(String jsonString, int[] serverIds,
								  boolean triggerFlag) {
		// A null string or malformed JSON yields false without any failure report.
		if (jsonString != null) {
			try {
				JSONObject json = new JSONObject(jsonString);
				if (isSuccess(json)) {
					syncServerTime(json); // 同步服务器时间
					return handleResponseData(json, serverIds, triggerFlag);
				} else {
					String failedReason = "status != success";
					onConfigsFailed(failedReason, serverIds, triggerFlag);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 同步服务器时间
	 */
	private void syncServerTime(JSONObject response) {
		// The server's unix_ms is used only while NTP time is unsynced; a missing field passes 0.
		if (!NtpTimeManager.getInstance().isNtpSynced()) {
			// 如果本地时间没有同步过，取得当前服务器返回的时间
			long serverTimeMills = response.optLong("unix_ms", 0);
			// 同步服务器时间
			NtpTimeManager.getInstance().scheduleSync(serverTimeMills);
		}
	}

	/**
	 * Removes the listener for the id, not its configuration; true only if a listener was present.
	 */
	public boolean removeAbTest(int serverId) {
		return callbacks != null && callbacks.remove(serverId) != null;
	}

	private void notifyListener(int serverId, boolean isFromCache) {
		if (callbacks != null && callbacks.size() > 0
				&& callbacks.containsKey(serverId)) {
			OnAbTestChangeListener listener = callbacks.get(serverId);
			if (listener != null) {
				listener.onChanged(serverId, isFromCache);
			}
		}
	}

	public interface OnAbTestChangeListener {
		void onChanged(int serverId, boolean isFromCache);
	}

	public ConfigItem getAbTest(int serverId) {
		ConfigItem item = getAbTestItem(serverId, 0);
		if (LogUtil.isDebug() && item != null) {
			LogUtil.d(TAG, "获取ab数据--->>：", item.toString(),
					"----serverId==" + serverId);
		}
		return item;
	}

	/**
	 * Returns null when the id has no entry or has too few configs for the index; getAbTest reads
	 * index 0.
	 */
	public ConfigItem getAbTestItem(int serverId, int index) {
		if (abTests != null) {
			ConfigResponse response = abTests.get(serverId);
			if (response != null) {
				ArrayList<ConfigItem> configs = response.getConfigs();
				if (configs != null && configs.size() > index) {
					return configs.get(index);
				}
			}
		}
		return null;
	}

	public void scheduleTask() {
		SchedulerManager schdManager = SchedulerManager.getInstance();

		ConfigSyncTask task = new ConfigSyncTask(appContext);
		task.setTag(KEY_ABTEST_TASK);

		// Example with a one-hour interval: no stored time runs the task now and first triggers in
		// an hour. Last update 20 minutes ago triggers in 40 minutes. Last update two hours ago
		// keeps syncTime at now.
		long now = System.currentTimeMillis();
		long time = AdConstants.sessionTimeoutMillis;
		long syncTime = now;
		// 下一次执行
		long latestNextTime = now + time;

		long lastTime = prefs.getLong(KEY_UDATA_TIME, 0);
		if (lastTime == 0) {
			// 第一次启动的时候, 会马上请求
			syncTime = latestNextTime;
			// 在程序启动的时候,直接执行一次ConfigSyncTask
			task.execute();
		} else if (lastTime + time > now) {
			// 上次更新时间加间隔仍在当前时间之后,就在该时间触发
			syncTime = lastTime + time;
		}

		task.setTriggerTime(syncTime);
		task.setInterval(time);
		task.setAction(SCHEDULER_ACTION_ABTEST);
		schdManager.scheduleTask(task);
	}
}
