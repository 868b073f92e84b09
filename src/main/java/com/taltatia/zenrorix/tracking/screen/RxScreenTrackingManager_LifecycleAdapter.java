/*
 * Routes Android lifecycle events to RxScreenTrackingManager. ON_RESUME calls onScreenResume and
 * ON_STOP calls onScreenStop, each with the lifecycle owner, and every other call does nothing.
 */
package com.taltatia.zenrorix.tracking.screen;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RxScreenTrackingManager_LifecycleAdapter implements GeneratedAdapter {

    final RxScreenTrackingManager mReceiver;

    RxScreenTrackingManager_LifecycleAdapter(RxScreenTrackingManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // This adapter dispatches nothing for calls flagged onAny, so they return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, the call runs only if the logger approves it; with no logger, it
            // always runs.
            if (!hasLogger || logger.approveCall("onScreenResume", 2)) {
                mReceiver.onScreenResume(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onScreenStop", 2)) {
                mReceiver.onScreenStop(owner);
            }
        }
    }
}
