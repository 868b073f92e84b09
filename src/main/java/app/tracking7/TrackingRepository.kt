package app.tracking7

import analytics.snippets.AppSnippet
import analytics.snippets.DeviceSnippet
import analytics.snippets.GeoOverrideSnippet
import analytics.snippets.GeoSnippet
import analytics.snippets.ScreenSnippet
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.UserSessionSnippet
import kraken.event.EventName
import kraken.event.KrakenEvent

/**
 * Event building and opt-in or app-start changes are synchronous, while the session, tracking and
 * info fetches suspend and need a coroutine.
 */
interface TrackingRepository {
    /**
     * Returns the user's current session.
     */
    suspend fun getUserSession(): UserSessionSnippet

    /**
     * Builds a tracking event from the event name and its tracking data.
     */
    fun buildEvent(
        eventName: EventName,
        trackingEvent: TrackingEvent,
    ): KrakenEvent

    /**
     * Tracks the given event.
     */
    suspend fun trackEvent(event: KrakenEvent)

    /**
     * Records an app start from the given source.
     */
    fun recordAppStart(appStartSource: String)

    /**
     * Resets the recorded app start.
     */
    fun resetAppStart()

    /**
     * Sets the tracking opt-in status.
     */
    fun setOptIn(isOptIn: Boolean)

    /**
     * Fetches geographical information.
     */
    suspend fun fetchGeoInfo(): GeoSnippet

    /**
     * Fetches device information.
     */
    suspend fun fetchDeviceInfo(): DeviceSnippet

    /**
     * Fetches geo override information.
     */
    suspend fun fetchGeoOverrideInfo(): GeoOverrideSnippet

    /**
     * Fetches screen information.
     */
    suspend fun fetchScreenInfo(): ScreenSnippet

    /**
     * Fetches application information.
     */
    suspend fun fetchAppInfo(): AppSnippet
}
