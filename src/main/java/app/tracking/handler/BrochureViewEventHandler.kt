/*
 * Turns one brochure visit into a single BrochureView event. BrochurePagesViewed opens a state
 * keyed by brochure id that holds the first visible page. BrochureVisiblePagesChanged adds page
 * numbers to that state, BrochureViewed adds one to its clip count, and a BrochureExit for a
 * tracked brochure becomes the current brochure. toAggregatedEvent then reports publisher,
 * brochure and clip count, and drops that state. Order matters: a BrochureExit that arrives before
 * BrochurePagesViewed is not accepted.
 */
package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.adjust.AggregatedAdjustEvent
import app.brochure5.BrochureExit
import app.brochure5.BrochurePagesViewed
import app.brochure5.BrochureViewed
import app.brochure5.BrochureVisiblePagesChanged
import app.brochure9.BrochureId
import app.logging.Logger
import com.taltatia.common.event.TrackingEvent
import androidx.collection.ArrayMap

/**
 * Adjust tracker event handler to track particular events of the type [BrochureVisiblePagesChanged] such as shopping list added.
 */
class BrochureViewEventHandler(tracker: AdjustEventHandler) : BaseEventHandler(tracker) {

    /**
     * Set only by an accepted BrochureExit and cleared after each report.
     */
    private var currentBrochure: BrochureExit? = null

    private val brochureStates = ArrayMap<BrochureId, BrochureState>(2)

    private class BrochureState(
        val startPage: Int,
    ) {
        // Holds one-based page numbers, so zero-based page 0 is stored as 1.
        val visitedPages = mutableSetOf<Int>()
        var clipCount = 0
    }

    override fun handle(trackingEvent: TrackingEvent) {
        when (trackingEvent) {
            is BrochurePagesViewed -> {
                val brochureId = trackingEvent.brochureId
                // The start page is the first visible entry, so visiblePages must not be empty. A
                // repeated event for the same id replaces the earlier state and loses its clips
                // and pages.
                val state = BrochureState(trackingEvent.visiblePages[0])
                brochureStates.put(
                    brochureId,
                    state,
                )
            }

            is BrochureVisiblePagesChanged -> {
                val brochureState =
                    brochureStates[trackingEvent.brochureId] ?: run {
                        Logger.info("No state found in AdjustBrochureExitEventHandler.QuameBexPageSelected")
                            .log()
                        return
                    }
                val pages = trackingEvent.zeroBasedPages
                // Pages are recorded only after the start page has appeared or something is
                // already recorded.
                if (hasViewedPage(trackingEvent.brochureId, pages)) {
                    pages.forEach {
                        brochureState.visitedPages.add(it + 1)
                    }
                }
            }

            is BrochureViewed -> {
                val brochureState =
                    brochureStates[trackingEvent.brochureId] ?: run {
                        Logger.info("No state found in AdjustBrochureExitEventHandler.ClippingCreated")
                            .log()
                        return
                    }
                // Each BrochureViewed adds one to the ShoppingListAdded value that is reported
                // later.
                brochureState.clipCount++
            }

            else -> if (accepts(trackingEvent)) {
                // The cast holds because accepts only passes a BrochureExit whose brochure has
                // state.
                currentBrochure = trackingEvent as BrochureExit
            }
        }
    }

    override fun toAggregatedEvent(): AggregatedAdjustEvent {
        val attributes = hashMapOf<String, String>()

        // Fails if no BrochureExit was accepted since the last report.
        val brochureId = checkNotNull(currentBrochure).brochureId
        val brochureState = brochureStates[brochureId]

        attributes["PublisherID"] = checkNotNull(currentBrochure).publisherId.stringId
        attributes["BrochureID"] = brochureId.stringId
        attributes["ShoppingListAdded"] = checkNotNull(brochureState).clipCount.toString()

        // Clearing both means a second report without a new exit fails checkNotNull.
        brochureStates.remove(brochureId)
        currentBrochure = null

        return AggregatedAdjustEvent("BrochureView", attributes)
    }

    override fun accepts(trackingEvent: TrackingEvent): Boolean =
        trackingEvent is BrochureExit &&
                brochureStates.containsKey(trackingEvent.brochureId)

    /**
     * Checks whether pages of the brochure were already recorded or whether the given
     * zero-based [pages] contain the brochure's start page.
     */
    private fun hasViewedPage(brochureId: BrochureId, pages: IntArray): Boolean {
        val brochureViewedPage = brochureStates[brochureId] ?: return false

        // Compares one-based values. Example: with startPage 5 and pages [3, 4], the first gives
        // 4, not 5, but the second gives 5, so the result is true.
        val firstIsStartPage = pages[0] + 1 == brochureViewedPage.startPage
        return brochureViewedPage.visitedPages.isNotEmpty() || firstIsStartPage ||
                pages.size > 1 && pages[1] + 1 == brochureViewedPage.startPage
    }
}
