/*
 * Lazily creates one process-wide SdkManager, using double-checked locking on the class.
 */
package com.mintegral.msdk.out;

import unnamed.SdkManager;

public class SharedInstance {

    /**
     * volatile makes the fully built instance visible to threads that skip the lock.
     */
    private static volatile SdkManager instance;

    private SharedInstance() {


    }

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SharedInstance.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }
}
