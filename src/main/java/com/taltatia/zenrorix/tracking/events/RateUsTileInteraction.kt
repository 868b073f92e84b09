/*
 * A tracking event of type RATE_US_TILE_INTERACTION that records, as a single boolean, whether the
 * tile interaction was a yes.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class RateUsTileInteraction(val interactionWasYes: Boolean) :
    TrackingEvent(TrackingEventType.RATE_US_TILE_INTERACTION)
