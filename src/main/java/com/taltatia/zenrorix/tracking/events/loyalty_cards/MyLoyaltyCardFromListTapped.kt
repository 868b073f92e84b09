/*
 * Reports a tap on one of the user's loyalty cards in a list, carrying that card's
 * MyCardViewModel.
 */
package com.taltatia.zenrorix.tracking.events.loyalty_cards

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel

class MyLoyaltyCardFromListTapped(val myCardViewModel: MyCardViewModel) : TrackingEvent(TrackingEventType.MY_LOYALTY_CARD_FROM_LIST_TAPPED)
