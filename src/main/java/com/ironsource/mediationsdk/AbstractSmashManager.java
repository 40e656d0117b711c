/*
 * Holds what a manager keeps for its list of AbstractSmash objects and hands shared work out to
 * them. Lifecycle calls go to every smash, and segment and custom values from SegmentParams and
 * CustomParams are copied onto one smash. Adapters are looked up by instance name in a
 * SegmentParams cache, or loaded by reflection and then cached. The list is a
 * CopyOnWriteArrayList, so loops over it see a snapshot, and the backfill and premium smashes are
 * kept apart from it.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.utils.SmashHelper;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CustomParams;

abstract class AbstractSmashManager {

    int state;

    Activity activity;
    String appKey;
    String userId;
    Boolean paying;
    final String reasonKey = "reason";
    final String statusKey = "status";
    final String placementKey = "placement";
    final String rewardNameKey = "rewardName";
    final String rewardAmountKey = "rewardAmount";
    final String providerPriorityKey = "providerPriority";
    boolean enabled;
    boolean initialized = false;
    boolean active = true;
    boolean loading = false;
    final CopyOnWriteArrayList<AbstractSmash> smashes = new CopyOnWriteArrayList<>();

    // Logger
    IronSourceLoggerManager logger = IronSourceLoggerManager.getInstance();

    SmashHelper helper = null;
    private AbstractSmash backfillSmash;
    private AbstractSmash premiumSmash;

    /**
     * Keeps a non-null activity and forwards the resume to every smash.
     *
     * @param activity the resumed activity
     */
    public void onResume(Activity activity) {

        // A null activity does not replace the kept one, yet every smash is still told about the
        // resume with the null value passed in.
        if (activity != null) {
            this.activity = activity;
        }

        synchronized (smashes) {
            if (smashes != null) {
                for (AbstractSmash smash : smashes) {
                    smash.onResume(activity);
                }
            }
        }
    }

    /**
     * Forwards the pause to every smash.
     *
     * @param activity the paused activity
     */
    public void onPause(Activity activity) {

        synchronized (smashes) {
            if (smashes != null) {
                for (AbstractSmash smash : smashes) {
                    smash.onPause(activity);
                }
            }
        }
    }

    void setState(int state) {
        this.state = state;
    }

    void addSmash(AbstractSmash smash) {
        smashes.add(smash);
        if (helper != null) {
            helper.onSmashAdded(smash);
        }
    }

    void setBackfillSmash(AbstractSmash smash) {
        logger.log(IronSourceLogger.IronSourceTag.INTERNAL,
                smash.getName() + " is set as backfill", 0);
        backfillSmash = smash;
    }

    void setPremiumSmash(AbstractSmash smash) {
        logger.log(IronSourceLogger.IronSourceTag.INTERNAL,
                smash.getName() + " is set as premium", 0);
        premiumSmash = smash;
    }

    AbstractSmash getBackfillSmash() {
        return backfillSmash;
    }

    AbstractSmash getPremiumSmash() {
        return premiumSmash;
    }

    /**
     * Each value is copied onto the smash only when present: a null age or payer and an empty
     * gender, segment name or custom key are skipped, so the smash keeps what it had. The custom
     * value goes with a non-empty key even when it is empty.
     */
    void setCustomParams(AbstractSmash smash) {
        try {
            Integer age = SegmentParams.getInstance().getAge();
            if (age != null) {
                smash.setAge(age);
            }

            String gen = SegmentParams.getInstance().getGender();
            if (!TextUtils.isEmpty(gen)) {
                smash.setGender(gen);
            }

            String segment = SegmentParams.getInstance().getSegmentName();
            if (!TextUtils.isEmpty(segment)) {
                smash.setSegmentName(segment);
            }

            String key = CustomParams.getInstance().getCustomKey();
            if (!TextUtils.isEmpty(key)) {
                String val = CustomParams.getInstance().getCustomValue();
                smash.setCustomParam(key, val);
            }

            // Set payer data
            Boolean payer = SegmentParams.getInstance().getPaying();
            if (payer != null) {
                smash.setPaying(payer);
            }

        } catch (Exception ex) {
            logger.log(IronSourceLogger.IronSourceTag.INTERNAL, ":setCustomParams():" + ex.toString(), 3);
        }
    }

    synchronized boolean isActive() {
        return active;
    }

    /**
     * Synchronized on this manager, so two calls on the same manager cannot both miss the cache
     * and load the same instance twice.
     */
    synchronized AbstractAdapter loadAdapter(AbstractSmash smash) {
        AbstractAdapter adapter = null;
        try {
            // look if we have the needed adapter already
            adapter = SegmentParams.getInstance().getAdapter(smash.getInstanceName());

            // adapter class was not found, load with reflection
            if (adapter == null) {
                logger.log(IronSourceLogger.IronSourceTag.INTERNAL, "loading " + smash.getInstanceName() + " with reflection", 0);
                // The class name comes from the provider name: for a provider named Foo it is
                // com.ironsource.adapters.foo.FooAdapter, lowercased for the package and kept as
                // is for the class.
                Class<?> adapterProvider = Class
                        .forName(
                                "com.ironsource.adapters." + smash.getProviderName().toLowerCase() + "." + smash.getProviderName() + "Adapter");

                // startAdapter must be a public method taking the instance name; invoke gets the
                // Class object as receiver, which only works if the method is static, and
                // otherwise throws and ends in null.
                Method m = adapterProvider.getMethod("startAdapter", String.class);
                adapter = (AbstractAdapter) m.invoke(adapterProvider, smash.getInstanceName());
                // A null result is not cached, so the next call for this instance tries reflection
                // again.
                if (adapter != null) {
                    SegmentParams.getInstance().putAdapter(smash.getInstanceName(), adapter);
                }
            } else {
                logger.log(IronSourceLogger.IronSourceTag.INTERNAL, "using previously loaded " + smash.getInstanceName(), 0);
            }
        } catch (Exception e) {
            adapter = null;
        }
        return adapter;
    }

    void setSmashesEnabled(boolean enabled) {
        // Null entries are skipped, and the manager's own enabled field is left unchanged.
        for (AbstractSmash smash : smashes) {
            if(smash != null) {
                smash.setEnabled(enabled);
            }
        }
    }
}
