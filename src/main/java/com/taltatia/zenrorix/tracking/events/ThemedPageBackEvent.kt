/*
 * A tracking event of type THEMED_SHELF_BACK_TO_SHELF_CLICK whose element is optional and stays
 * null when it is omitted.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class ThemedPageBackEvent(val element: String? = null) : TrackingEvent(TrackingEventType.THEMED_SHELF_BACK_TO_SHELF_CLICK)
