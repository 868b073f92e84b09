/*
 * A tracking event of type THEMED_LANDING_PAGE_VIEWED that names the viewed page by its campaign
 * identifier string.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class ThemedLandingPageViewed(val campaignId: String) : TrackingEvent(TrackingEventType.THEMED_LANDING_PAGE_VIEWED)
