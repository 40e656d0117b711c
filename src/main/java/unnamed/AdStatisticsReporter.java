/*
 * Counts ad impressions. Both the manual and the automatic show callbacks increment the
 * "ad_client_show" counter on the ad's AdConfig and, when logging is on, write a debug line with
 * the virtual id and a type code. A null source, or a source without module config, is skipped and
 * not counted. All other callbacks keep the empty behaviour inherited from AdEventAdapter.
 */
package unnamed;

import com.st.adsdk.AdConfig;

import com.snail.utilsdk.Logger;

/**
 * 广告数据统计类
 *
 */
public class AdStatisticsReporter extends AdEventAdapter {


    /**
     * Maps the source type to the short string code used in the debug logs; a null source, or any
     * type not listed in the switch, gives "-1".
     */
    public static String describeCode(AdSource source) {
        String code = "-1";
        if(source == null){
            return code;
        }
        switch (source.getSourceType()) {
            case 19:
                code = "1";
                break;
            case 37:
                code = "0";
                break;
            case 35:
                code = "2";
                break;
            case 17:
                code = "5";
                break;
            case 36:
                code = "8";
                break;
            case 18:
                code = "3";
                break;
            case 34:
                code = "4";
                break;
            case 49:
                code = "10";
                break;
            case 50:
                code = "11";
                break;
        }
        return code;
    }

    /**
     * The counter comes from the source's AdConfig, so both null checks must run before the
     * increment; the params argument is not read.
     */
    @Override
    public void reportShow(AdRequestParams cache, AdSource adSource) {
        if (adSource == null) {
            return;
        }
        AdConfig configuration = adSource.getAdModuleInfo();
        if (configuration == null) {
            return;
        }
        configuration.getCounter("ad_client_show").increment();
        if (Logger.isEnabled()) {
            Logger.debug("CommonAdStatistic", String.format("[vmId:%d] sdk ad onAdShow-上传统计-[操作码:%s]--[type:%s]"
                    , adSource.getVirtualId(), "ad_client_show", describeCode(adSource)));
        }

    }

    /**
     * Counts exactly as reportShow does, so automatic shows land under the same "ad_client_show"
     * key and only the log text differs.
     */
    @Override
    public void reportAutoShow(AdRequestParams cache, AdSource adSource) {
        if (adSource == null) {
            return;
        }

        AdConfig configuration = adSource.getAdModuleInfo();

        if (configuration == null) {
            return;
        }
        configuration.getCounter("ad_client_show").increment();
        if (Logger.isEnabled()) {
            Logger.debug("CommonAdStatistic", String.format("[vmId:%d] sdk ad onAdAutoShow-上传统计-[操作码:%s]--[type:%s]"
                    , adSource.getVirtualId(), "ad_client_show", describeCode(adSource)));
        }

    }


}
