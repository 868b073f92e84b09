/*
 * Reports that a shopping-list notification was switched off as a Kraken "ui_interaction" event.
 * It adds the tracker's shared app, geo, session and device snippets, then two event-specific
 * snippets. The interaction snippet carries fixed feature and element names. The engagement
 * snippet ties the event to an offer inside a brochure, using the offer, publisher, brochure and
 * page values from the event. Any other event type or class is ignored.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListNotificationDisabled
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class ShoppingListNotificationDisabledEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // This is an early exit for any event type other than notification-disabled; the base
        // handler has already run by this point.
        if (event.type !== TrackingEventType.SHOPPING_LIST_NOTIFICATION_DISABLED) {
            return
        }

        (event as? ShoppingListNotificationDisabled)?.let {
            // This branch runs only when the cast to ShoppingListNotificationDisabled succeeds, so
            // the fields read below are always present.
            val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
            // The feature name is shared with the enabled handler; only the element value tells
            // the two actions apart.
            krakenEvent.snippets.add(
                    InteractionDetailsSnippet(
                            feature = "sl_notification",
                            element = "notification_disable"
                    )
            )
            // The offer is the content and its brochure is the parent. The brochure id is turned
            // into a string, so brochure 42 is sent as "42". The publisher id goes into the
            // advertiser field, and the page number is passed through unchanged.
            krakenEvent.snippets.add(
                    ContentEngagementSnippet(
                            contentId = it.offerId,
                            contentType = ContentType.Offer.krakenString,
                            advertiserId = it.publisherId,
                            parentContentId = it.brochureId.toString(),
                            parentContentType = ContentType.Brochure.krakenString,
                            pageNumber = it.pageNumber
                    )
            )
            // The event is sent once, after all six snippets have been attached.
            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
