package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks the event from the trackables backend that is triggered when the activation process is
 * requested server side.
 */
class FavoriteActivated(val searchId: String) : TrackingEvent(TrackingEventType.FAVORITE_ACTIVATED)
