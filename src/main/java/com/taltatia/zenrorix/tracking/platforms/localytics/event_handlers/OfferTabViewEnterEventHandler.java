/*
 * Maps OFFER_TAB_SEARCH_VIEW_ENTER events to the Localytics event SIOTabbedSearchViewDidEnter,
 * with the event's source as the only attribute, named Source.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.zenrorix.tracking.events.OfferTabSearchEnter;

import java.util.HashMap;
import java.util.Map;

public class OfferTabViewEnterEventHandler extends LocalyticsEventHandler {

    public OfferTabViewEnterEventHandler(LocalyticsWrapper localyticsWrapper) {
        super(localyticsWrapper);
    }

    @Override
    protected boolean shouldHandle(TrackingEvent trackingEvent) {
        return trackingEvent.getType() == TrackingEventType.OFFER_TAB_SEARCH_VIEW_ENTER;
    }

    @Override
    protected LocalyticsEvent map(TrackingEvent trackingEvent) {
        // The cast is unchecked. shouldHandle filters by type only, so an event of this type that
        // is not an OfferTabSearchEnter makes map throw ClassCastException.
        OfferTabSearchEnter event = (OfferTabSearchEnter) trackingEvent;
        Map<String, String> attributes = new HashMap<>();
        // A null source is stored as is, since HashMap accepts null values.
        attributes.put("Source", event.getSource());

        return new LocalyticsEvent("SIOTabbedSearchViewDidEnter", attributes);
    }
}
