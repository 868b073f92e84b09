/*
 * Tags the Localytics event RetailersView, with no attributes, when the retailers view is newly
 * created. shouldHandle requires the RETAILERS_VIEW type, a RetailersViewCreated instance and a
 * null saved instance state, so a view restored from saved state does not tag again.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.zenrorix.tracking.events.RetailersViewCreated;

import java.util.Collections;

public class RetailersViewCreatedEventHandler extends LocalyticsEventHandler {

    public RetailersViewCreatedEventHandler(LocalyticsWrapper localyticsWrapper) {
        super(localyticsWrapper);
    }

    @Override
    protected boolean shouldHandle(TrackingEvent trackingEvent) {
        TrackingEventType type = trackingEvent.getType();
        // The instanceof check runs before the cast, so a RETAILERS_VIEW event of a different
        // class is rejected rather than throwing.
        return (type == TrackingEventType.RETAILERS_VIEW
                && (trackingEvent instanceof RetailersViewCreated && ((RetailersViewCreated) trackingEvent).getSavedInstanceState() == null));
    }

    @Override
    protected LocalyticsEvent map(TrackingEvent trackingEvent) {
        return new LocalyticsEvent("RetailersView", Collections.emptyMap());
    }
}
