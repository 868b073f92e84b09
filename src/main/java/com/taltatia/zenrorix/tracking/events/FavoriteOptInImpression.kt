package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks the impression event from the trackables backend that is triggered after a favorite was tapped the first time.
 */
class FavoriteOptInImpression : TrackingEvent(TrackingEventType.FAVORITE_OPT_IN_IMPRESSION)
