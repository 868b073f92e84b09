/*
 * Contract for a suspendable event tracker exposing tracked events as a flow.
 */
package app.tracking2

import com.taltatia.common.event.TrackingEvent
import kotlinx.coroutines.flow.Flow

interface TrackingEventProcessor {
    val events: Flow<TrackingEvent>
    fun track(event: TrackingEvent)
    fun updateSuspended(value: Boolean)
}
