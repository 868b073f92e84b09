/*
 * Marker event recorded when the user enters interests onboarding; it carries only the
 * INTERESTS_ONBOARDING_ENTER type passed to TrackingEvent.
 */
package com.taltatia.zenrorix.tracking.events.interests;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

/**
 * User entered interests onboarding.
 */

public final class InterestsOnboardingEnter extends TrackingEvent {

    public InterestsOnboardingEnter() {
        super(TrackingEventType.INTERESTS_ONBOARDING_ENTER);
    }
}
