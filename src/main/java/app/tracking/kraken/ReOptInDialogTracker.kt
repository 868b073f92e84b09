/*
 * Reports each FavoriteButtonInteraction as a UiImpression of the re_opt_in_dialog element. The
 * event itself goes only into buildEvent, and none of its fields are put into a snippet.
 */
package app.tracking.kraken

import analytics.snippets.UiImpressionDetailsSnippet
import app.favorites.tracking.FavoriteButtonInteraction
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName
import kotlin.reflect.KClass

internal class ReOptInDialogTracker(private val tracker: TrackingRepository) : EventSubscriber<FavoriteButtonInteraction>() {

    override val eventClass: KClass<FavoriteButtonInteraction> = FavoriteButtonInteraction::class

    override suspend fun handleEvent(event: FavoriteButtonInteraction) {
        val krakenEvent = tracker.buildEvent(EventName.UiImpression, event)
        // This literal element name is the only detail set here, and it marks which impression was
        // shown.
        krakenEvent.snippets.add(UiImpressionDetailsSnippet("re_opt_in_dialog"))
        tracker.trackEvent(krakenEvent)
    }

}
