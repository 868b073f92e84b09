package app.badge

import app.favorites2.NotificationClickListener
import app.shelf2.UiEvent
import vg.g_2
import vg.h_2
import vg.n

class UnacknowledgedBrochureBadge(private val observeUnacknowledgedBrochureCountUseCase: NotificationClickListener) {
    fun observeBadge(): g_2<UiEvent> {
        return observeUnacknowledgedBrochureCountUseCase.invoke().toBadge().n()
    }

    private fun g_2<Int>.toBadge(): UnacknowledgedBadgeFlow {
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
        private val flow: g_2<Int>,
    ) : g_2<UiEvent> {
        override suspend fun collect(collector: h_2<UiEvent>) {
            flow.collect(BadgeFlowCollector(collector))
        }

        inner class BadgeFlowCollector<T>(
            private val collector: h_2<UiEvent>,
        ) : h_2<T> {
            override suspend fun emit(value: T) {
                // The cast is checked at runtime, so an emitted value that is not an Int throws
                // ClassCastException while collecting.
                collector.emit(badgeFor(value as Int))
            }
        }
    }
}
