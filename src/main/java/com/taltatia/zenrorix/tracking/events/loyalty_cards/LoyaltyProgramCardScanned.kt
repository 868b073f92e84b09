/*
 * Records a scanned loyalty program card, reading three values from the program view model when
 * the event is constructed.
 */
package com.taltatia.zenrorix.tracking.events.loyalty_cards

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel

class LoyaltyProgramCardScanned(loyaltyProgramViewModel: LoyaltyProgramViewModel)
    : TrackingEvent(TrackingEventType.LOYALTY_PROGRAM_CARD_SCANNED) {

    val programName = loyaltyProgramViewModel.name
    /**
     * cardId holds the program's loyaltyProgramId.
     */
    val cardId = loyaltyProgramViewModel.loyaltyProgramId
    val cardNumber = loyaltyProgramViewModel.cardNumber
}
