/*
 * Onboarding location opt-in tracking event. It pairs the fixed ONBOARDING_LOCATION_OPT_IN type
 * with a LocationEventType value that a caller reads back through the getter.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class OnboardingOptinLocationEvent extends TrackingEvent {

    private final LocationEventType locationEventType;

    /**
     * Optin/out location event.
     *
     * @param locationEventType location event type
     */
    public OnboardingOptinLocationEvent(LocationEventType locationEventType) {
        // The event type never changes. A consumer can tell one choice from another only by
        // reading locationEventType.
        super(TrackingEventType.ONBOARDING_LOCATION_OPT_IN);
        this.locationEventType = locationEventType;
    }

    public final LocationEventType getLocationEventType() {
        return locationEventType;
    }
}
