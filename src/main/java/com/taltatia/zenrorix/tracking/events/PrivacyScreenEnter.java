/*
 * Payload-free tracking event that passes the PRIVACY_SCREEN_ENTER type to the base TrackingEvent
 * constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.events.TrackingEvent;

public final class PrivacyScreenEnter extends TrackingEvent {

    public PrivacyScreenEnter() {
        super(com.taltatia.common.tracking.TrackingEventType.PRIVACY_SCREEN_ENTER);
    }
}
