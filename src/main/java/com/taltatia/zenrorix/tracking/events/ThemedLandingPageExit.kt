/*
 * A tracking event of type THEMED_LANDING_PAGE_EXIT that is keyed by the campaign identifier
 * string.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class ThemedLandingPageExit(val campaignId: String) : TrackingEvent(TrackingEventType.THEMED_LANDING_PAGE_EXIT)
