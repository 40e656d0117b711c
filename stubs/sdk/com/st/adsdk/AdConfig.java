/* Stand-in for the game maker's ad SDK AdConfig (com.st.adsdk, not served here): the module a request
   was filled for: its virtual id, the style served, the ads filled and the module's report counters. */
package com.st.adsdk;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

public final class AdConfig {

    private final int virtualId;
    private final ModuleInfo moduleInfo;
    private final List<AdInfo> adInfoList;
    private final HashMap<String, Counter> counters = new HashMap<>();

    AdConfig(int virtualId, AdStyle style, List<AdInfo> adInfoList) {
        this.virtualId = virtualId;
        this.moduleInfo = new ModuleInfo(style);
        this.adInfoList = adInfoList;
    }

    public int getVirtualId() {
        return virtualId;
    }

    public ModuleInfo getModuleInfo() {
        return moduleInfo;
    }

    public List<AdInfo> getAdInfoList() {
        return adInfoList;
    }

    public synchronized Counter getCounter(String name) {
        Counter counter = counters.get(name);
        if (counter == null) {
            counter = new Counter(virtualId, name);
            counters.put(name, counter);
        }
        return counter;
    }

    public static final class ModuleInfo {
        private final AdStyle style;

        ModuleInfo(AdStyle style) {
            this.style = style;
        }

        public AdStyle getStyle() {
            return style;
        }
    }

    /** A report counter; each increment is recorded to the log. */
    public static final class Counter {
        private final int virtualId;
        private final String name;
        private int count;

        Counter(int virtualId, String name) {
            this.virtualId = virtualId;
            this.name = name;
        }

        public synchronized void increment() {
            count++;
            Log.i("AdSdk", "report virtualId=" + virtualId + " " + name + "=" + count);
        }

        public synchronized int getCount() {
            return count;
        }
    }
}
