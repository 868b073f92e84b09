/*
 * Marker event recorded when the user leaves interests onboarding; it carries only the
 * INTERESTS_ONBOARDING_EXIT type passed to TrackingEvent.
 */
package com.taltatia.zenrorix.tracking.events.interests;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

/**
 * User exited interests onboarding.
 */

public final class InterestsOnboardingExit extends TrackingEvent {

    public InterestsOnboardingExit() {
        super(TrackingEventType.INTERESTS_ONBOARDING_EXIT);
    }
}
