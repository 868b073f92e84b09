/*
 * Sends a one-time app_install Kraken event that carries the install referrer. The check runs only
 * on the first ACTIVITY_RESUMED this instance sees. The install flag stored in TrackingPreferences
 * stops repeats across launches, and the in-memory flag stops repeats within one.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingPreferences
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker

class AppInstallTracker(
        private val krakenV3Tracker: KrakenV3Tracker,
        private val trackingPreferences: TrackingPreferences
) : TrackingEventHandler() {

    /**
     * Cleared on the first resume whether or not the event is sent, so later resumes skip the
     * preference lookup.
     */
    private var shouldTrackAppInstall = true

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        @Suppress("DEPRECATION")
        if (shouldTrackAppInstall && event.type == TrackingEventType.ACTIVITY_RESUMED) {
            shouldTrackAppInstall = false
            if (trackingPreferences.isInstallTracked) {
                return
            }

            val referrer = trackingPreferences.installReferrer
            // The referrer is read and the flag is stored before sending, so the event is not sent
            // again on a later launch even if this send fails; onSuccess stores the flag once
            // more.
            trackingPreferences.setInstallTracked()

            val krakenEvent = krakenV3Tracker.createEvent("app_install", event)
            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
            krakenEvent.putCustomAttribute("referrer", referrer)
            krakenV3Tracker.sendEvent(krakenEvent, onSuccess = trackingPreferences::setInstallTracked)
        }
    }
}
