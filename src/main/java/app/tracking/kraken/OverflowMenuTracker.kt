/*
 * Turns each TooltipBrochureImpression into a UiImpression for the overflow-menu hint, adding a
 * content engagement snippet that ties it to the brochure and its publisher before sending.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.krakenString
import app.brochure5.TooltipBrochureImpression
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName
import kotlin.reflect.KClass

class OverflowMenuTracker(private val tracker: TrackingRepository) : EventSubscriber<TooltipBrochureImpression>() {

    override val eventClass: KClass<TooltipBrochureImpression> = TooltipBrochureImpression::class

    override suspend fun handleEvent(event: TooltipBrochureImpression) {
        val krakenEvent = tracker.buildEvent(EventName.UiImpression, event)
        krakenEvent.snippets.add(UiImpressionDetailsSnippet("hint_overflow_menu"))
        // The positional order is brochure id, then the Brochure offer type string, then publisher
        // id, with each id passed in its string form.
        krakenEvent.snippets.add(ContentEngagementSnippet(
            event.brochureId.stringId,
            OfferType.Brochure.krakenString(),
            event.publisherId.stringId))
        tracker.trackEvent(krakenEvent)
    }
}
