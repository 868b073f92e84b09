package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.events.ThemedLandingPageViewed;

import l.x.c.j_2;

public final class TrackThemedLandingPageViewedUseCase {
    private final TrackingEventNotifier trackingEventNotifier;

    public TrackThemedLandingPageViewedUseCase(final TrackingEventNotifier trackingEventNotifier) {
        j_2.b(trackingEventNotifier, "trackingEventNotifier");
        this.trackingEventNotifier = trackingEventNotifier;
    }

    /**
     * Sends one ThemedLandingPageViewed event per call. Repeated calls with the same campaign id
     * send repeated events.
     */
    public final void run(String campaignId) {
        j_2.b(campaignId, "campaignId");
        trackingEventNotifier.notifyEvent(new ThemedLandingPageViewed(campaignId));
    }
}
