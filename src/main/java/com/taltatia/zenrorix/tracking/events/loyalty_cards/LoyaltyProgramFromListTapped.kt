/*
 * Records a loyalty program tapped in a list, keeping the whole LoyaltyProgramViewModel as a
 * property, unlike LoyaltyProgramCardScanned, which reads its values at construction.
 */
package com.taltatia.zenrorix.tracking.events.loyalty_cards

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel

class LoyaltyProgramFromListTapped(val loyaltyProgramViewModel: LoyaltyProgramViewModel)
    : TrackingEvent(TrackingEventType.LOYALTY_PROGRAM_FROM_LIST_TAPPED)
