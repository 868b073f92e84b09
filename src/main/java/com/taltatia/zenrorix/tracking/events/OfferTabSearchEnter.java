/*
 * Tracking event for entering the offer-tab search view; it carries a source string with the fixed
 * OFFER_TAB_SEARCH_VIEW_ENTER type.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.events.TrackingEvent;

public final class OfferTabSearchEnter extends TrackingEvent {

    private final String mSource;

    public OfferTabSearchEnter(String source) {
        super(com.taltatia.common.tracking.TrackingEventType.OFFER_TAB_SEARCH_VIEW_ENTER);
        mSource = source;
    }

    public final String getSource() {
        return mSource;
    }
}
