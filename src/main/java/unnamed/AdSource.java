/*
 * Holds one loaded ad. Subclasses set sourceType in their constructors and keep the SDK object in
 * adObject, and the type predicates classify the ad purely by that code. Validity combines an
 * expiry timestamp with a one-way clicked flag. destroy and onPause report back to the
 * AdLoadCallback set by the loader, and subclasses extend destroy to free their own SDK object.
 */
package unnamed;

import com.st.adsdk.AdConfig;
import com.st.adsdk.AdInfo;

public abstract class AdSource {
    private long         loadTime;
    /**
     * Defaults to 0, so isValid is false until setExpireTime stores a future time.
     */
    private long         expireTime;
    private boolean      clicked;
    protected int        virtualId;
    /**
     * Starts at 1 and is printed by toString under the label "source".
     */
    protected int        priority   = 1;
    protected Object     adObject;
    protected String     realId;
    protected int        sourceType;
    protected AdConfig adModuleInfo;
    protected AdInfo adInfo;
    protected AdLoadCallback listener;

    public AdSource() {

    }

    public void setListener(AdLoadCallback listener) {
        this.listener = listener;
    }

    public int getVirtualId() {
        return virtualId;
    }

    public void setVirtualId(int virtualId) {
        this.virtualId = virtualId;
    }

    public void setAdObject(Object adObject) {
        this.adObject = adObject;
    }

    public Object getAdObject() {
        return this.adObject;
    }

    public void setAdModuleInfo(AdConfig adModuleInfo) {
        this.adModuleInfo = adModuleInfo;
    }

    public AdConfig getAdModuleInfo() {
        return adModuleInfo;
    }

    public void setRealId(String realId) {
        this.realId = realId;
    }

    /**
     * Uses <= so the exact expiry millisecond still counts: with expireTime 5000, a check at 5000
     * passes and one at 5001 fails. Once markClicked runs, the source never becomes valid again.
     */
    public boolean isValid() {
        return System.currentTimeMillis() <= this.expireTime && !this.clicked;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    /**
     * Independent of isNativeType, which reads sourceType; this base version is false for every
     * type code.
     */
    public boolean isNativeAd() {
        return false;
    }

    /**
     * Only notifies the callback; subclasses call this first and then destroy the SDK object they
     * hold.
     */
    public void destroy() {
        if (this.listener != null) {
            this.listener.onReleased(this);
        }
    }

    public boolean isFullScreenType() {
        return sourceType == 19
                || sourceType == 35
                || sourceType == 38;
    }

    public boolean isBannerType() {
        return sourceType == 34
                || sourceType == 18
                || sourceType == 50;
    }

    /**
     * True for codes 17, 36, 37 and 49, collected through the three narrower checks below.
     */
    public boolean isNativeType() {
        return isFbNativeType()
                || isAdmobNativeType()
                || isMopubNativeType();
    }

    public boolean isFbNativeType() {
        return sourceType == 17;
    }

    public boolean isAdmobNativeType() {
        return isAppInstallType() || isContentAdType();
    }

    public boolean isAppInstallType() {
        return sourceType == 36;
    }

    public boolean isContentAdType() {
        return sourceType == 37;
    }

    public boolean isMopubNativeType() {
        return sourceType == 49;
    }

    public void onResume() {
    }

    public void onVisibilityChanged(boolean isVisible) {

    }

    /**
     * Reports the ad as hidden to the callback, passing this source; onResume and
     * onVisibilityChanged do nothing here.
     */
    public void onPause() {
        if (this.listener != null) {
            this.listener.onVisibilityChanged(false, this);
        }
    }

    /**
     * An ad that shows itself (a rewarded video) starts playing and true is returned; an ad that
     * the app shows in its own views returns false.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * There is no reset, so one click makes isValid false for the rest of this object's life.
     */
    public void markClicked() {
        this.clicked = true;
    }

    public void setAdInfo(AdInfo adInfo) {

        this.adInfo = adInfo;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdSource{source=").append(this.priority);
        sb.append(", type=").append(this.sourceType);
        sb.append(", realId='").append(this.realId).append('\'');
        sb.append(", adObj=").append(this.adObject);
        sb.append(", adModuleInfoBean=").append(this.adModuleInfo);
        sb.append('}');
        return sb.toString();
    }
}
