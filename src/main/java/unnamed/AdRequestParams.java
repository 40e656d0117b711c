/*
 * Holds the settings and state of one ad request as a mutable object. The constructor fixes the ad
 * id, and most other values come through setters that return this, so calls can be chained.
 * Numeric fields start at -1 to mark a value that is not set, booleans start false, and sizes
 * start at 0. The limit, interval and key getters feed the ad filters, so their defaults decide
 * what a filter does when no configurer sets them.
 */
package unnamed;

import android.app.Activity;

import com.st.adsdk.AdStyle;

import java.util.HashMap;
import java.util.Set;

public class AdRequestParams {
    /**
     * The second argument is stored as mainImageId, not as a separate source id, and
     * setMainImageId can replace it later. adId is assigned only here, so it stays fixed for the
     * object's life.
     */
    public AdRequestParams(int adId, int sourceId){
        this.adId = adId;
        this.mainImageId = sourceId;
    }
    /**
     * Field initializers run before the constructor body, so this -1 is overwritten at once by the
     * constructor's adId.
     */
    private int adId = -1;
    private Set<AdStyle> styles;
    private int placementId = -1;
    private int slotIndex = -1;

    /**
     * expireTime has both a setter and a getter, while setRetryCount writes retryLimit and
     * setMaxRetry writes maxRetry as two separate fields.
     */
    private long expireTime = -1;
    private int retryLimit = -1;
    private int maxRetry = -1;
    private int timeoutSeconds = -1;

    private long loadedAt = -1;
    private long startedAt = -1;
    private long shownAt = -1;
    private long clickedAt = -1;
    private long closedAt = -1;

    private int priority = -1;
    private long cacheTime = -1;
    private int cacheSize = -1;


    private int width;
    private int height;

    private boolean preloadEnabled;
    private boolean refreshEnabled;

    private int layoutId = -1;
    private boolean skippable;
    private boolean ready;
    private boolean visible;
    private long duration;

    private boolean bidding = false;
    private boolean test = false;

    /**
     * Per-event times keyed by event number. The map is null until assigned, and getOverrideTime
     * treats null like an empty map.
     */
    private HashMap<Integer, Long> overrideTimes;

    private AdViewBinder viewConfig = null;
    private BannerSize bannerSize;
    private AdSizeAdapter sizeAdapter;
    /**
     * Starts at 1, unlike the -1 defaults around it, so getLoadCount reports one load by default.
     */
    private int loadCount = 1;
    private Activity activity;
    private boolean needLogin = false;
    private long lastRequest = -1;
    private int requestCode = -1;
    private boolean hasError = false;
    private int mainImageId;

    public Set<AdStyle> getStyles() {
        return styles;
    }

    /**
     * Keeps the caller's set itself, not a copy, so later changes to that set show through
     * getStyles.
     */
    public AdRequestParams setStyles(Set<AdStyle> styles) {
        this.styles = styles;
        return this;
    }

    public AdRequestParams setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public AdRequestParams setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }


    /**
     * Returns void, unlike most setters here, so it cannot sit in a chain; setBidding, setTest and
     * setMainImageId behave the same way.
     */
    public void setActivity(Activity activity){
        this.activity = activity;
    }


    public Activity getActivity(){
        return activity;
    }

    public AdRequestParams setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }


    public AdRequestParams setPlacementId(int placementId) {
        this.placementId = placementId;
        return this;
    }


    public long getDuration(){
        return duration;
    }

    public AdRequestParams setVisible(boolean visible){
        this.visible = visible;
        return this;
    }

    public boolean isVisible(){
        return visible;
    }


    // Returns the stored time for the event, or the given default when none is set
    public long getOverrideTime(int event, long defaultValue) {
        // Both null checks come first because returning a null Long as a long would throw on
        // unboxing. For example, getOverrideTime(3, 500) returns 500 when there is no map, or when
        // the map has no entry for 3.
        if(overrideTimes != null) {
            Long time = overrideTimes.get(event);
            if (time != null)
                return time;
        }
        return defaultValue;
    }

    public int getAdId() {
        return adId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public int getLoadCount() {
        return loadCount;
    }



    public AdRequestParams setSlotIndex(int index){
        this.slotIndex = index;
        return this;
    }

    public void setBidding(boolean bidding){
        this.bidding = bidding;
    }

    public boolean isBidding(){
        return bidding;
    }

    public void setTest(boolean test){
        this.test = test;
    }


    public boolean isTest() {
        return test;
    }

    public AdRequestParams setRefreshEnabled(boolean enable){
        this.refreshEnabled = enable;
        return this;
    }

    public boolean isRefreshEnabled(){
        return refreshEnabled;
    }


   public BannerSize getBannerSize(){
        return bannerSize;
   }

    public AdSizeAdapter getSizeAdapter(){
        return sizeAdapter;
    }

    public AdRequestParams setBannerSize(BannerSize bannerSize){
        this.bannerSize = bannerSize;
        return this;
    }

    public AdRequestParams setSizeAdapter(AdSizeAdapter adSizeAdapter){
        this.sizeAdapter = adSizeAdapter;
        return this;
    }


    public boolean isPreloadEnabled(){
        return preloadEnabled;
    }

    public AdRequestParams setPreloadEnabled(boolean preloadEnabled){
        this.preloadEnabled = preloadEnabled;
        return this;
    }

    public AdRequestParams setLayoutId(int layoutId){
        this.layoutId = layoutId;
        return this;
    }

    public int getLayoutId(){
        return layoutId;
    }

    public AdRequestParams setViewConfig(AdViewBinder viewConfig){
        this.viewConfig = viewConfig;
        return this;
    }

    public AdViewBinder getViewConfig(){
        return viewConfig;
    }

    public void setMainImageId(int mainImageId) {
        this.mainImageId = mainImageId;
    }

    public int getMainImageId(){
        return mainImageId;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public long getCacheTime(){
        return cacheTime;
    }

    // ---- Request settings the configurers give a module (AdLoadManager.applyCache) ----

    /** The stored count CountLimitAdFilter allows ads below; not set, there is no limit. */
    private int limitCount = Integer.MAX_VALUE;
    /** The time TimeIntervalAdFilter waits after a show; not set, it waits none. */
    private long intervalMillis = 0;
    private int allowedCount = 0;
    /**
     * The fields from here on use the same -1 or false not-set defaults as those above. Most of
     * them are only written by a setter; moduleId is read by getKeySuffix and type by getType.
     */
    private int configureId = -1;
    private boolean enabled;
    private boolean cacheEnabled;
    private boolean autoLoad;
    private boolean flag;
    private boolean retryEnabled;
    private boolean fallbackEnabled;
    private int count = -1;
    private int maxCount = -1;
    private int clickSource = -1;
    private int moduleId = -1;
    private int type = -1;
    private int loadMode = -1;
    private int source = -1;
    private int splitTime1 = -1;
    private int resultChoice = -1;
    private int splitTime = -1;
    private long retryDelayMillis = -1;
    private long timeoutMillis = -1;

    /** The filters' preference keys start with the ad id, so each module counts on its own. */
    public int getKeyPrefix() {
        return adId;
    }

    public String getKeySuffix() {
        // Joins an underscore and the module id, so moduleId 7 gives "_7". If setModuleId is never
        // called, the suffix is "_-1".
        return "_" + moduleId;
    }

    public AdRequestParams setLimitCount(int limitCount) {
        // The value is stored as given, with no range check, so 0 or a negative count is kept as
        // is.
        this.limitCount = limitCount;
        return this;
    }

    public int getLimitCount() {
        return limitCount;
    }

    /** The stored count CountAllowAdFilter needs before it allows an ad; none is required. */
    public int getAllowedCount() {
        return allowedCount;
    }

    /**
     * Stores the value and returns this for chaining, like the set-prefixed setters.
     */
    public AdRequestParams configureId(int configureId) {
        this.configureId = configureId;
        return this;
    }

    public AdRequestParams setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    public int getIntervalMinutes() {
        // Integer division drops the remainder, so 90000 ms gives 1 and anything under 60000 ms
        // gives 0. The cast to int comes after the division, on the minute count.
        return (int) (intervalMillis / 60000L);
    }

    /** The last request time the interval counts from until a show is stored; -1: none. */
    public long getLastTime() {
        return lastRequest;
    }

    public AdRequestParams setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AdRequestParams setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public AdRequestParams setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        return this;
    }

    public AdRequestParams setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public AdRequestParams setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    public AdRequestParams setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
        return this;
    }

    public AdRequestParams setRetryCount(int retryCount) {
        // Writes retryLimit, which is a separate field from maxRetry.
        this.retryLimit = retryCount;
        return this;
    }

    public AdRequestParams setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
        return this;
    }

    public AdRequestParams setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public AdRequestParams setCount(int count) {
        this.count = count;
        return this;
    }

    public AdRequestParams setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public AdRequestParams setClickSource(int clickSource) {
        this.clickSource = clickSource;
        return this;
    }

    public AdRequestParams setModuleId(int moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    public AdRequestParams setType(int type) {
        this.type = type;
        return this;
    }

    /** The ad provider a load goes through (AdProviderFactory.getProvider). */
    public int getType() {
        return type;
    }

    public AdRequestParams setLoadMode(int loadMode) {
        this.loadMode = loadMode;
        return this;
    }

    public AdRequestParams setSource(int source) {
        this.source = source;
        return this;
    }

    public AdRequestParams setSplitTime1(int splitTime1) {
        this.splitTime1 = splitTime1;
        return this;
    }

    public AdRequestParams setResultChoice(int resultChoice) {
        this.resultChoice = resultChoice;
        return this;
    }

    public AdRequestParams setSplitTime(int splitTime) {
        this.splitTime = splitTime;
        return this;
    }

    public AdRequestParams setRetryDelayMillis(long retryDelayMillis) {
        this.retryDelayMillis = retryDelayMillis;
        return this;
    }

    public AdRequestParams setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    /** The context the networks show their ads in; AdSdk falls back to its own when none is set. */
    public Activity getName() {
        // Reads the same field as getActivity, so both return whatever setActivity last stored.
        return activity;
    }

    /** Network ids and texts for the request; this app sets none, so the SDK uses its own. */
    private String appId;
    private String adUnitId;
    private String title;
    private String description;

    /**
     * Returns null while appId is unassigned, the default for a String field.
     */
    public String getAppId() {
        return appId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
