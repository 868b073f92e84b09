/*
 * Offers the same screen-renaming helper as GenericScreenTrackingHandler, for handlers that
 * receive untyped tracking events.
 */
package app.tracking.kraken

import analytics.snippets.ScreenSnippet
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import kraken.event.KrakenEvent

abstract class ScreenTrackingHandler(
    protected open val tracker: TrackingRepository,
) : TrackingEventHandler() {

    protected suspend fun KrakenEvent.updateScreen(screenName: String) {
        // The event's own screen snippet wins; the repository's current screen info is fetched
        // only when the event carries none.
        val screen = snippets.filterIsInstance<ScreenSnippet>().firstOrNull()
            ?: tracker.fetchScreenInfo()
        if (screen.name == screenName) return
        snippets.removeAll { it is ScreenSnippet }
        snippets.add(screen.copy(name = screenName, source = screen.name))
    }
}
