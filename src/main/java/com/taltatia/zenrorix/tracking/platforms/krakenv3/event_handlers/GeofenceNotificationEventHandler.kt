/*
 * Turns a geofence notification into a KrakenV3 "geofence_notification" event and sends it through
 * the shared KrakenV3Tracker. Only events typed GEOFENCE_NOTIFICATION that are also
 * GeofenceNotificationEvent instances are sent. The event created by the tracker is the receiver
 * of the with block, which fills it with the tracker's common snippets and a geofence details
 * snippet carrying the notification content.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeofenceDetailsSnippet
import com.taltatia.shoppinglist.tracking.events.GeofenceNotificationEvent

class GeofenceNotificationEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.GEOFENCE_NOTIFICATION -> {
                // A matching type with a different class returns here, so nothing is sent for it.
                event as? GeofenceNotificationEvent ?: return
                with(krakenV3Tracker.createEvent("geofence_notification", event)) {
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    // This handler attaches the session variant of the privacy-aware user snippet,
                    // while the exit handler attaches privacyAwareUserSnippet.
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // geofenceType is lowercased with Kotlin's locale-invariant lowercase(), so
                    // "STORE" is sent as "store". The brochure and publisher IDs and the push text
                    // describe the notification that was shown.
                    snippets.add(
                        GeofenceDetailsSnippet(
                            storeId = event.storeId,
                            geofenceId = event.geofenceTrackingId,
                            geofenceType = event.geofenceType.lowercase(),
                            storePublisherId = event.storePublisherId,
                            notificationType = event.notificationType,
                            brochureIds = event.brochureIds,
                            publisherIds = event.publisherIds,
                            pushText = event.pushText,
                            gpsTime = DateHelper.formatIso8601Nano(event.gpsTimeInMillis)
                        )
                    )

                    // No retry attribute is added here, unlike the exit event.
                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }
}
