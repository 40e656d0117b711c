package unnamed;

import com.st.classiccard.solitaire.MainApp;

import java.util.HashMap;

/**
 * SharedPreferences 注册中心
 *
 * <p>管理多个 {@link PrefsStore} 实例的集中访问，按名称缓存以复用。</p>
 */
public class PrefsRegistry {

    /** 系统默认命名空间标识 */
    private static final String SYSTEM_NAME = "system_sp";

    /** 命名空间到存储实例的映射 */
    private static HashMap<String, PrefsStore> instances;

    /**
     * 获取系统默认 SharedPreferences 存储
     *
     * @return 默认命名空间下的 {@link PrefsStore}
     */
    public static PrefsStore getSystemPrefs() {
        // PrefsStore maps this name to the default preferences file, not to a file called
        // system_sp.
        return getPrefs(SYSTEM_NAME);
    }

    /**
     * 根据名称获取对应的 SharedPreferences 存储，支持本地缓存复用
     *
     * @param prefsName 命名空间名称，建议唯一
     * @return 对应命名空间的 {@link PrefsStore}
     */
    public static PrefsStore getPrefs(String prefsName) {
        // The map is created on first use.
        if (instances == null) {
            instances = new HashMap<>();
        }
        PrefsStore store;
        // Each name gets one PrefsStore that lives for the whole process, so every caller of a
        // name shares the same store and editor.
        if (instances.containsKey(prefsName)) {
            store = instances.get(prefsName);
        } else {
            store = new PrefsStore(MainApp.getAppContext(), prefsName);
            instances.put(prefsName, store);
        }
        return store;
    }
}
