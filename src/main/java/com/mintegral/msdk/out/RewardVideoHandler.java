/*
 * Public entry for a reward video ad unit, delegating each call to one RewardVideoController
 * created in the constructor. The constructor may first seed the global context with the given
 * activity, then creates the controller and assigns the unit id. Every other method does nothing,
 * or returns false, when the controller is null, which can happen if constructing it threw and the
 * error was only logged.
 */
package com.mintegral.msdk.out;

import android.app.Activity;

import unnamed.ContextManager;
import unnamed.Logger;
import unnamed.RewardVideoController;
import unnamed.VideoAdListenerWrapper;

public class RewardVideoHandler {
    private RewardVideoController controller;

    /**
     * RewardVideoAd - 激励视频广告代码位实例
     * @param activity 激励视频广告加载页面Activity, 强烈建议传入当前Activity，若传入为null的话，需要App保证初始化在Application方法中。
     * @param videoUnitId 激励视频广告代码位
     */
    public RewardVideoHandler(final Activity activity, final String videoUnitId) {
        // 全局Context为空时使用传入的Activity
        if (ContextManager.getInstance().getContext() == null
                && null != activity) {
            // Only fills the context when none is set yet, so an earlier context is never
            // replaced.
            ContextManager.getInstance().setContext(activity);
        }
        this.load(videoUnitId);
    }

    private void load(final String unitId) {
        try {
            // The controller is assigned before setMode runs, so it is kept even if setMode
            // throws.
            if (this.controller == null) {
                (this.controller = new RewardVideoController()).setMode(false);
            }
            this.controller.setUnitId(unitId);
        } catch (Throwable t) {
            Logger.error("MTGRewardVideoHandler", t.getMessage(), t);
        }
    }

    /**
     * @return 是否Ready,
     * <li><font color="red">true</font>：Ready
     * <li><font color="red">false</font>：not Ready
     */
    public boolean isReady() {
        if (this.controller != null) {
            return this.controller.isReady(false);
        }
        return false;
    }

    public void close() {
        if (null != this.controller) {
            this.controller.close(true);
        }
    }

    /**
     * 设置激励视频广告不同步骤的回调监听
     * @param videoAdListener 激励视频广告回调
     */
    public void setListener(final VideoAdListener videoAdListener) {
        if (null != this.controller) {
            this.controller.setListener(new VideoAdListenerWrapper(videoAdListener));
        }
    }

    /**
     * 展示激励视频广告
     */
    public void show(final String rewardId) {
        if (this.controller != null) {
            this.controller.show(rewardId, null);
        }
    }
}
