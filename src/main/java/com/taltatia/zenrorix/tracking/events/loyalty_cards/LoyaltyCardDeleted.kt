/*
 * Records a loyalty card deletion by holding the whole MyCardViewModel as a property rather than
 * selected fields from it.
 */
package com.taltatia.zenrorix.tracking.events.loyalty_cards

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel

class LoyaltyCardDeleted(val cardViewModel: MyCardViewModel) : TrackingEvent(TrackingEventType.LOYALTY_CARD_DELETED)
