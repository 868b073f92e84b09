/*
 * Passes each ApptimizeWrapper call straight to the static com.apptimize.Apptimize API. It also
 * tracks whether experiments have been processed. setup registers a one-shot library listener
 * before starting the library. When that listener fires, it sets a static flag and calls every
 * queued ApptimizeExperimentsLoadedListener. Listeners added after that point are called at once,
 * so a caller learns about loaded experiments exactly once, whenever it registers.
 */
package com.taltatia.zenrorix.tracking.platforms.apptimize;

import android.content.Context;

import com.apptimize.ApptimizeOptions;
import com.apptimize.ApptimizeTestInfo;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.abtest.ApptimizeExperimentsLoadedListener;
import com.taltatia.zenrorix.abtest.ApptimizeRunningExperimentsListener;
import com.taltatia.zenrorix.debug.persistence.apptimize.ApptimizeDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Simple wrapper for apptimize class
 */
public class ApptimizeWrapperImpl implements ApptimizeWrapper {

    /**
     * Static, so the flag is shared by all instances; once set true it is never reset, and
     * volatile makes the write visible to other threads without a lock.
     */
    private static volatile boolean experimentsLoaded = false;
    ApptimizeDao apptimizeDao;

    /**
     * Guarded by its own monitor in both addOnExperimentsLoadedListener and the processed
     * callback.
     */
    private final List<ApptimizeExperimentsLoadedListener> experimentsLoadedListeners = new ArrayList<>();

    ApptimizeWrapperImpl() {
    }

    @Override
    public void addOnExperimentsLoadedListener(ApptimizeExperimentsLoadedListener listener) {
        // The flag is checked and the listener queued under the same lock the flush takes, so the
        // listener is either queued before the flush or sees the flag already set; it is never
        // lost in between.
        synchronized (experimentsLoadedListeners) {
            if (!experimentsLoaded) {
                experimentsLoadedListeners.add(listener);
                return;
            }
        }
        // Called outside the lock, on the caller's thread.
        listener.onExperimentsLoaded();
    }

    @Override
    public boolean areExperimentsLoaded() {
        return experimentsLoaded;
    }

    @Override
    public Map<String, ApptimizeTestInfo> getTestInfo() {
        return com.apptimize.Apptimize.getTestInfo();
    }

    @Override
    public String getUserId() {
        return com.apptimize.Apptimize.getUserId();
    }

    @Override
    public boolean isFeatureFlagOn(String flag) {
        return com.apptimize.Apptimize.isFeatureFlagOn(flag);
    }

    @Override
    public void setOffline(boolean isOffline) {
        com.apptimize.Apptimize.setOffline(isOffline);
    }

    @Override
    public void setOnExperimentRunListener(ApptimizeRunningExperimentsListener listener) {
        com.apptimize.Apptimize.setOnExperimentRunListener(listener);
    }

    @Override
    public void setPilotTargetingId(String pilotTargetingId) {
        com.apptimize.Apptimize.setPilotTargetingId(pilotTargetingId);
    }

    @Override
    public void setUserAttribute(String key, String value) {
        Hipster.d("Added UserAttribute-> Key: %s , value-> %s", key, value);
        com.apptimize.Apptimize.setUserAttribute(key, value);
    }

    @Override
    public void setup(Context context, String key, ApptimizeOptions options) {
        // Registered before Apptimize.setup so the first processing event cannot come before the
        // listener exists.
        com.apptimize.Apptimize.addOnExperimentsProcessedListener(new com.apptimize.Apptimize.OnExperimentsProcessedListener() {
            @Override
            public void onExperimentsProcessed() {
                Hipster.d("apptimizetest - experiments processed");
                // Set before the lock is taken, so a later addOnExperimentsLoadedListener call
                // runs its listener directly instead of queuing it.
                experimentsLoaded = true;
                synchronized (experimentsLoadedListeners) {
                    for (final ApptimizeExperimentsLoadedListener listener : experimentsLoadedListeners) {
                        listener.onExperimentsLoaded();
                    }
                    // Cleared after the loop so each queued listener runs once.
                    experimentsLoadedListeners.clear();
                }
                // The callback removes itself, so each setup call flushes the queue at most once.
                com.apptimize.Apptimize.removeOnExperimentsProcessedListener(this);
            }
        });
        com.apptimize.Apptimize.setup(context, key, options);
    }

    @Override
    public void track(String event) {
        com.apptimize.Apptimize.track(event);
    }

    @Override
    public void setUserAttribute(String key, int appVersionCode) {
        com.apptimize.Apptimize.setUserAttribute(key, appVersionCode);
    }
}
