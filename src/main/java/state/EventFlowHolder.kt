package state

import app.home.model.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds a replaying event flow the UI can listen to.
 * A [UiEvent.FirstTimeVisible] event is emitted only the first time it arrives.
 */
class EventFlowHolder {

    /**
     * Replay of one hands the latest event to every new collector, so a collector that subscribes
     * late still receives it.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>(replay = 1)
    val events: SharedFlow<UiEvent> = mutableEvents
    private var isFirst = true

    fun emit(newState: UiEvent) {
        if (newState is UiEvent.FirstTimeVisible) {
            // Later FirstTimeVisible events are dropped, while all other event types are always
            // forwarded.
            if (isFirst) {
                isFirst = false
                mutableEvents.tryEmit(newState)
            }
        } else {
            mutableEvents.tryEmit(newState)
        }
    }
}
