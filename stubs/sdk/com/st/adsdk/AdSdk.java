/* Stand-in for the game maker's ad SDK AdSdk (com.st.adsdk, not served here): a plain stand-in that records init and load requests to the log and serves no ad. */
package com.st.adsdk;

import android.content.Context;
import android.util.Log;

public final class AdSdk {

    private static final String TAG = "AdSdk";

    private final Context context;

    private AdSdk(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static AdSdk with(Context context) {
        return new AdSdk(context);
    }

    public Loader getLoader() {
        return new Loader(context);
    }

    /** One ad request, filled in by its setters and started by load. */
    public static final class Loader {

        private final Context context;
        private int virtualId;
        private boolean adEnabled;
        private boolean debugEnabled;
        private String appId;
        private String adUnitId;
        private int placementId;
        private Object name;
        private String title;
        private String description;
        private Object renderer;
        private Object listener;

        Loader(Context context) {
            this.context = context;
        }

        public Loader setVirtualId(int virtualId) {
            this.virtualId = virtualId;
            return this;
        }

        public Loader setAdEnabled(boolean adEnabled) {
            this.adEnabled = adEnabled;
            return this;
        }

        public Loader setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Loader setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Loader setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Loader setPlacementId(int placementId) {
            this.placementId = placementId;
            return this;
        }

        public Loader setName(Object name) {
            this.name = name;
            return this;
        }

        public Loader setTitle(String title) {
            this.title = title;
            return this;
        }

        public Loader setDescription(String description) {
            this.description = description;
            return this;
        }

        public Loader setRenderer(Object renderer) {
            this.renderer = renderer;
            return this;
        }

        public Loader setListener(Object listener) {
            this.listener = listener;
            return this;
        }

        /** Records the request; no ad network is reached, so no result is delivered. */
        public void load() {
            Log.i(TAG, "load virtualId=" + virtualId + " enabled=" + adEnabled + " debug=" + debugEnabled
                    + " appId=" + appId + " adUnitId=" + adUnitId + " placementId=" + placementId + " name=" + name
                    + " title=" + title + " description=" + description + " renderer=" + renderer
                    + " listener=" + listener + " package=" + context.getPackageName() + ": no ad served");
        }
    }
}
