/*
 * Event with no fields; its only content is the SHELF_BANNER_CLICKED type tag.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class ShelfBannerClicked : TrackingEvent(
    type = TrackingEventType.SHELF_BANNER_CLICKED
)
