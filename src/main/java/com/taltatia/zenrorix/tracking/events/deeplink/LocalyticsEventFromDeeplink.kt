/*
 * Carries a Localytics event name together with the deeplink string, under the
 * LOCALYTICS_EVENT_FROM_DEEPLINK type.
 */
package com.taltatia.zenrorix.tracking.events.deeplink

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class LocalyticsEventFromDeeplink(
    val localyticsEventName: String,
    val deeplink: String
) : TrackingEvent(TrackingEventType.LOCALYTICS_EVENT_FROM_DEEPLINK)
