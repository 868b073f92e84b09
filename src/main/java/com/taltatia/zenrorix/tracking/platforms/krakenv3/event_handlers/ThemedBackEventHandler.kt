/*
 * Turns a themed shelf's back-to-shelf click into a Kraken V3 "ui_interaction" event and sends it
 * through the tracker. handleEvent first runs the base handler, then acts only on
 * THEMED_SHELF_BACK_TO_SHELF_CLICK. It attaches the tracker's standard snippets, then adds one
 * interaction detail that pairs the current screen name with a label built from the clicked
 * element.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ThemedPageBackEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.tracking.screen.getScreenName


/**
 * Handler for managing back navigation events within a themed shelf.
 *
 * @property krakenV3Tracker The Kraken V3 tracker for sending back navigation events.
 * @property screenTrackingManager The ScreenTrackingManager responsible for tracking the current screen.
 */
class ThemedBackEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
    val screenTrackingManager: ScreenTrackingManager
) : TrackingEventHandler() {

    /**
     * Handles the back-to-shelf click events of a themed shelf
     */
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // Every other event type falls through to the empty branch, so nothing is sent for it.
        when (event.type) {
            TrackingEventType.THEMED_SHELF_BACK_TO_SHELF_CLICK -> {
                val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
                krakenEvent.snippets
                    .baseSnippets(krakenV3Tracker, krakenEvent)
                    .appSnippets(krakenV3Tracker, krakenEvent)
                    .userSnippets(krakenV3Tracker, krakenEvent)
                    .deviceSnippets(krakenV3Tracker, krakenEvent)
                    .add(krakenV3Tracker.deviceSnippet) // manually add a device snippet


                // An event of this type must be a ThemedPageBackEvent, because this hard cast
                // throws ClassCastException otherwise, before anything is sent.
                val interactionElement = event as ThemedPageBackEvent
                val themedBackTrackingEventPrefix = BACK_TO_SHELF
                val element = interactionElement.element
                // Example: element "hero" gives "back_to_shelf_hero", while a null element leaves
                // just "back_to_shelf".
                val themedShelfTitle = if (element != null) {
                    "${themedBackTrackingEventPrefix}_$element"
                } else {
                    themedBackTrackingEventPrefix
                }
                // The detail's first value is the screen held by screenTrackingManager when this
                // event is handled.
                krakenEvent.snippets.add(
                    InteractionDetailsSnippet(
                        screenTrackingManager.currentScreen.getScreenName(),
                        themedShelfTitle
                    )
                )

                // Sending comes last, so the event already carries both the standard snippets and
                // the interaction detail.
                krakenV3Tracker.sendEvent(krakenEvent)
            }
            else -> {}
        }
    }

    private companion object {

        private const val BACK_TO_SHELF = "back_to_shelf"
    }
}
