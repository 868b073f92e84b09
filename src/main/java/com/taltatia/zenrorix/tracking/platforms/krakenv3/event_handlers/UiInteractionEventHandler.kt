/*
 * Converts UI_INTERACTION events into "ui_interaction" Kraken events, keeping no state between
 * calls. Every BasicUiInteraction gets the tracker's shared snippets plus an interaction details
 * snippet. Events that are also EngagementUiInteraction also carry a content engagement snippet
 * and, when both ad placement and format are known, an ad snippet. Events of that type that are
 * not BasicUiInteraction are dropped without sending anything.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.tracking.events.EngagementUiInteraction
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AdSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class UiInteractionEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type != TrackingEventType.UI_INTERACTION) return
        if (event is BasicUiInteraction) {
            val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)

            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
            // The feature is converted with krakenString, and the index is sent in its string
            // form.
            krakenEvent.snippets.add(
                InteractionDetailsSnippet(
                    feature = event.feature.krakenString,
                    element = event.element,
                    action = event.action,
                    index = event.index.toString()
                )
            )
            // Content and parent content types are nullable and go through krakenString only when
            // present, so missing types stay null in the snippet.
            if (event is EngagementUiInteraction) {
                krakenEvent.snippets.add(
                    ContentEngagementSnippet(
                        contentId = event.contentId,
                        contentType = event.contentType?.krakenString,
                        advertiserId = event.advertiserId,
                        parentContentId = event.parentContentId,
                        parentContentType = event.parentContentType?.krakenString,
                        contentOrigin = event.contentOrigin,
                        pageNumber = event.pageNumber,
                    )
                )
                // The ad snippet needs both placement and format to be non-null; its unit id
                // reuses contentId, or an empty string when contentId is null.
                if (event.placement != null && event.format != null) {
                    krakenEvent.snippets.add(
                        AdSnippet(
                            unitId = event.contentId ?: "",
                            placement = event.placement,
                            format = event.format,
                        )
                    )
                }
            }
            // Sent once per interaction without a callback, since this handler has nothing to
            // reset.
            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
