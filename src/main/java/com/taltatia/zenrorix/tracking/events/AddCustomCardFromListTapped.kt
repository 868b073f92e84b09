/*
 * Field-less event whose instances all carry ADD_CUSTOM_LOYALTY_CARD_FROM_LIST_TAPPED and differ
 * only by identity.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class AddCustomCardFromListTapped : TrackingEvent(TrackingEventType.ADD_CUSTOM_LOYALTY_CARD_FROM_LIST_TAPPED)
