/*
 * Fills request parameters for an ad load manager that already exists, copying only the cache
 * switch and placement id from the RewardVideoManager reached through AdInitCallback.
 */
package unnamed;

/**
 * 广告加载配置类，处理广告加载成功后的参数设置
 */
class AdLoadConfigurer implements AdRequestCallback {
    final AdInitCallback owner;

    AdLoadConfigurer(AdInitCallback owner) {
        this.owner = owner;
    }

    /**
     * 广告加载成功后的参数配置
     *
     * @param adConfig 广告配置对象
     */
    @Override
    public void configure(AdRequestParams adConfig) {
        adConfig.setCacheEnabled(owner.owner.useCache);
        adConfig.setPlacementId(owner.owner.adSpaceId);
    }
}
