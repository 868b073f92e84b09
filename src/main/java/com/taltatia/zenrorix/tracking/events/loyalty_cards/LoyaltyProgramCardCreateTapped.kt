/*
 * Records a create-card tap for a loyalty program; cardId may be null, while program name and card
 * number may not.
 */
package com.taltatia.zenrorix.tracking.events.loyalty_cards

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class LoyaltyProgramCardCreateTapped(val programName: String, val cardId: String?, val cardNumber: String)
    : TrackingEvent(TrackingEventType.LOYALTY_PROGRAM_CARD_CREATE_TAPPED)
