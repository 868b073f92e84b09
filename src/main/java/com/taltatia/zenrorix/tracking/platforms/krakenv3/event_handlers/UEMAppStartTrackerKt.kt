/*
 * Lets a tracking event tell whether its type belongs to a given set, so handlers can filter the
 * events they receive.
 */
@file:JvmName("UEMAppStartTrackerKt")

package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

fun TrackingEvent.shouldHandle(expectedEventTypes: Set<TrackingEventType>): Boolean {
    return expectedEventTypes.contains(this.type)
}
