/*
 * Maps each INTERESTS_ONBOARDING_EXIT event to the Localytics event UserInterestsViewExit without
 * attributes. shouldHandle rejects every other event type.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;

import kotlin.collections.MapsKt;

public final class InterestsExitEventHandler extends LocalyticsEventHandler {
    public InterestsExitEventHandler(final LocalyticsWrapper localytics) {
        super(localytics);
    }

    @Override
    protected boolean shouldHandle(final TrackingEvent trackingEvent) {
        return trackingEvent.getType() == TrackingEventType.INTERESTS_ONBOARDING_EXIT;
    }

    @Override
    protected LocalyticsEvent map(final TrackingEvent trackingEvent) {
        // The result does not depend on the event passed in. Every matching event yields the same
        // name and an empty Kotlin map, so separate exits cannot be told apart by attribute.
        return new LocalyticsEvent("UserInterestsViewExit", MapsKt.emptyMap());
    }
}
