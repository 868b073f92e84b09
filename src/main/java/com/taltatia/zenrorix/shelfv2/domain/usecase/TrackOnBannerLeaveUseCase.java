/*
 * Sends an AppNexusBannerLeave tracking event each time run is called; no state is kept, so
 * repeated calls send repeated events and nothing filters duplicates.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.events.AppNexusBannerLeave;

import kotlin.jvm.internal.Intrinsics;

public final class TrackOnBannerLeaveUseCase {

    private final TrackingEventNotifier trackingEventNotifier;

    public TrackOnBannerLeaveUseCase(TrackingEventNotifier trackingEventNotifier) {
        Intrinsics.checkNotNullParameter(trackingEventNotifier, "trackingEventNotifier");
        this.trackingEventNotifier = trackingEventNotifier;
    }

    public final void run() {
       trackingEventNotifier.notifyEvent(new AppNexusBannerLeave());
    }
}
