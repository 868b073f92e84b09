package com.taltatia.zenrorix.tracking.events.loyalty_cards;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

/**
 * Tracking event that has to be sent if the loyalty card login screen has been shown.
 */
public final class LoyaltyCardLoginView extends TrackingEvent {

    /**
     * Carries no data beyond its event type, LOYALTY_CARD_LOGIN_VIEW.
     */
    public LoyaltyCardLoginView() {
        super(TrackingEventType.LOYALTY_CARD_LOGIN_VIEW);
    }
}
