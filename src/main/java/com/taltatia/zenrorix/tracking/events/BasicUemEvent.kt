/*
 * Open event typed BASIC_UEM; error has no default but follows defaulted parameters, so Kotlin
 * callers that skip cachedData or completed must pass error by name.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

open class BasicUemEvent(
    val actionType: String,
    val duration: Long,
    val cachedData: Boolean = false,
    val completed: Boolean = true,
    val error: Boolean,
    val customAttributes: Map<String, String> = emptyMap()
) : TrackingEvent(TrackingEventType.BASIC_UEM)
