/*
 * Turns a geofence entry into a KrakenV3 "geofence_enter" event. Unlike the UI handlers, it
 * attaches only the app and user snippet groups, the tracker's privacyAwareUserSnippet and the
 * detail group, with no base or device groups. It then adds a geofence details snippet built from
 * the event's store and geofence fields, records whether the event is a retry, and sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeofenceDetailsSnippet
import com.taltatia.shoppinglist.tracking.events.GeofenceEnterEvent

internal class GeofenceEnterEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // The base handler has already run at this point. Any other type returns here, so nothing
        // else in this method runs for it.
        if (event.type != TrackingEventType.GEOFENCE_ENTER) {
            return
        }

        if (event is GeofenceEnterEvent) {
            krakenV3Tracker.createEvent("geofence_enter", event).also { krakenV3Event ->
                krakenV3Event.snippets
                    .appSnippets(krakenV3Tracker, krakenV3Event)
                    .userSnippets(krakenV3Tracker, krakenV3Event)
                    .add(krakenV3Tracker.privacyAwareUserSnippet)
                // Detail snippets are added after the user snippets, in a second chain on the same
                // snippets object. The geofence snippet's gpsTime is the event's millisecond GPS
                // timestamp formatted by DateHelper.formatIso8601Nano.
                krakenV3Event.snippets
                    .detailSnippets(krakenV3Tracker, krakenV3Event)
                    .add(
                        GeofenceDetailsSnippet(
                            storeId = event.storeId, geofenceId = event.geofenceTrackingId,
                            geofenceType = event.geofenceType, storePublisherId = event.storePublisherId,
                            gpsTime = DateHelper.formatIso8601Nano(event.gpsTimeInMillis)
                        )
                    )
                // The retry flag is copied as the "is_retry" custom attribute, so retried and
                // first-attempt entries can be told apart.
                krakenV3Event.putCustomAttribute("is_retry", event.retry)
            }.also {
                krakenV3Tracker.sendEvent(it)
            }
        }
    }
}
