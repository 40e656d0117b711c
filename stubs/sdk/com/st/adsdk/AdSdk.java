/* Stand-in for the game maker's ad SDK AdSdk (com.st.adsdk, not served here): no network. A request is
   filled on the main thread with one plain ad of the first style, in AdStyle's order, that the stand-in
   serves among the styles asked for (Facebook native, Facebook banner, Facebook and AdMob rewarded
   videos), or a native ad when it names none; a request for none of these is answered "no fill". The
   ad then reports its impression, clicks, close and reward to the request's listener. */
package com.st.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class AdSdk {

    private static final String TAG = "AdSdk";

    private static int requestCount;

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
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int virtualId;
        private boolean adEnabled;
        private boolean debugEnabled;
        private String appId;
        private String adUnitId;
        private int placementId;
        private Object name;
        private String title;
        private String description;
        private Set<AdStyle> styles;
        private AdRendererBuilder renderer;
        private AdEventListener listener;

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

        /** The styles the app can show for this request. */
        public Loader setStyles(Set<AdStyle> styles) {
            this.styles = styles;
            return this;
        }

        public Loader setRenderer(AdRendererBuilder renderer) {
            this.renderer = renderer;
            return this;
        }

        public Loader setListener(AdEventListener listener) {
            this.listener = listener;
            return this;
        }

        /** Answers on the main thread, as a network would, with onAdLoaded or onAdError. */
        public void load() {
            Log.i(TAG, "load virtualId=" + virtualId + " enabled=" + adEnabled + " debug=" + debugEnabled
                    + " appId=" + appId + " adUnitId=" + adUnitId + " placementId=" + placementId + " name=" + name
                    + " title=" + title + " description=" + description + " styles=" + styles
                    + " renderer=" + renderer);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fill();
                }
            });
        }

        private void fill() {
            if (listener == null) {
                return;
            }
            // A request that names no styles gets the plain native ad.
            AdStyle style = styles == null ? AdStyle.fb_native : null;
            if (styles != null) {
                for (AdStyle candidate : AdStyle.values()) {
                    if (styles.contains(candidate) && isServed(candidate)) {
                        style = candidate;
                        break;
                    }
                }
            }
            if (style == null) {
                listener.onAdError(AdError.Error.setOtherMsg("no fill for " + styles));
                return;
            }
            Object ad = createAd(style);
            String realId = style + "-" + (++requestCount);
            listener.onAdLoaded(new AdConfig(virtualId, style,
                    new ArrayList<>(Collections.singletonList(new AdInfo(realId, ad)))));
        }

        private static boolean isServed(AdStyle style) {
            return style == AdStyle.fb_native || style == AdStyle.fb_banner
                    || style == AdStyle.fb_rewards_vedio || style == AdStyle.admob_rewards_vedio;
        }

        private Object createAd(AdStyle style) {
            String unit = String.valueOf(virtualId);
            switch (style) {
                case fb_banner:
                    return new AdView(context, unit, AdSize.BANNER_HEIGHT_50);
                case fb_rewards_vedio: {
                    final RewardedVideoAd video = new RewardedVideoAd(context, unit);
                    video.setAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onRewardedVideoCompleted() {
                            listener.onEvent(video, new AdEvent(AdEvent.REWARDED));
                        }

                        @Override
                        public void onRewardedVideoClosed() {
                            listener.onAdClosed(video);
                        }

                        @Override
                        public void onAdClicked(Object ad) {
                            listener.onAdClicked(ad);
                        }

                        @Override
                        public void onLoggingImpression(Object ad) {
                            listener.onAdShown(ad);
                        }
                    });
                    return video;
                }
                case admob_rewards_vedio:
                    return new PlainRewardedVideo();
                default: {
                    NativeAd nativeAd = new NativeAd(context, unit);
                    nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                        @Override
                        public void onAdClicked(Object ad) {
                            listener.onAdClicked(ad);
                        }

                        @Override
                        public void onLoggingImpression(Object ad) {
                            listener.onAdShown(ad);
                        }
                    });
                    return nativeAd;
                }
            }
        }

        /** The AdMob rewarded video: loaded at once; show() reports shown, rewarded and closed. */
        private final class PlainRewardedVideo implements com.google.android.gms.ads.reward.RewardedVideoAd {
            private boolean loaded = true;

            @Override
            public boolean isLoaded() {
                return loaded;
            }

            @Override
            public void show() {
                if (!loaded) {
                    return;
                }
                loaded = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdShown(PlainRewardedVideo.this);
                        listener.onEvent(PlainRewardedVideo.this, new AdEvent(AdEvent.REWARDED));
                        listener.onAdClosed(PlainRewardedVideo.this);
                    }
                });
            }
        }
    }
}
