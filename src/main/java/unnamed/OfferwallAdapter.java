package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 积分墙接口，定义了积分墙相关的基本操作
 */
public interface OfferwallAdapter {

    /**
     * 初始化积分墙
     *
     * @param activity 当前Activity
     * @param key 第一个字符串参数
     * @param key2 第二个字符串参数
     * @param config 配置
     */
    void initOfferwall(Activity activity, String key, String key2, JSONObject config);

    /**
     * 设置内部积分墙监听器
     *
     * @param listener 监听器
     */
    void setInternalOfferwallListener(OfferwallEventListener listener);
}
