package unnamed;

public interface ConfigUpdateListener {

    /**
     * 配置信息加载完毕后的监听,成功
     *
     * @param response json
     */
    void onConfigsLoaded(String response, int[] groupIds, boolean force);

    /**
     * 配置信息加载完毕后的监听,失败
     *
     * @param response 错误信息
     */
    void onConfigsFailed(String response, int[] groupIds, boolean force);
}
