/*
 * Signals an interest click; screenName is optional and stays null when the caller omits it.
 */
package com.taltatia.zenrorix.tracking.events.interests

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class InterestClick(val screenName: String? = null) : TrackingEvent(TrackingEventType.INTEREST_USER_CLICK)
