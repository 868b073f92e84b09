/*
 * Turns offer-click tracking events into Localytics events named "SIOClick". shouldHandle accepts
 * only events of type OFFER_CLICK, and map copies the offer id, offer name and source into a
 * string attribute map.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.zenrorix.tracking.events.OfferClick;

import java.util.HashMap;
import java.util.Map;

public class SioOfferClickEventHandler extends LocalyticsEventHandler {

    public SioOfferClickEventHandler(LocalyticsWrapper localyticsWrapper) {
        super(localyticsWrapper);
    }

    @Override
    protected boolean shouldHandle(TrackingEvent event) {
        return event.getType() == TrackingEventType.OFFER_CLICK;
    }

    @Override
    protected LocalyticsEvent map(TrackingEvent event) {
        // The cast assumes every OFFER_CLICK event is an OfferClick; an event of that type with
        // any other class would throw ClassCastException here.
        OfferClick offerClick = (OfferClick) event;

        Map<String, String> attributes = new HashMap<>();
        attributes.put("OfferID", offerClick.getOfferId());
        attributes.put("OfferName", offerClick.getOfferName());
        attributes.put("Source", offerClick.getSource());
        // Referrer is always put with a null value, so the key is present but carries no value;
        // HashMap accepts null values.
        attributes.put("Referrer", null);

        return new LocalyticsEvent("SIOClick", attributes);
    }
}
