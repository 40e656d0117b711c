/*
 * Starts ad requests through the SDK loader builder and turns each loaded AdConfig into an
 * AdSource. intercept reads the source id and request params from the AdLoadManager, configures
 * the request, and registers an AdLoadListener. When the SDK reports a load, that listener calls
 * buildAdSource, which picks the first AdInfo that has a type and asks AdHandlerRegistry for a
 * matching source. Any step that finds nothing logs when logging is enabled and yields null, which
 * the listener turns into a failure.
 */
package unnamed;

import android.content.Context;

import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.snail.utilsdk.Logger;
import com.st.adsdk.AdConfig;
import com.st.adsdk.AdInfo;
import com.st.adsdk.AdRendererBuilder;
import com.st.adsdk.AdSdk;
import com.st.adsdk.AdStyle;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

import java.util.List;

public class NativeAdLoader implements AdLoadInterceptor {

    private Context context;

    public NativeAdLoader(Context context) {

        this.context = context;
    }

    /**
     * Always returns false. Results reach callback only through the AdLoadListener
     * registered below, which also keeps virtualId for building the source.
     */
    @Override
    public boolean intercept(AdLoadManager loadManager, AdLoadCallback callback) {

        // The same id is passed both to the SDK request and to the listener, so the built source
        // carries the id that was requested.
        int virtualId = loadManager.getSourceId();
        
        AdRequestParams params = loadManager.getStrategyId();

        // The listener is attached before load() starts the request, so every result of this
        // request reaches the AdLoadListener.
        AdSdk.with(context).getLoader()

                .setVirtualId(virtualId)

                .setAdEnabled(MainApp.adEnabled)

                .setDebugEnabled(MainApp.debugEnabled)

                .setAppId(params.getAppId())

                .setAdUnitId(params.getAdUnitId())

                .setPlacementId(params.getPlacementId())

                // falls back to the loader's own context
                .setName(params.getName() != null ? params.getName() : context)

                .setTitle(params.getTitle())

                .setDescription(params.getDescription())

                .setStyles(params.getStyles())

                .setRenderer(createRenderer(params.getViewConfig()))

                .setListener(new AdLoadListener(this, callback, virtualId))

                .load();

        if(Logger.isEnabled()) Logger.log("SDKRequest", "virtualId = " + virtualId, "，开始请求");

        return false;
    }

    /**
     * Returns null when no view builder is configured, so the loader is given a null renderer. All
     * view ids come from the same AdViewBinder.
     */
    private AdRendererBuilder createRenderer(AdViewBinder viewBinder) {


        if(viewBinder == null) return null;

        // The layout and every view id from the binder feed a single ViewBinder, which becomes the
        // one static native renderer handed to the SDK.
        int layoutId = viewBinder.layoutId;

        ViewBinder.Builder builder = new ViewBinder.Builder(layoutId).iconImageId(viewBinder.iconId)

                .mainImageId(viewBinder.mediaViewId)

                .titleId(viewBinder.titleId)

                .textId(viewBinder.textId)

                .callToActionId(viewBinder.callToActionId);

        return new AdRendererBuilder().renderer(new MoPubStaticNativeAdRenderer(builder.build()));

    }

    /**
     * Called by AdLoadListener.onAdLoaded. It returns null when pickAdInfo finds nothing or the
     * registry cannot build the type. Logging uses the config's virtual id, but the source is
     * stamped with the virtualId argument taken from the request.
     */
    final AdSource buildAdSource(AdConfig adModule, int virtualId, AdLoadCallback callback) {

        final AdSource adSource;

        AdInfo adInfo = pickAdInfo(adModule);

        if (adInfo != null) {

            if(Logger.isEnabled())Logger.log("SDKRequest", String.format("[vmId:%d] onAdInfoFinish--success---[tureId:%s]", adModule.getVirtualId(), adInfo.getRealId()));

            adSource = createAdSource(adInfo);

            if (adSource != null) {

                // Callback, config and virtualId are set only on a source that was actually built;
                // setRealId and setAdInfo were already applied in createAdSource.
                adSource.setListener(callback);
                adSource.setAdModuleInfo(adModule);
                adSource.setVirtualId(virtualId);

            }
        } else {
            adSource = null;
        }
        return adSource;
    }

    /**
     * AdHandlerRegistry.createAdSource returns null for types it cannot build. That case is logged and the
     * null is passed on.
     */
    private AdSource createAdSource(AdInfo adInfo) {

        final AdSource adSource = AdHandlerRegistry.createAdSource(adInfo.getAdType());            //创建

        if (adSource == null) {
            if (Logger.isEnabled()) Logger.log("SDKRequest", "不支持该类型广告==", adInfo.getAdType().toString());
        } else {
            adSource.setRealId(adInfo.getRealId());
            adSource.setAdInfo(adInfo);
        }

        return adSource;
    }

    /**
     * Returns null when the config or its module info is null, when the style matches none of the
     * four checks, when the info list is null or empty, or when no entry has a non-null ad type.
     */
    private AdInfo pickAdInfo(AdConfig adModule) {
        AdInfo adInfo = null;


        if (adModule != null && adModule.getModuleInfo() != null) {

            int virtualId = adModule.getVirtualId();

            AdStyle adStyle = adModule.getModuleInfo().getStyle();

            // Only these four style kinds proceed to the info list; any other style is logged as
            // unsupported and gives null.
            if (adStyle.isFbAd() || adStyle.isAdmobAd() || adStyle.isMopubAd() || adStyle.isUPLTVRewardsVedio()) {


                List<AdInfo> adInfoList = adModule.getAdInfoList();

                if (adInfoList == null || adInfoList.isEmpty()) {

                    if (Logger.isEnabled()) Logger.log("SDKRequest", String.format("[vmId:%d] onAdInfoFinish(error, ad view list is null..)", virtualId));

                    return adInfo;
                }

                // first entry that has an ad type
                for (AdInfo info : adInfoList) {

                    if (info != null && info.getAdType() != null) {

                        adInfo = info;

                        break;
                    }
                }

            } else {
                if (Logger.isEnabled()) Logger.log("SDKRequest", String.format("[vmId:%d] 不支持该广告位", virtualId));
            }

        } else {
            // Logs -1 as the id when the config itself is null, because there is no id to read.
            if (Logger.isEnabled()) Logger.log("SDKRequest", String.format("[vmId:%d] onAdInfoFinish(error, ad module info is null.)", adModule == null ? -1 : adModule.getVirtualId()));
        }

        return adInfo;
    }
}
