/* Stand-in for the IronSource SDK's sdk.controller.IronSourceWebView (not served here): the WebView that
   hosts the ad controller's JavaScript. It holds the listeners, state and log tag its helper tasks
   (the Runnables in this package) use; the fields with hidden names keep the names the code uses. */
package com.ironsource.sdk.controller;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.webkit.WebView;

import com.ironsource.sdk.data.ProductInfo;
import com.ironsource.sdk.data.SSAEnums;
import com.ironsource.sdk.data.SafeJsonObject;

import unnamed.AdEventListener;
import unnamed.OfferwallEventListener;

public class IronSourceWebView extends WebView {

    /** The web view's log tag. */
    public final String TAG = "IronSourceWebView";

    /** Hears the controller's errors and the rewarded video and interstitial products' events. */
    public interface Listener {
        void onControllerError(String message);

        void onProductInitSuccess(SSAEnums.ProductType type, String id, ProductInfo info);

        void onProductInitFailed(SSAEnums.ProductType type, String id, String message);

        void onRVNoCredits(String id);

        void onRVShowFail(String id, String message);

        void onRVAdCredited(String id, int credits);
    }

    public interface Kkkkkkkkkk {
        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String message);

        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String errorId, String message);

        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String errorId, String message);

        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(SSAEnums.ProductType type, String placementId);

        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String placementId);
    }

    public interface Kkkkkkkkkkk {
        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();

        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String payload);
    }

    /** What a helper task holds to reach the web view. */
    public class ListenerHolder {
        public final IronSourceWebView webView = IronSourceWebView.this;
    }

    /** The JavaScript interface the controller calls; the tasks it posts hold it. */
    public class JSInterface extends ListenerHolder {
    }

    public class WebViewEvents extends ListenerHolder {
        public interface TrackingCallback {
            void onTrackingEvent(boolean success, String event, String trackingId);
        }
    }

    public Listener listener;
    public OfferwallEventListener offerwallListener;
    public Kkkkkkkkkk Kkkkkkkkkk;
    public Kkkkkkkkkkk Kkkkkkkkkkk;
    public AdEventListener rewardedVideoCallback;
    public AdEventListener interstitialCallback;
    public Boolean evaluateSupported;
    public boolean globalControllerTimerFinished;
    public SSAEnums.ControllerState controllerState = SSAEnums.ControllerState.NotReady;
    public int debugMode = SSAEnums.DebugMode.MODE_0.getValue();

    public IronSourceWebView(Context context) {
        super(context);
    }

    public int getDebugMode() {
        return debugMode;
    }

    public Context getCurrentActivityContext() {
        return getContext();
    }

    public void setNetworkConnectionState(String state) {
        Log.d(TAG, "networkConnectionState: " + state);
    }

    public void sendOWCallback(String value, boolean success, String error, String extra) {
        Log.d(TAG, "sendOWCallback(" + value + ", " + success + ", " + error + ", " + extra + ")");
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    /** A location from one provider, as JSON. */
    public SafeJsonObject getLocationData(String provider, Location location) {
        SafeJsonObject data = new SafeJsonObject();
        data.putString("provider", provider);
        if (location != null) {
            data.putString("latitude", String.valueOf(location.getLatitude()));
            data.putString("longitude", String.valueOf(location.getLongitude()));
        }
        return data;
    }

    /** The rewarded video or interstitial product's listener; null for other types. */
    public static AdEventListener getProductCallback(IronSourceWebView webView, SSAEnums.ProductType type) {
        if (type == SSAEnums.ProductType.RewardedVideo) {
            return webView.rewardedVideoCallback;
        } else if (type == SSAEnums.ProductType.Interstitial) {
            return webView.interstitialCallback;
        }
        return null;
    }
}
