/*
 * Reports the answer to the re-opt-in dialog as a "ui_interaction" event for the Kraken v3
 * tracker. Each FAVORITE_OPT_IN event that is a FavoriteOptIn produces one event. Its element
 * records accept or dismiss, alongside the shared geo, session, device and app snippets. The
 * handler keeps no state between events.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.FavoriteOptIn
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class FavoriteOptInEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.FAVORITE_OPT_IN -> {
                (event as? FavoriteOptIn)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent(
                        "ui_interaction",
                        it
                    ).apply {
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        snippets.add(krakenV3Tracker.deviceSnippet)
                        snippets.add(krakenV3Tracker.appSnippet)
                        // optInEnabled picks the element: true gives re_opt_in_dialog_accept and
                        // false gives re_opt_in_dialog_dismiss. The feature stays re_opt_in_dialog
                        // either way.
                        snippets
                            .add(
                                InteractionDetailsSnippet(
                                    feature = "re_opt_in_dialog",
                                    element = if (it.optInEnabled) "re_opt_in_dialog_accept"
                                    else "re_opt_in_dialog_dismiss"
                                )
                            )
                    }

                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }
            else -> {}
        }
    }
}
