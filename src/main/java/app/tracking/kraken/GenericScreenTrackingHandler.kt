/*
 * Gives typed event subscribers a helper that renames the screen snippet on an outgoing event.
 */
package app.tracking.kraken

import analytics.snippets.ScreenSnippet
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.KrakenEvent

abstract class GenericScreenTrackingHandler<T : TrackingEvent>(
    protected open val tracker: TrackingRepository,
) : EventSubscriber<T>() {

    protected suspend fun KrakenEvent.updateScreen(screenName: String) {
        val screen = snippets.filterIsInstance<ScreenSnippet>().firstOrNull()
            ?: tracker.fetchScreenInfo()
        // If the name already matches, nothing changes. Otherwise all screen snippets are replaced
        // by one copy, so renaming home to search yields name search with source home.
        if (screen.name == screenName) return
        snippets.removeAll { it is ScreenSnippet }
        snippets.add(screen.copy(name = screenName, source = screen.name))
    }
}
