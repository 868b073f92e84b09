/*
 * Payload-free tracking event that passes the fixed APPNEXUS_BANNER_LEAVE type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class AppNexusBannerLeave extends TrackingEvent {

    public AppNexusBannerLeave() {
        super(TrackingEventType.APPNEXUS_BANNER_LEAVE);
    }
}
