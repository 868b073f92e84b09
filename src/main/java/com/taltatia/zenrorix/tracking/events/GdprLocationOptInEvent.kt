package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * This event is triggered if the user opted in for the location request
 * @param isOnboarding can be true or false
 *
 * @param locationEventType can be one of following values:
 *  - GIVEN_BY_USER  if the user has manually entered location
 *  - GRANTED        if the user has granted the app access location
 *  - SKIPPED        if the user has skipped the app access location
 */
class GdprLocationOptInEvent(val isOnboarding: Boolean, val locationEventType: LocationEventType) : TrackingEvent(TrackingEventType.GDPR_LOCATION_OPT_IN)
