/*
 * Reports that one loyalty card was updated, carrying that card's MyCardViewModel under
 * LOYALTY_CARD_UPDATED.
 */
package com.taltatia.zenrorix.tracking.events.loyalty_cards

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel

class LoyaltyCardUpdated(val cardViewModel: MyCardViewModel) : TrackingEvent(TrackingEventType.LOYALTY_CARD_UPDATED)
