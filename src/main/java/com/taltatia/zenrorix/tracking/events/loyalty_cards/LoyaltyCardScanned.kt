/*
 * Marks a loyalty card scan; it carries no data beyond its event type.
 */
package com.taltatia.zenrorix.tracking.events.loyalty_cards

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class LoyaltyCardScanned : TrackingEvent(TrackingEventType.LOYALTY_CARD_SCANNED)
