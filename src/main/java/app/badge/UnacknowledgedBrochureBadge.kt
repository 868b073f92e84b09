package app.badge

import app.favorites2.NotificationClickListener
import app.shelf2.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class UnacknowledgedBrochureBadge(private val observeUnacknowledgedBrochureCountUseCase: NotificationClickListener) {
    fun observeBadge(): Flow<UiEvent> {
        return observeUnacknowledgedBrochureCountUseCase.invoke().toBadge().distinctUntilChanged()
    }

    private fun Flow<Int>.toBadge(): UnacknowledgedBadgeFlow {
        return UnacknowledgedBadgeFlow(this)
    }

    // A count of zero hides the badge.
    private fun badgeFor(count: Int): UiEvent {
        // Only exactly zero hides the badge; a negative count still produces ShowBadgeEvent.
        return if (count != 0) {
            UiEvent.ShowBadgeEvent(count)
        } else {
            UiEvent.NoneEvent
        }
    }

    inner class UnacknowledgedBadgeFlow(
        private val flow: Flow<Int>,
    ) : Flow<UiEvent> {
        override suspend fun collect(collector: FlowCollector<UiEvent>) {
            flow.collect(BadgeFlowCollector(collector))
        }

        inner class BadgeFlowCollector<T>(
            private val collector: FlowCollector<UiEvent>,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The cast is checked at runtime, so an emitted value that is not an Int throws
                // ClassCastException while collecting.
                collector.emit(badgeFor(value as Int))
            }
        }
    }
}
