/*
 * Process-wide registry that maps integer module ids to AdLoadManager instances, all sharing one
 * ad cache. Callers first register a module through getOrCreateModule. After that, loadAd,
 * addListener and removeListener act on it by id. Each of these silently does nothing for an
 * unregistered id. Ads are read straight from the shared cache, and showAd displays one through a
 * dialog handler.
 */
package com.st.classiccard.solitaire.ad.adSdk;

import android.support.annotation.NonNull;

import com.snail.utilsdk.Logger;

import java.util.ArrayList;

import unnamed.AdCache;
import unnamed.AdCacheImpl;
import unnamed.AdDialogHandler;
import unnamed.AdLifecycleListener;
import unnamed.AdObjectStore;
import unnamed.AdSdkListener;
import unnamed.AdSource;

public class AdManager {

    /**
     * Created lazily by getInstance.
     */
    private static AdManager instance;

    private AdObjectStore modules;
    private AdCache adCache;

    /**
     * Synchronized so that concurrent first calls still produce a single instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private AdManager() {
        modules = new AdObjectStore();
        adCache = new AdCacheImpl();
    }

    /**
     * Synchronized so two callers asking for the same new id cannot create two managers. The
     * listener hears onModuleReady for an existing module and onModuleCreated for a new one. The
     * source argument is used only on creation, so an existing module keeps its first source.
     */
    public synchronized AdLoadManager getOrCreateModule(int module, int source, AdSdkListener listener) {
        AdLoadManager adLoadModule = getModule(module);
        if (adLoadModule != null) {
            if (listener != null) {
                listener.onModuleReady(adLoadModule);
            }
        } else {
            adLoadModule = new AdLoadManager(module, source, adCache);
            modules.putObject(module, adLoadModule);
            if (listener != null) {
                listener.onModuleCreated(adLoadModule);
            }
        }
        return adLoadModule;
    }

    public void loadAd(int module) {
        AdLoadManager adLoadModule = getModule(module);
        if (adLoadModule != null) {
            adLoadModule.scheduleRefresh();
        }
    }

    public void addListener(int module, @NonNull AdLifecycleListener listener) {
        AdLoadManager adLoadModule = getModule(module);
        if (adLoadModule != null) {
            adLoadModule.addListener(listener);
        }
    }

    public void removeListener(int module, @NonNull AdLifecycleListener listener) {
        AdLoadManager adLoadModule = getModule(module);
        if (adLoadModule != null) {
            adLoadModule.removeListener(listener);
        }
    }

    public AdSource getAd(int module) {
        return getAd(module, true);
    }

    /**
     * With requiredLoaded true the cache's own getAd decides. Otherwise the first cached entry is
     * returned, or null when the list is null or empty.
     */
    public AdSource getAd(int module, boolean requiredLoaded) {
        if (requiredLoaded) {
            return adCache.getAd(module);
        } else {
            ArrayList<AdSource> ads = adCache.getAds(module);
            return ads != null && !ads.isEmpty() ? ads.get(0) : null;
        }
    }

    /**
     * Returns false without touching the handler when it has no dialog. The handler itself must be
     * non-null.
     */
    public static boolean showAd(AdSource ad, AdDialogHandler handler, int position) {
        boolean isShowed = false;
        if (handler.getDialog() != null) {
            handler.setListener(ad, position);
            handler.showDialog();
            isShowed = true;
        }
        return isShowed;
    }

    /**
     * Returns null for an unknown id. Either outcome is logged only in debug builds.
     */
    private AdLoadManager getModule(int module) {
        AdLoadManager adLoadModule = modules.getObject(module);
        if (adLoadModule == null) {
            if (Logger.isDebug()) {
                Logger.d("AdController", "positon:" + module, "-ad module no config");
            }
        } else {
            if (Logger.isDebug()) {
                Logger.d("AdController", "module:", adLoadModule.toString());
            }
        }
        return adLoadModule;
    }

    /**
     * A later getOrCreateModule with the same id builds a fresh AdLoadManager.
     */
    public void clear(int module) {
        modules.removeObject(module);
    }
}
