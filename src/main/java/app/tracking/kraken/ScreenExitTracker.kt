/*
 * Turns each ScreenExitEvent into a ScreenExit tracking event and ignores every other event. The
 * screen snippet describes the screen being left, with the previous screen's name and id as its
 * source, or null when there is no previous screen.
 */
package app.tracking.kraken

import app.tracking.event.ScreenExitEvent
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import analytics.snippets.ScreenSnippet
import analytics.snippets.toTrackableString
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

class ScreenExitTracker(private val krakenV3Tracker: TrackingRepository) : TrackingEventHandler() {
  override suspend fun handle(event: TrackingEvent) {
    if (event !is ScreenExitEvent) return
    val builder = krakenV3Tracker.buildEvent(EventName.ScreenExit, event)
    builder.snippets.add(
        ScreenSnippet(
            name = event.currentScreen.name,
            uuid = event.currentScreen.id,
            type = event.currentScreen.type.toTrackableString(),
            source = event.previousScreen?.name,
            sourceUuid = event.previousScreen?.id,
        )
    )
    // The current user session snippet goes with each screen exit event.
    builder.snippets.add(krakenV3Tracker.getUserSession())
    krakenV3Tracker.trackEvent(builder)
  }
}
