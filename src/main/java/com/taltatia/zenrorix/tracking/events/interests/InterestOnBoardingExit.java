package com.taltatia.zenrorix.tracking.events.interests;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

/**
 * Tracking event for exiting the interests onboarding screen.
 */

public final class InterestOnBoardingExit extends TrackingEvent {

    /**
     * Carries no data beyond its event type, INTERESTS_ON_BOARDING_EXIT.
     */
    public InterestOnBoardingExit() {
        super(TrackingEventType.INTERESTS_ON_BOARDING_EXIT);
    }

}
