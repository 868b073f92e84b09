/*
 * Turns a geofence exit into a KrakenV3 "geofence_exit" event and sends it through the shared
 * KrakenV3Tracker. After the base handler runs, only events typed GEOFENCE_EXIT that are also
 * GeofenceExitEvent instances go further. The tracker creates the event; inside the with block
 * that event is the receiver, so snippets, putCustomAttribute and this all refer to it. The
 * handler attaches the tracker's common snippets, a geofence details snippet and a retry flag,
 * then hands the event back to the tracker to send.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeofenceDetailsSnippet
import com.taltatia.shoppinglist.tracking.events.GeofenceExitEvent

class GeofenceExitEventHandler(
        private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.GEOFENCE_EXIT -> {
                // An event typed GEOFENCE_EXIT whose class is not GeofenceExitEvent is dropped
                // without sending anything. Past this line the smart cast exposes the geofence
                // fields used below.
                event as? GeofenceExitEvent ?: return
                with(krakenV3Tracker.createEvent("geofence_exit", event)) {
                    snippets.add(krakenV3Tracker.appSnippet)
                    // The common snippets are the tracker's own properties, so every handler
                    // sharing this tracker attaches the same instances.
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // gpsTime is the event's millisecond timestamp formatted by DateHelper as an
                    // ISO 8601 string. geofenceType is passed unchanged, whereas the notification
                    // handler lowercases it.
                    snippets.add(
                            GeofenceDetailsSnippet(
                                    storeId = event.storeId,
                                    geofenceId = event.geofenceTrackingId,
                                    geofenceType = event.geofenceType,
                                    storePublisherId = event.storePublisherId,
                                    gpsTime = DateHelper.formatIso8601Nano(event.gpsTimeInMillis)
                            )
                    )

                    // The retry flag travels as a custom attribute on the event rather than inside
                    // a snippet.
                    putCustomAttribute("is_retry", event.retry)
                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }
}
