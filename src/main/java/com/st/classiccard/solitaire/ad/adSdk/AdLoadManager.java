package com.st.classiccard.solitaire.ad.adSdk;

import android.os.Looper;

import com.st.adsdk.AdError;
import com.st.adsdk.AdEvent;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCache;
import unnamed.AdRequestParams;
import unnamed.AdCacheImpl;
import unnamed.AdLifecycleListener;
import unnamed.AdFilter;
import unnamed.AdLoadCallback;
import unnamed.AdProviderFactory;
import unnamed.AdRequestCallback;
import unnamed.AdSource;

/**
 * Loads the ads of one module: its request settings (source) are filled in by the configurers given
 * to applyCache, a load runs through the ad provider unless the filter given to onLoaderCreated
 * denies it, loaded ads go into the shared cache with their expiry, and every event reaches the
 * listeners on the main thread.
 */
public class AdLoadManager implements AdLoadCallback {

    final CopyOnWriteArrayList<AdLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    final AdRequestParams source;

    private final int module;
    private final int sourceId;
    private final AdCache adCache;
    private final AdMessageHandler handler;
    private AdFilter filter;
    private boolean destroyed;

    public AdLoadManager(int module, int sourceId, AdCache adCache) {
        this.module = module;
        this.sourceId = sourceId;
        this.adCache = adCache;
        this.source = new AdRequestParams(module, sourceId);
        this.handler = new AdMessageHandler(this, Looper.getMainLooper());
    }

    public void addListener(AdLifecycleListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(AdLifecycleListener listener) {
        listeners.remove(listener);
    }

    /** Runs the configurer on the module's settings; an existing filter takes the new values. */
    public void applyCache(AdRequestCallback configurer) {
        configurer.configure(source);
        if (filter != null) {
            filter.configure(source);
        }
    }

    public void onLoaderCreated(AdFilter filter) {
        this.filter = filter;
    }

    public int getSourceId() {
        return sourceId;
    }

    public AdRequestParams getStrategyId() {
        return source;
    }

    /** Requests a new ad on the main thread, unless the module's filter denies it. */
    public void scheduleRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || (filter != null && !filter.isAllowed())) {
                    return;
                }
                AdProviderFactory.getProvider(source.getType()).intercept(AdLoadManager.this, AdLoadManager.this);
            }
        });
    }

    /** Called off the main thread, the destroy is handed to it (message 8). */
    public void destroy() {
        if (Looper.myLooper() != handler.getLooper()) {
            handler.sendEmptyMessage(8);
            return;
        }
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        adCache.clear(module);
        listeners.clear();
    }

    @Override
    public void onSourceLoaded(AdSource adSource) {
        if (destroyed) {
            adSource.destroy();
            return;
        }
        long now = System.currentTimeMillis();
        adSource.setLoadTime(now);
        adSource.setExpireTime(now + AdCacheImpl.getExpiry(adSource.getSourceType()));
        adCache.addAd(module, adSource);
        handler.post(new AdLoadNotifyTask(this, module, adSource, false));
    }

    @Override
    public void onFailed(AdError error) {
        handler.post(new ErrorNotifyTask(this, module, String.valueOf(error)));
    }

    /** A show restarts the filter's count and interval. */
    @Override
    public void onShown(Object loadObject) {
        AdSource adSource = adCache.findAd(loadObject, module);
        if (filter != null) {
            filter.reset();
        }
        for (AdLifecycleListener listener : listeners) {
            listener.reportShow(source, adSource);
        }
    }

    /** A clicked ad is no longer valid. */
    @Override
    public void onClicked(Object loadObject) {
        AdSource adSource = adCache.findAd(loadObject, module);
        if (adSource != null) {
            adSource.markClicked();
        }
        handler.post(new AdClickNotifyTask(this, module, adSource));
    }

    /** A closed ad is spent: it leaves the cache before the listeners hear of it. */
    @Override
    public void onClosed(Object action) {
        AdSource adSource = adCache.findAd(action, module);
        ArrayList<AdSource> ads = adCache.getAds(module);
        if (ads != null) {
            ads.remove(adSource);
        }
        for (AdLifecycleListener listener : listeners) {
            listener.onAdClosed(adSource);
        }
    }

    @Override
    public void onEvent(AdEvent event) {
        for (AdLifecycleListener listener : listeners) {
            listener.onRewarded(event);
        }
    }

    /** A destroyed ad leaves the cache. */
    @Override
    public void onReleased(AdSource adSource) {
        ArrayList<AdSource> ads = adCache.getAds(module);
        if (ads != null) {
            ads.remove(adSource);
        }
        for (AdLifecycleListener listener : listeners) {
            listener.onAdReleased(adSource);
        }
    }

    /** An ad the app stops showing (its dialog dismissed) is closed. */
    @Override
    public void onVisibilityChanged(boolean visibility, AdSource adSource) {
        if (!visibility) {
            for (AdLifecycleListener listener : listeners) {
                listener.onAdClosed(adSource);
            }
        }
    }
}
