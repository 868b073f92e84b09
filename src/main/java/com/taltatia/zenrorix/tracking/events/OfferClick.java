/*
 * Offer-click tracking event with the fixed OFFER_CLICK type that carries an offer id, an offer
 * name and a source string. All three values are first set by the constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class OfferClick extends TrackingEvent {

    /**
     * These fields are not final and each has a setter, so a holder of the event can change them
     * after construction. No null check is made on any of them.
     */
    private String mOfferId;
    private String mOfferName;
    private String mSource;

    public OfferClick(String offerId, String offerName, String source) {
        super(TrackingEventType.OFFER_CLICK);
        this.mOfferId = offerId;
        this.mOfferName = offerName;
        this.mSource = source;
    }

    public final String getOfferId() {
        return mOfferId;
    }

    public final void setOfferId(String offerId) {
        this.mOfferId = offerId;
    }

    public final String getOfferName() {
        return mOfferName;
    }

    public final void setOfferName(String offerName) {
        this.mOfferName = offerName;
    }

    public final String getSource() {
        return mSource;
    }

    public final void setSource(String source) {
        this.mSource = source;
    }
}
