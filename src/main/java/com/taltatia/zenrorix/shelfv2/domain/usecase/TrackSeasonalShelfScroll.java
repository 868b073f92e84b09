/*
 * Sends a SeasonalShelfBrochureScroll tracking event through the injected notifier each time run
 * is called; a new event object is created per call and nothing is remembered between calls, so
 * every scroll report is sent.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.events.seasonality.SeasonalShelfBrochureScroll;

import kotlin.jvm.internal.Intrinsics;

public final class TrackSeasonalShelfScroll {

    private final TrackingEventNotifier trackingEventNotifier;

    public TrackSeasonalShelfScroll(TrackingEventNotifier trackingEventNotifier) {
        Intrinsics.checkNotNullParameter(trackingEventNotifier, "trackingEventNotifier");
        this.trackingEventNotifier = trackingEventNotifier;
    }

    public final void run() {
       trackingEventNotifier.notifyEvent(new SeasonalShelfBrochureScroll());
    }
}
