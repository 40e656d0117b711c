/*
 * Sets up the process: crash reporting always starts, while AppsFlyer, the ad SDKs, event logging,
 * MainService, A/B test scheduling and NTP state start only when UpdateUtil.isAppUpdated returns
 * true. The constructor stores the instance in a static, which getInstance and getAppContext read.
 * startActivity is overridden so starts from this non-Activity context get a new task.
 */
package com.st.classiccard.solitaire;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.snail.utilsdk.SnailConfig;
import com.snail.utilsdk.Logger;
import com.snail.utilsdk.UpdateUtil;
import com.st.adsdk.AdSdk;
import com.st.classiccard.solitaire.base.crashreport.CrashReporter;
import com.st.classiccard.solitaire.scheduler.SchedulerManager;

import unnamed.AbTestManager;
import unnamed.EventLogger;
import unnamed.GdprManager;
import unnamed.NtpTimeManager;

public class MainApp extends Application {
    /**
     * Set in the constructor, which runs before attachBaseContext and onCreate, so the static
     * getters can use it once the application object exists.
     */
    private static MainApp instance;

    public static boolean debugEnabled;

    public static boolean adEnabled;
    /**
     * Changed only in debug builds by initAbTest; otherwise it keeps its default false.
     */
    public static boolean abTestEnabled;

    public MainApp() {
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the update check, so crashes are reported even when the rest of the setup is
        // skipped.
        initCrashReporter();
        // When this returns false, none of the SDK, service, A/B test, NTP or MoPub setup below
        // runs in this process.
        if (UpdateUtil.isAppUpdated(this)) {
            GdprManager.init();
            AdSdk.init(getApplicationContext());
            EventLogger.initStatics(this);
            EventLogger.scheduleDelayedCheck(this);
            initServices();
            startService(new Intent(this, MainService.class));
            initAbTest();
            NtpTimeManager.getInstance().initNtpState();
            initMopub(getApplicationContext());
        }
    }

    private void initAbTest() {
        if (Logger.isDebug()) {
            abTestEnabled = SnailConfig.getConfig("abtest");
            Logger.i("MainApp", "isAbtest:" + abTestEnabled);
        }
        // 定时任务
        SchedulerManager.getInstance().register();
        // The scheduler and the A/B test task are registered on every setup, whether or not debug
        // mode is on.
        AbTestManager.getInstance(getApplicationContext()).scheduleTask();
    }

    private void initMopub(Context context) {
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build();
        // This is the only initialization that passes a listener; initSdkForActivity starts MoPub
        // again with the activity and a null listener.
        MoPub.initializeSdk(context, sdkConfiguration, new SdkInitListener(this, context));
    }

    public static void initSdkForActivity(Activity activity) {
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build();
        MoPub.initializeSdk(activity, sdkConfiguration, null);
    }

    boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    ReadyCallback readyCallback;

    public void setReadyCallback(ReadyCallback callback) {
        // A later call replaces the stored callback, and passing null clears it.
        this.readyCallback = callback;
    }

    public static MainApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Works only after the constructor has set instance.
        return instance.getApplicationContext();
    }

    public interface ReadyCallback {
        void onReady();
    }

    private void initCrashReporter() {
        new CrashReporter().init(getApplicationContext());
    }

    @Override
    public void startActivity(Intent intent) {
        // A null intent is passed on to super unchanged.
        if (intent != null) {
            // 从非 Activity 上下文启动需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        super.startActivity(intent);
    }

    public void initServices() {
        // The AppsFlyer conversion listener is registered here; AndroidLauncher calls
        // startTracking again from its own onCreate.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", new ConversionListener(this), getAppContext());
        AppsFlyerLib.getInstance().startTracking(getInstance(), "YOUR_APPSFLYER_DEV_KEY");
        AppsFlyerLib.getInstance().Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(false);
    }
}
