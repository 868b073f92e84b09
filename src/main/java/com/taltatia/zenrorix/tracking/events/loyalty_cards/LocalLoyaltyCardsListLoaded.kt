/*
 * Reports that the locally stored loyalty cards list has loaded, carrying the loaded
 * MyCardViewModel list as its payload.
 */
package com.taltatia.zenrorix.tracking.events.loyalty_cards

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel

class LocalLoyaltyCardsListLoaded(val myCardViewModels: List<MyCardViewModel>) : TrackingEvent(TrackingEventType.LOCAL_LOYALTY_CARDS_LIST_LOADED)
