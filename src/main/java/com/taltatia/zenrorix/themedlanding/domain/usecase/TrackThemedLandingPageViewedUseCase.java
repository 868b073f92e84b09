/*
 * Reports that a themed landing page was viewed: run() wraps the campaign id in a
 * ThemedLandingPageViewed event and passes it to the injected TrackingEventNotifier.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.events.ThemedLandingPageViewed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackThemedLandingPageViewedUseCase {
    private final TrackingEventNotifier trackingEventNotifier;

    public TrackThemedLandingPageViewedUseCase(final TrackingEventNotifier trackingEventNotifier) {
        Intrinsics.checkNotNullParameter(trackingEventNotifier, "trackingEventNotifier");
        this.trackingEventNotifier = trackingEventNotifier;
    }

    public final void run(String campaignId) {
        // A null campaign id throws at this check, before any event is created or sent.
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        trackingEventNotifier.notifyEvent(new ThemedLandingPageViewed(campaignId));
    }
}
