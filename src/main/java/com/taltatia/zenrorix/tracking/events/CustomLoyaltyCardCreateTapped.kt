/*
 * Event of type CUSTOM_LOYALTY_CARD_CREATE_TAPPED carrying a card name and card number as strings.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class CustomLoyaltyCardCreateTapped(
    val cardName: String,
    val cardNumber: String
) : TrackingEvent(TrackingEventType.CUSTOM_LOYALTY_CARD_CREATE_TAPPED)
