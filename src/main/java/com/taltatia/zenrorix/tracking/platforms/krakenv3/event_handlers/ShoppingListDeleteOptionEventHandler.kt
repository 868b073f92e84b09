/*
 * Turns a shopping-list menu delete event into a Kraken "ui_interaction" event and sends it. The
 * tracker supplies the shared app, geo, session and device snippets. An interaction-details
 * snippet then records which menu element was chosen. Events of any other type, or not of class
 * ShoppingListMenuDelete, are ignored.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListMenuDelete
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class ShoppingListDeleteOptionEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        // The handler may receive every tracked event, so anything not of this type returns here,
        // after the base class has seen it.
        if (event.type !== TrackingEventType.SHOPPING_LIST_MENU_DELETE) {
            return
        }

        (event as? ShoppingListMenuDelete)?.let {
            // The safe cast also guards against an event whose type matches but whose class does
            // not; such an event is dropped without being sent.
            val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
            // The element is sent as its name lowercased with a fixed programmatic locale, so the
            // text does not change with the device's language settings.
            krakenEvent.snippets.add(
                    InteractionDetailsSnippet(
                            feature = "shopping_planner_delete_menu",
                            element = it.element.name.lowercase(LocaleUtils.PROGRAMMATIC_LOCALE)
                    )
            )

            // Sending happens only after every snippet has been added.
            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
