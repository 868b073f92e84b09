package com.taltatia.common.event

import androidx.annotation.Keep
import app.language4.ApplicationState

/**
 * Base class of all events that should be tracked.
 */
@Keep
abstract class TrackingEvent {
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var applicationState: ApplicationState
}
