/*
 * Holds one set of integer settings read from a JSON object, where every key that is absent or not
 * readable as an int becomes -1, and keeps that object so toJson can hand it back. Instances come
 * either from fromJson or from createByType, which fills a fixed preset for types 7 and 18.
 * isValid then checks, for a given server id, that the fields that id needs are not -1. Setters
 * change only the in-memory fields, so the stored JSON and the fields can drift apart once a
 * setter runs after parsing.
 */
package unnamed;

import com.snail.utilsdk.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every setting is a plain int, and -1 is the only value isValid treats as missing. Fields with no
 * initializer start at 0 until fromJson runs, so a config built with new or createByType passes
 * checks that a parsed config with the same keys absent would fail.
 */
public class AbTestConfig extends ConfigItem {
    private int moduleId;
    private int configureId;
    private int reqInterval;
    private int adSwitch;
    private int triggerTime;
    /**
     * Starts at -1 because no setter or preset touches it, so it reads as absent until parsed.
     */
    private int triggerInterval = -1;
    private int installTimeLong;
    private int delayLimitShowTime;
    private int showTime;
    private int showTime1;
    private int resultChoice;
    private int admobChoice;
    private int splitTime;
    private int splitTime1;
    private int showTimeLong;
    private int dynamicSwitch;
    private int restartTimeLong;
    private int restartSplitTime;
    private int setSwitch;
    private int dilutionTime;
    private int pushTime;
    private int lightSwitch;
    private int vibrateSwitch;
    private int ringSwitch;
    private int closeChoice;
    private int adRate;
    private int firstShow;
    private int secondShow;
    private int thirdShow;
    private int fourthShow;
    private int fixOsTime;
    private int updateTimeLong;
    private int callTime;
    private int unclickTime;
    private int showPosition;

    /**
     * Read only by isDataSwitch, which treats 1 as on and both 0 and -1 as off.
     */
    private int dataSwitch;
    /**
     * Starts at -1 like triggerInterval, so a config that never went through fromJson still
     * reports this as absent in toString.
     */
    private int moduleNew = -1;

    /**
     * Starts at -1 for the same reason, but unlike moduleNew it also has a setter, so only a
     * parsed or explicitly set value moves it off -1.
     */
    private int showStyle = -1;

    /**
     * Same object passed to fromJson, not a copy; toJson returns it, so it is null for a config
     * that was never parsed from a non-null object.
     */
    private JSONObject json;

    /**
     * Overwrites every field from the object in one pass; a key that is missing or not readable as
     * an int sets its field to -1, wiping any earlier value or preset for that field.
     */
    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // A null argument is ignored, so the stored JSON and all fields keep their previous values
        // instead of being reset.
        if (jsonObject != null) {
            json = jsonObject;
            moduleId = jsonObject.optInt("module_id".trim(), -1);
            configureId = jsonObject.optInt("configure_id".trim(), -1);
            reqInterval = jsonObject.optInt("req_interval".trim(), -1);
            adSwitch = jsonObject.optInt("ad_switch".trim(), -1);
            installTimeLong = jsonObject.optInt("install_time_long".trim(), -1);
            triggerTime = jsonObject.optInt("trigger_time".trim(), -1);
            // Replaces the -1 initial value; an absent key still leaves it at -1, so both paths
            // read the same way.
            triggerInterval = jsonObject.optInt("trigger_interval".trim(), -1);
            delayLimitShowTime = jsonObject.optInt("delay_limit_show_time".trim(), -1);
            showTime = jsonObject.optInt("show_time".trim(), -1);
            showTime1 = jsonObject.optInt("show_time1".trim(), -1);
            resultChoice = jsonObject.optInt("result_choice".trim(), -1);
            admobChoice = jsonObject.optInt("admob_choice".trim(), -1);
            splitTime = jsonObject.optInt("split_time".trim(), -1);
            splitTime1 = jsonObject.optInt("split_time1".trim(), -1);
            showTimeLong = jsonObject.optInt("show_time_long".trim(), -1);
            dynamicSwitch = jsonObject.optInt("dynamic_switch".trim(), -1);
            restartTimeLong = jsonObject.optInt("restart_time_long".trim(), -1);
            restartSplitTime = jsonObject.optInt("restart_split_time".trim(), -1);
            setSwitch = jsonObject.optInt("set_switch".trim(), -1);
            dilutionTime = jsonObject.optInt("dilution_time".trim(), -1);
            pushTime = jsonObject.optInt("push_time".trim(), -1);
            lightSwitch = jsonObject.optInt("light_switch".trim(), -1);
            vibrateSwitch = jsonObject.optInt("vibrate_switch".trim(), -1);
            ringSwitch = jsonObject.optInt("ring_switch".trim(), -1);
            closeChoice = jsonObject.optInt("close_choice".trim(), -1);
            adRate = jsonObject.optInt("ad_rate".trim(), -1);
            firstShow = jsonObject.optInt("first_show".trim(), -1);
            secondShow = jsonObject.optInt("second_show".trim(), -1);
            thirdShow = jsonObject.optInt("third_show".trim(), -1);
            fourthShow = jsonObject.optInt("fourth_show".trim(), -1);
            fixOsTime = jsonObject.optInt("fix_ostime".trim(), -1);
            updateTimeLong = jsonObject.optInt("update_timelong".trim(), -1);
            callTime = jsonObject.optInt("call_time".trim(), -1);
            unclickTime = jsonObject.optInt("unclick_time".trim(), -1);
            showPosition = jsonObject.optInt("show_position".trim(), -1);
            dataSwitch = jsonObject.optInt("data_switch".trim(), -1);
            // Like showStyle on the next line, this field has a -1 initializer, so after parsing
            // it looks the same whether the key was absent or the object was never parsed.
            moduleNew = jsonObject.optInt("module_new".trim(), -1);
            showStyle = jsonObject.optInt("show_style".trim(), -1);
        }
    }

    /**
     * Returns the stored source object itself, not a rebuilt one, so values changed through
     * setters or createByType never appear here, and a preset config returns null.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        return json;
    }

    /**
     * Debug dump of every field in declaration-like order; several labels differ from the field
     * names, for example mInstallTime prints installTimeLong, mSpritTime prints splitTime and
     * mNewModuleId prints moduleNew, so search the output by label.
     */
    @Override
    public String toString() {
        return "mModuleId==" + this.moduleId + "---mConfigureId==" + this.configureId +
                "--mReqInterval==" + this.reqInterval + "--mAdSwitch==" + this.adSwitch +
                "--mInstallTime==" + this.installTimeLong + "--mTriggerTime==" + this.triggerTime +
                "--mTriggerInterval==" + this.triggerInterval +
                "--mDelayLimitShowTime==" + this.delayLimitShowTime +
                "--mShowTime==" + this.showTime + "--mShowTime1==" + this.showTime1 +
                "--mResultChoice==" + this.resultChoice + "--mAdmobResultChoice==" + this.admobChoice +
                "--mSpritTime==" + this.splitTime + "--mSpritTime1==" + this.splitTime1 +
                "--mShowTimeLong==" + this.showTimeLong +
                "--mDynamicSwitch==" + this.dynamicSwitch +
                "--mRestartTimelong==" + this.restartTimeLong +
                "--mRestarSplitTime==" + this.restartSplitTime + "--mSetSwitch==" + this.setSwitch +
                "--mDilutionTime==" + this.dilutionTime + "--mPushTime==" + this.pushTime +
                "--mLightSwitch==" + this.lightSwitch + "--mVibrateSwitch==" + this.vibrateSwitch +
                "--mRingSwitch==" + this.ringSwitch + "--mCloseChoice==" + this.closeChoice +
                "--mAdRate==" + this.adRate + "--mFirstShow==" + this.firstShow +
                "--mSecondShow==" + this.secondShow + "--mThirdShow==" + this.thirdShow +
                "--mFourthShow==" + this.fourthShow + "--mFixOsTime==" + this.fixOsTime +
                "--mUpdateTimeLong==" + this.updateTimeLong + "--mCallTime==" + this.callTime +
                "--mUnclickTime==" + this.unclickTime + "--mShowPosition==" + this.showPosition +
                "--mDataSwitch==" + this.dataSwitch +
                "--mNewModuleId==" + this.moduleNew +
                "--mShowStyle==" + this.showStyle;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getReqInterval() {
        return reqInterval;
    }

    /**
     * Changes only the field; the stored JSON keeps its original req_interval, so toJson and this
     * getter can disagree after this call.
     */
    public void setReqInterval(int reqInterval) {
        this.reqInterval = reqInterval;
    }

    public void setAdmobChoice(int admobChoice) {
        this.admobChoice = admobChoice;
    }

    public void setResultChoice(int resultChoice) {
        this.resultChoice = resultChoice;
    }

    /**
     * Returns -1 when the config was never parsed and never set, because of the field's
     * initializer.
     */
    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    /**
     * Used by the type 7 preset; like the other setters it doesn't check for -1, so passing -1
     * makes isValid reject the config for any server id that requires this field.
     */
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getConfigureId() {
        return configureId;
    }

    /**
     * True only for exactly 1; both 0 (unparsed default) and -1 (absent key) read as off, though
     * isValid accepts 0 as present.
     */
    public boolean isAdSwitch() {
        return adSwitch == 1;
    }

    /**
     * There is no matching disable method; the type 18 preset uses this to satisfy the adSwitch
     * check in isValid.
     */
    public void enableAdSwitch() {
        adSwitch = 1;
    }

    /**
     * Same rule as isAdSwitch: only the value 1 counts as on.
     */
    public boolean isDataSwitch() {
        return dataSwitch == 1;
    }

    public int getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(int triggerTime) {
        this.triggerTime = triggerTime;
    }

    public int getShowTime() {
        return showTime;
    }

    public int getShowTime1() {
        return showTime1;
    }

    public void setShowTime1(int showTime1) {
        this.showTime1 = showTime1;
    }

    public int getResultChoice() {
        return resultChoice;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getDelayLimitShowTime() {
        return delayLimitShowTime;
    }

    public void setDelayLimitShowTime(int delayLimitShowTime) {
        this.delayLimitShowTime = delayLimitShowTime;
    }

    public int getAdmobChoice() {
        return admobChoice;
    }

    public int getSplitTime() {
        return splitTime;
    }

    public void setSplitTime(int splitTime) {
        this.splitTime = splitTime;
    }

    public int getSplitTime1() {
        return splitTime1;
    }

    public void setSplitTime1(int splitTime1) {
        this.splitTime1 = splitTime1;
    }

    public int getShowTimeLong() {
        return showTimeLong;
    }

    public int getAdRate() {
        return adRate;
    }

    public void setAdRate(int adRate) {
        this.adRate = adRate;
    }

    public int getFirstShow() {
        return firstShow;
    }

    public void setFirstShow(int firstShow) {
        this.firstShow = firstShow;
    }

    public int getSecondShow() {
        return secondShow;
    }

    public void setSecondShow(int secondShow) {
        this.secondShow = secondShow;
    }

    public int getThirdShow() {
        return thirdShow;
    }

    public void setThirdShow(int thirdShow) {
        this.thirdShow = thirdShow;
    }

    public int getFourthShow() {
        return fourthShow;
    }

    public void setFourthShow(int fourthShow) {
        this.fourthShow = fourthShow;
    }

    /**
     * Narrows the inherited return type to this class, so callers holding the base type can reach
     * the specific getters without a cast.
     */
    @Override
    public AbTestConfig asBasic() {
        return this;
    }

    /**
     * Builds a config without JSON, so toJson returns null and all fields not set here stay 0, or
     * -1 for triggerInterval, moduleNew and showStyle.
     */
    public static AbTestConfig createByType(int type) {
        AbTestConfig config = new AbTestConfig();

        // Preset with moduleId 100021, configureId left at 0, triggerTime 20, adRate 60, showTime
        // 3, splitTime 5 and the four show values 0 to 3. Tracing isValid(7): none of its nine
        // required fields is -1, so it returns true.
        if (7 == type) {
            config.setModuleId(100021);
            config.setTriggerTime(20);
            config.setAdRate(60);
            config.setShowTime(3);
            config.setSplitTime(5);
            config.setFirstShow(0);
            config.setSecondShow(1);
            config.setThirdShow(2);
            config.setFourthShow(3);
        } else if (18 == type) {
            config.setShowTime(1);
            config.enableAdSwitch();
        }

        // Any other type gets a bare instance with every field at its initial value; it still
        // passes any isValid case whose required fields all lack a -1 initializer.
        return config;
    }

    /**
     * Returns false as soon as any field required for this server id is -1, and true otherwise.
     * Ids with no case, for example 2 or 13, fall through to default and are always valid. Logging
     * happens only when Logger.isDebug() is true and never changes the result.
     */
    public boolean isValid(int serverId) {
        switch (serverId) {
            case 1:
                // Id 1 needs only moduleId, configureId, showTimeLong and delayLimitShowTime.
                if (moduleId == -1 || configureId == -1 || showTimeLong == -1 || delayLimitShowTime == -1) {
                    if (Logger.isDebug()) {
                        Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId);
                    }
                    return false;
                }
                break;
            case 5:
                // Id 5 adds triggerTime and resultChoice to the showTime and splitTime pair.
                if (moduleId == -1 || configureId == -1 || showTime == -1 || splitTime == -1
                        || triggerTime == -1 || resultChoice == -1) {
                    if (Logger.isDebug()) {
                        Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId);
                    }
                    return false;
                }
                break;
            case 6:
                // Id 6 checks adSwitch for -1 only, so a parsed value of 0 still counts as
                // present.
                if (moduleId == -1 || configureId == -1 || adSwitch == -1 || showTime == -1 || splitTime == -1) {
                    if (Logger.isDebug()) {
                        Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId);
                    }
                    return false;
                }
                break;
            case 7:
                // Id 7 checks firstShow through thirdShow but not fourthShow, so a missing
                // fourth_show key doesn't make this config invalid.
                if (moduleId == -1 || configureId == -1 || triggerTime == -1 || adRate == -1
                        || showTime == -1 || splitTime == -1 || firstShow == -1
                        || secondShow == -1 || thirdShow == -1) {
                    if (Logger.isDebug()) {
                        Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId);
                    }

                    return false;
                }
                break;
            case 8:
                // Id 8 needs both showTime/splitTime pairs plus triggerTime, delayLimitShowTime
                // and resultChoice.
                if (moduleId == -1 || configureId == -1 || showTime == -1 || splitTime == -1
                        || showTime1 == -1 || splitTime1 == -1 || triggerTime == -1
                        || delayLimitShowTime == -1 || resultChoice == -1) {
                    if (Logger.isDebug()) {
                        Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId);
                    }
                    return false;
                }
                break;
            case 9:
                // Id 9 requires nine fields; the debug branch below splits them into two groups so
                // the log names which group held the missing value.
                if (moduleId == -1 || configureId == -1 || adSwitch == -1 || reqInterval == -1 || installTimeLong == -1 || triggerTime == -1 || resultChoice == -1 || showTime == -1 || splitTime == -1)
                {
                    if (Logger.isDebug()) {
                        // Both groups can log for one call when fields from each are missing, so
                        // one failure may produce two lines.
                        if (moduleId == -1 || configureId == -1 || adSwitch == -1 || reqInterval == -1 || installTimeLong == -1)
                            Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId + "mModuleId-mConfigureId-mAdSwitch-mReqInterval-mInstallTime");
                        if (triggerTime == -1 || resultChoice == -1 || showTime == -1 || splitTime == -1)
                            Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId + "mTriggerTime-mResultChoice-mShowTime-mSpritTime");
                    }
                    return false;
                }
                break;
            case 10:
                // Id 10 has the longest list, fourteen fields, including the four push, light,
                // vibrate and ring values.
                if (moduleId == -1 || configureId == -1 || installTimeLong == -1 || reqInterval == -1
                        || adSwitch == -1 || triggerTime == -1 || dilutionTime == -1
                        || showTimeLong == -1 || showTime == -1 || splitTime == -1
                        || pushTime == -1 || lightSwitch == -1 || vibrateSwitch == -1
                        || ringSwitch == -1) {
                    if (Logger.isDebug()) {
                        // The three debug checks cover the same fourteen fields as the outer
                        // condition, split into three groups, so any missing field produces at
                        // least one log line.
                        if (moduleId == -1 || configureId == -1 || adSwitch == -1
                                || reqInterval == -1 || installTimeLong == -1) {
                            Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId + "mModuleId-mConfigureId-mAdSwitch-mReqInterval-mInstallTime");
                        }
                        if (triggerTime == -1 || dilutionTime == -1 || showTimeLong == -1
                                || showTime == -1 || splitTime == -1) {
                            Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId + "mTriggerTime-mDilutionTime-mShowTimeLong-mShowTime-mSpritTime");
                        }
                        if (pushTime == -1 || lightSwitch == -1 || vibrateSwitch == -1 || ringSwitch == -1) {
                            Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId + "mPushTime-mLightSwitch-mVibrateSwitch-mRingSwitch");
                        }
                    }

                    return false;
                }
                break;
            case 11:
                // Id 11 requires delayLimitShowTime as well as dilutionTime and showTimeLong,
                // eleven fields in all.
                if (moduleId == -1 || configureId == -1 || adSwitch == -1
                        || reqInterval == -1 || installTimeLong == -1
                        || triggerTime == -1 || delayLimitShowTime == -1
                        || showTime == -1 || splitTime == -1 || dilutionTime == -1
                        || showTimeLong == -1) {
                    if (Logger.isDebug()) {
                        if (moduleId == -1 || configureId == -1 || adSwitch == -1
                                || reqInterval == -1 || installTimeLong == -1) {
                            Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId + "mModuleId-mConfigureId-mAdSwitch-mReqInterval-mInstallTime");
                        }

                        if (triggerTime == -1 || delayLimitShowTime == -1
                                || showTime == -1) {
                            Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId + "mTriggerTime-mDelayLimitShowTime-mShowTime-");
                        }

                        if (splitTime == -1 || dilutionTime == -1 || showTimeLong == -1) {
                            Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId + "mSpritTime-mDilutionTime-mShowTimeLong-");
                        }
                    }

                    return false;
                }
                break;
            case 12:
                // Id 12 only requires the two identifiers, so every other field may be -1.
                if (moduleId == -1 || configureId == -1) {
                    if (Logger.isDebug()) {
                        Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId);
                    }

                    return false;
                }
                break;
            case 18:
                // Id 18 is the one case with no moduleId or configureId check, which lets the type
                // 18 preset, which sets neither, pass.
                if (adSwitch == -1 || showTime == -1 || splitTime == -1) {
                    if (Logger.isDebug()) {
                        Logger.log("ABTest", "abinfo isNotValid---serverId:" + serverId);
                    }

                    return false;
                }
                break;
            // Unlisted ids skip every check and go on to the valid result below.
            default:
                break;
        }

        // Reached only when no case returned false, so this line is logged for every valid result,
        // including unlisted ids.
        if (Logger.isDebug()) {
            Logger.log("ABTest", "abinfo isValid---serverId:" + serverId);
        }

        // True here means no required field was -1; it says nothing about whether the values are
        // within any range.
        return true;
    }
}
