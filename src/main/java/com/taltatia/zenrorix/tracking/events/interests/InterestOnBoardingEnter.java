package com.taltatia.zenrorix.tracking.events.interests;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

/**
 * Tracking event for entering the interests onboarding screen.
 */

public final class InterestOnBoardingEnter extends TrackingEvent {

    /**
     * Carries no data beyond its event type, INTERESTS_ON_BOARDING_ENTER.
     */
    public InterestOnBoardingEnter() {
        super(TrackingEventType.INTERESTS_ON_BOARDING_ENTER);
    }
}
