/*
 * Reports that a shopping-list notification was switched on as a Kraken "ui_interaction" event. It
 * follows the same steps as the disabled handler: add the shared tracker snippets, then an
 * interaction snippet, then an engagement snippet for the offer and its parent brochure. Only the
 * element value and the way the parent content type is written differ from that handler. Events of
 * other types or classes are skipped.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListNotificationEnabled
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class ShoppingListNotificationEnabledEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // Any event that is not notification-enabled leaves here, so none of the steps below run
        // for it.
        if (event.type !== TrackingEventType.SHOPPING_LIST_NOTIFICATION_ENABLED) {
            return
        }

        (event as? ShoppingListNotificationEnabled)?.let {
            // A type that matches but a class that is not ShoppingListNotificationEnabled makes
            // the safe cast yield null, and nothing is sent.
            val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
            // The element "notification_enable" is the only field that tells this event apart from
            // the disable event, which shares the feature name.
            krakenEvent.snippets.add(
                    InteractionDetailsSnippet(
                            feature = "sl_notification",
                            element = "notification_enable"
                    )
            )
            // The parent content type here is the literal "brochure", not
            // ContentType.Brochure.krakenString. It will not follow any change made to that value.
            // The brochure id is still turned into a string, so 7 becomes "7".
            krakenEvent.snippets.add(
                    ContentEngagementSnippet(
                            contentId = it.offerId,
                            contentType = ContentType.Offer.krakenString,
                            advertiserId = it.publisherId,
                            parentContentId = it.brochureId.toString(),
                            parentContentType = "brochure",
                            pageNumber = it.pageNumber
                    )
            )
            // The event is sent only after both event-specific snippets are in place.
            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
