/*
 * Fills request parameters for a newly created load manager: auto-load, preload and cache are
 * turned on, and type, module, styles, placement and slot come from fixed values or the owners.
 */
package unnamed;

/**
 * 广告请求参数配置类
 * 根据广告类型和ID设置广告请求的具体参数
 */
class AdRequestConfigurer implements AdRequestCallback {
    final AdInitCallback owner;

    AdRequestConfigurer(AdInitCallback owner) {
        this.owner = owner;
    }

    /**
     * 配置广告请求的详细参数
     *
     * @param adConfig 广告配置对象，用于设置各种广告参数
     */
    @Override
    public void configure(AdRequestParams adConfig) {
        adConfig.setAutoLoad(true);
        adConfig.setPreloadEnabled(true);
        adConfig.setCacheEnabled(true);

        // 请求序号与当前类型同为1005或同为1012时设置标记
        if (1005 == owner.index && 1005 == owner.owner.getCurrentType()
                || 1012 == owner.index && 1012 == owner.owner.getCurrentType()) {
            adConfig.setFlag(true);
        }

        adConfig.setType(1);
        adConfig.setModuleId(owner.owner.moduleId);
        adConfig.setStyles(owner.styles);
        adConfig.setPlacementId(owner.owner.adSpaceId);
        adConfig.setSlotIndex(7);
    }
}
