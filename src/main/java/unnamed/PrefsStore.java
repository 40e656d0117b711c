package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * SharedPreferences 存储封装
 *
 * <p>集中处理应用 SharedPreferences 读写，支持同步/异步写入与默认空间。</p>
 */
public class PrefsStore {
    /** SharedPreferences 实例 */
    private SharedPreferences prefs;
    /** 编辑器实例 */
    private SharedPreferences.Editor editor;

    /**
     * 构造存储实例
     *
     * @param context     上下文
     * @param nameOrNull  命名空间名称，"system_sp" 代表默认空间
     */
    public PrefsStore(Context context, String nameOrNull) {
        // TextUtils.equals accepts null, so a null name goes to getSharedPreferences. Only the
        // exact name "system_sp" selects the default preferences.
        if (TextUtils.equals(nameOrNull, "system_sp")) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            prefs = context.getSharedPreferences(nameOrNull, Context.MODE_PRIVATE);
        }
        // One editor is created here and reused by every put method. A commit or apply writes all
        // pending edits made through it, including edits made by other callers.
        editor = prefs.edit();
    }

    /**
     * 读取布尔值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 对应值或默认值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * 读取字符串
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 对应值或默认值
     */
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 读取整型
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 对应值或默认值
     */
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * 异步写入整型并提交
     *
     * @param key   键
     * @param value 值
     */
    public void putIntAsync(String key, int value) {
        editor.putInt(key, value);
        // apply updates memory at once and writes to disk in the background. It reports no result.
        applyChanges();
    }

    /**
     * 同步写入整型并提交
     *
     * @param key   键
     * @param value 值
     */
    public void putIntSync(String key, int value) {
        editor.putInt(key, value);
        // commit writes to disk on the calling thread. Its boolean result is discarded here.
        editor.commit();
    }

    /**
     * 异步写入布尔并提交
     *
     * @param key   键
     * @param value 值
     */
    public void putBooleanAsync(String key, boolean value) {
        editor.putBoolean(key, value);
        applyChanges();
    }

    /**
     * 同步写入布尔并提交
     *
     * @param key   键
     * @param value 值
     */
    public void putBooleanSync(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 异步写入长整型并提交
     *
     * @param key   键
     * @param value 值
     */
    public void putLongAsync(String key, long value) {
        editor.putLong(key, value);
        applyChanges();
    }

    /**
     * 同步写入长整型并提交
     *
     * @param key   键
     * @param value 值
     */
    public void putLongSync(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 读取长整型
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 对应值或默认值
     */
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * 异步写入字符串并提交
     *
     * @param key   键
     * @param value 值
     */
    public void putStringAsync(String key, String value) {
        editor.putString(key, value);
        applyChanges();
    }

    /**
     * 同步写入字符串并提交
     *
     * @param key   键
     * @param value 值
     */
    public void putStringSync(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 异步提交所有更改
     */
    public void applyChanges() {
        editor.apply();
    }
}
