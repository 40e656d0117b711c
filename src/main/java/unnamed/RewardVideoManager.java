/*
 * Runs rewarded-video ads across four ad types (1005, 1010, 1011, 1012), trying them in a priority
 * order that comes from A/B test 7 or falls back to a fixed order. init must run before show or
 * destroy, since it builds adOrder and starts loading its first type. showAd walks adOrder for the
 * first ready cached ad. Load errors move loading on to later types, and a closed ad triggers a
 * preload. onRewarded passes the shop item saved by showAd to the RewardCallback.
 */
package unnamed;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.snail.utilsdk.Logger;
import com.st.adsdk.AdEvent;
import com.st.adsdk.AdStyle;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.up.ads.UPAdsSdk;
import com.up.ads.UPRewardVideoAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 奖励视频 管理器
 */
public class RewardVideoManager extends AdEventAdapter {
    /**
     * Only notified from onRewarded, so it never receives a false result.
     */
    private RewardCallback callback;
    private Set<AdStyle> fbAds;
    private Set<AdStyle> admobAds;
    private Set<AdStyle> mopubAds;
    private Set<AdStyle> upltvAds;
    Activity activity;
    int moduleId;
    int adSpaceId;
    boolean useCache;
    /**
     * Ad type ids in priority order; null until init runs, and the index-based helpers below
     * assume it is filled.
     */
    private ArrayList<Integer> adOrder;
    private boolean rewarded;
    /**
     * Shop item from the latest showAd call, passed back with the reward result.
     */
    private MagicShopDialog.ShopItem currentAd;

    public RewardVideoManager(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    public void init() {
        initSdk();
        initOrder();
        initSets();
        loadByType(getCurrentType());
    }

    protected void initSdk() {
        UPAdsSdk.setDebuggable(true);
        UPAdsSdk.init(activity, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneForeign);
    }

    /**
     * If no valid A/B config is stored, it requests one and uses the built-in defaults for this
     * run.
     */
    private void initOrder() {
        ConfigItem data;
        AbTestConfig config = null;
        AbTestManager manager = AbTestManager.getInstance(MainApp.getAppContext());
        data = manager.getAbTest(7);
        if (data != null) {
            config = data.asBasic();
        }
        if (config == null || !config.isValid(7)) {
            manager.requestAbTest(7);
            config = AbTestConfig.createByType(7);
            if (Logger.isDebug()) {
                Logger.d("MagicAdController", "没有下发ab，\u0020采用默认值=mMouduleId=" + config.getModuleId());
            }
        }
        adSpaceId = config.getModuleId();
        moduleId = config.getConfigureId();
        // Each position is made non-negative, and a value past the end of AdIdTable.ids falls back
        // to index 0.
        int first = Math.abs(config.getFirstShow());
        if (first >= AdIdTable.ids.length) {
            first = 0;
        }
        int second = Math.abs(config.getSecondShow());
        if (second >= AdIdTable.ids.length) {
            second = 0;
        }
        int third = Math.abs(config.getThirdShow());
        if (third >= AdIdTable.ids.length) {
            third = 0;
        }
        int fourth = Math.abs(config.getFourthShow());
        if (fourth >= AdIdTable.ids.length) {
            fourth = 0;
        }
        if (Logger.isDebug()) {
            Logger.d("MagicAdController", "下发值--temporaryFirst:" + first, "--temporarySecond:" + second, "--temporaryThird:" + third, "--temporaryFourth:" + fourth);
        }
        HashSet<Integer> set = new HashSet<Integer>();
        // The add chain stops at the first duplicate, so the server order is used only when all
        // four indices differ. With first=0 and second reset to 0 the chain fails and the default
        // order is used.
        if (set.add(first) && set.add(second) && set.add(third) && set.add(fourth)) {
            if (Logger.isDebug()) {
                Logger.d("MagicAdController", "用服务器顺序--first:" + first, "--second:" + second, "--third:" + third, "--fourth:" + fourth);
            }
            if (adOrder == null) {
                adOrder = new ArrayList<Integer>(set.size());
            } else {
                adOrder.clear();
            }
            // Maps the positions to ids. With positions 2,0,1,3 the order becomes ids[2], ids[0],
            // ids[1], ids[3].
            adOrder.add(AdIdTable.ids[first]);
            adOrder.add(AdIdTable.ids[second]);
            adOrder.add(AdIdTable.ids[third]);
            adOrder.add(AdIdTable.ids[fourth]);
        } else {
            setDefaultOrder();
        }
    }

    private void initSets() {
        fbAds = AdStyleSets.getFbRewardStyles();
        admobAds = AdStyleSets.getAdmobRewardStyles();
        mopubAds = AdStyleSets.getMopubRewardStyles();
        upltvAds = AdStyleSets.getUpltvRewardStyles();
    }

    /**
     * Takes the first four ids in table order, so AdIdTable.ids must have at least four entries.
     */
    private void setDefaultOrder() {
        if (adOrder == null) {
            adOrder = new ArrayList<Integer>(AdIdTable.ids.length);
        } else {
            adOrder.clear();
        }
        adOrder.add(AdIdTable.ids[0]);
        adOrder.add(AdIdTable.ids[1]);
        adOrder.add(AdIdTable.ids[2]);
        adOrder.add(AdIdTable.ids[3]);
        if (Logger.isDebug()) {
            Logger.d("MagicAdController", "用默认顺序--first:" + 0, "--second:" + 1, "--third:" + 2, "--fourth:" + 3);
        }
    }

    /**
     * Types outside the four known ids are ignored without loading anything.
     */
    private void loadByType(int type) {
        if (1005 == type) {
            requestAd(type, fbAds);
        } else if (1010 == type) {
            requestAd(type, admobAds);
        } else if (1011 == type) {
            requestAd(type, mopubAds);
        } else if (1012 == type) {
            requestAd(type, upltvAds);
        }
    }

    /**
     * Always the head of adOrder, because getDefaultType returns 0.
     */
    final int getCurrentType() {
        return adOrder.get(getDefaultType());
    }

    private void requestAd(int type, Set<AdStyle> adStyleSet) {
        // Registers the module under adSpaceId with a callback that holds this manager and the
        // type's style set, before loadAd starts the request.
        AdManager.getInstance().getOrCreateModule(type, adSpaceId, new AdInitCallback(this, type, adStyleSet));
        AdManager.getInstance().loadAd(type);
    }

    private int getDefaultType() {
        return 0;
    }

    /**
     * Listeners are removed for every type in adOrder, so init must have run first.
     */
    public void destroy() {
        MoPub.onDestroy(activity);
        UPRewardVideoAd.getInstance(activity).destroy();
        Iterator<Integer> iterator = adOrder.iterator();
        while (iterator.hasNext()) {
            int type = iterator.next();
            AdManager.getInstance().removeListener(type, this);
        }
    }

    public boolean show() {
        return showAd(null, false);
    }

    /**
     * Recursively scans adOrder from index i and returns true at the first cached ad that is valid
     * and ready. A valid but unready ad is destroyed and the scan moves on.
     */
    private boolean showAt(int i, boolean remotePriority) {
        boolean success = false;
        if (hasIndex(i)) {
            int adType = getOrderAt(i);
            AdSource ad = AdManager.getInstance().getAd(adType);
            final boolean ready;
            if (ad != null && ad.isValid()) {
                logAd("有激励视频缓存", adType);
                ready = ad.isReady();
                if (!ready) ad.destroy();
            } else {
                ready = false;
            }
            if (ready) {
                if (remotePriority) {
                    // Preloads slot 1 when slot 0 was ready, otherwise reloads slot 0. For a ready
                    // ad at i=2 with no valid cache at 3, order[0] is loaded.
                    int preloadIndex = i == 0 ? 1 : 0;
                    int next = i + 1;
                    if (hasIndex(next)) {
                        int nextType = getOrderAt(next);
                        AdSource nextAd = AdManager.getInstance().getAd(nextType);
                        // A valid cached ad in the next slot means no preload is needed.
                        if (nextAd != null && nextAd.isValid()) {
                            logAd("第二个激励视频缓存", getOrderAt(next));
                        } else if (hasIndex(preloadIndex)) {
                            logAd("预加载激励视频缓存", getOrderAt(preloadIndex));
                            loadByType(getOrderAt(preloadIndex));
                        }
                    } else if (hasIndex(preloadIndex)) {
                        loadByType(getOrderAt(preloadIndex));
                    }
                }
                success = true;
            } else {
                success = showAt(i + 1, remotePriority);
            }
        }
        return success;
    }

    public boolean showAd(MagicShopDialog.ShopItem shopItem, boolean remotePriority) {
        // Clears the reward flag and remembers the item before searching, so a later onRewarded
        // reports for this request.
        rewarded = false;
        this.currentAd = shopItem;
        boolean result = showAt(getDefaultType(), remotePriority);
        // When nothing in the order is ready, loading restarts from the head type.
        if (!result) {
            logAd("无激励视频缓存，加载激励视频", getCurrentType());
            loadByType(getCurrentType());
        }
        return result;
    }

    private int getOrderAt(int i) {
        return adOrder.get(i);
    }

    private boolean hasIndex(int i) {
        return i < adOrder.size();
    }


    /**
     * 预加载下一个广告
     *
     * @param index 当前
     */
    private void preload(int index) {
        // Reaching the end of adOrder means no slot holds a valid cache, so the head type is
        // loaded again.
        if (!hasIndex(index)) {
            logAd("没有激励视频缓存，预加载", getCurrentType());
            loadByType(getCurrentType());
        } else {
            int adType = getOrderAt(index);
            AdSource ad = AdManager.getInstance().getAd(adType);
            if (ad != null && ad.isValid()) {
                logAd("存在激励视频缓存", adType);
            } else {
                preload(index + 1);
            }
        }
    }

    private void onLoadFailed(int type) {
        // indexOf returns -1 for a type not in adOrder, which makes index 0 and retries the head
        // type. A failure of the last type gives an index past the end, so nothing more is loaded.
        int index = adOrder.indexOf(type) + 1;
        logAd("激励视频加载失败", type);
        if (hasIndex(index)) {
            int nextType = getOrderAt(index);
            // If the next type already has an ad, loading skips to the type after it. With order
            // A,B,C,D and A failing, C is loaded when B has an ad, and B otherwise.
            if (AdManager.getInstance().getAd(nextType, false) != null) {
                if (hasIndex(index + 1)) {
                    int third = getOrderAt(index + 1);
                    logAd("尝试下一个", third);
                    loadByType(third);
                }
            } else {
                logAd("尝试下一个", nextType);
                loadByType(nextType);
            }
        }
    }

    /**
     * Appends a network label to the message only for the four known types, and logs only in debug
     * builds.
     */
    private void logAd(String msg, int type) {
        if (Logger.isDebug()) {
            if (1005 == type) {
                msg = msg + "---fb广告";
            } else if (1010 == type) {
                msg = msg + "---admob广告";
            } else if (1011 == type) {
                msg = msg + "---mopub广告";
            } else if (1012 == type) {
                msg = msg + "---upltv广告";
            }
            Logger.d("MagicAdController", msg);
        }
    }

    @Override
    public void onAdLoaded(int module, AdSource ad, boolean fromCache, AdRequestParams config) {
        logAd("onAdFinish--isCache：" + fromCache, config.getAdId());
    }

    @Override
    public void onAdError(int adType, String desc, AdRequestParams config) {
        // The config's ad id is the module (ad type) that failed.
        onLoadFailed(config.getAdId());
    }

    @Override
    public void onAdClosed(AdSource ad) {
        // After an ad closes, the scan starts at the head of the order, so only a slot with no
        // valid cache triggers a reload.
        preload(getDefaultType());
    }


    @Override
    public void onRewarded(AdEvent event) {
        // Sets the flag before the callback runs, so the callback always receives true.
        rewarded = true;
        if (Logger.isDebug()) {
            Logger.d("MagicAdController", "onRewarded==" + rewarded);
        }
        if (callback != null) {
            callback.onRewardResult(rewarded, currentAd);
        }
    }

    public interface RewardCallback {
        void onRewardResult(boolean rewarded, MagicShopDialog.ShopItem shopItem);
    }
}
