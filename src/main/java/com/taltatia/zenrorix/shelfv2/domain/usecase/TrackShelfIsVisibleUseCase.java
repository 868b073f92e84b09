/*
 * Sends a ShelfShown tracking event on each run call. Unlike the other tracking use cases here, it
 * also exposes its notifier through getTrackingEventNotifier, so callers can reach the same
 * notifier instance this use case sends to.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.events.ShelfShown;

import kotlin.jvm.internal.Intrinsics;

public final class TrackShelfIsVisibleUseCase {

    private final TrackingEventNotifier trackingEventNotifier;

    public TrackShelfIsVisibleUseCase(TrackingEventNotifier trackingEventNotifier) {
        Intrinsics.checkNotNullParameter(trackingEventNotifier, "trackingEventNotifier");
        this.trackingEventNotifier = trackingEventNotifier;

    }

    public final TrackingEventNotifier getTrackingEventNotifier() {
        return trackingEventNotifier;
    }

    public final void run() {
        trackingEventNotifier.notifyEvent(new ShelfShown());
    }
}
