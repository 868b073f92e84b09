package com.taltatia.zenrorix.tracking.platforms.krakenv3

import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AppSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.DeviceSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.NetworkSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.TrackingSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSessionSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSnippet

/**
 * Tracking interface which allows creating and sending [KrakenEvent]s.
 */
interface KrakenV3Tracker {

    /**
     * To be called when user changes tracking preferences.
     */
    fun updateGeoConsent()

    /**
     * Creates a Kraken event instance for the provided event.
     *
     * To add optional data to the Kraken event, use [KrakenEvent]'s methods before tracking it.
     * No actual event tracking is performed by this method, for that see [KrakenV3Tracker.sendEvent].
     */
    fun createEvent(
            eventName: String,
            trackingEvent: TrackingEvent
    ): KrakenEvent

    /**
     * Tracks the KrakenEvent.
     *
     * Success and error callbacks are optional.
     */
    fun sendEvent(
            event: KrakenEvent,
            onSuccess: (() -> Unit)? = null,
            onError: (() -> Unit)? = null
    )

    /**
     * Snippet containing app-related data
     */
    val appSnippet: AppSnippet

    /**
     * Snippet containing geolocation-related data
     */
    val geoSnippet: GeoSnippet

    /**
     * Snippet containing device-related data
     */
    val deviceSnippet: DeviceSnippet

    /**
     * Snippet containing private (PII) user-related data
     */
    val PIIUserSessionSnippet: UserSessionSnippet

    /**
     * Snippet containing privacy-aware user-related data
     */
    val privacyAwareUserSessionSnippet: UserSessionSnippet

    /**
     * Snippet containing privacy-aware user-related data
     */
    val privacyAwareUserSnippet: UserSnippet

    /**
     * Returns a [GeoOverrideSnippet] with default values
     */
    val defaultGeoOverrideSnippet: GeoOverrideSnippet

    /**
     * Snippet of the screen shown now; its name is empty before the first screen
     */
    val screenSnippet: ScreenSnippet

    /**
     * Snippet of the network connection
     */
    val networkSnippet: NetworkSnippet

    /**
     * Returns a [TrackingSnippet] with default values
     */
    val defaultTrackingSnippet: TrackingSnippet
}
