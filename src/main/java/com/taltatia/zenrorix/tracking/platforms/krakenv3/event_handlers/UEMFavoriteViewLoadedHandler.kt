/*
 * Measures how long the favorites screen takes to load and reports it as a "uem" event through the
 * KrakenV3 tracker. handleEvent builds up state from a stream of tracking events. A deeplink or
 * activity creation fixes the start source, view creation stamps the start time, a fetch stores
 * the item count, and binding or a fetch error stamps the end time and triggers a report. Each
 * report carries screen, app, geo, session, device and UEM snippets. The callback handed to
 * sendEvent clears every stored field so the next measurement starts fresh.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType.*
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.events.FavoritesViewItemsFetched
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UEMSnippet

class UEMFavoriteViewLoadedHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    private val acceptableEventTypes = setOf(
        DEEPLINK_RECEIVED,
        ACTIVITY_CREATED,
        FAVORITES_VIEW_CREATED,
        FAVORITES_VIEW_FETCHED,
        FAVORITES_VIEW_BINDED,
        FAVORITES_VIEW_FETCH_ERROR
    )

    /**
     * Stays null until a deeplink or activity creation sets it; reports then fall back to
     * "Direct".
     */
    private var appStartSource: String? = null
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, used as the start of both the success
     * and the error duration.
     */
    private var favoriteViewCreatedTime: Long? = null
    private var favoriteLoadErrorTime: Long? = null
    private var favoriteViewLoadTime: Long? = null
    private var pageCount: Int? = null

    private fun logErrorEvent(event: TrackingEvent) {
        // Duration is error time minus creation time, so created at 1000 and failed at 1450 gives
        // 450 ms. If either stamp is missing the elvis returns and nothing is sent. Errors always
        // report 0 items.
        logEvent(event, 0, favoriteViewCreatedTime?.let { startTime ->
            favoriteLoadErrorTime?.let { endTime ->
                endTime - startTime
            }
        } ?: return, true)
    }

    private fun logEvent(event: TrackingEvent, numberOfItems: Int, duration: Long, error: Boolean) {
        krakenV3Tracker.createEvent("uem", event).apply {
            snippets.add(
                ScreenSnippet(
                    name = "brochure_viewer",
                    source = appStartSource ?: "Direct"
                )
            )
            snippets.add(krakenV3Tracker.appSnippet)
            snippets.add(krakenV3Tracker.geoSnippet)
            snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            snippets.add(krakenV3Tracker.deviceSnippet)
            // Carries the measured duration and the error flag that tells the two outcomes apart.
            snippets.add(UEMSnippet("favorite_screen_loaded", duration, false, error = error))
            putCustomAttribute("number_of_items", numberOfItems)
            // State is cleared in this callback rather than before sending, so fields are reset
            // only when the tracker invokes it.
            krakenV3Tracker.sendEvent(this, {
                resetValues()
            })
        }
    }

    private fun logViewedEvent(event: TrackingEvent) {
        // Needs both the creation and bind stamps. Without them no event is sent and the stored
        // state is kept.
        val duration = favoriteViewCreatedTime?.let { startTime ->
            favoriteViewLoadTime?.let { endTime ->
                endTime - startTime
            }
        } ?: return
        // A bind that arrives before any fetch result leaves pageCount null, so that load is not
        // reported.
        pageCount?.let { numberOfItems ->
            logEvent(event, numberOfItems, duration, false)
        }
    }

    private fun resetValues() {
        appStartSource = null
        favoriteViewCreatedTime = null
        favoriteLoadErrorTime = null
        favoriteViewLoadTime = null
        pageCount = null
    }

    override fun handleEvent(event: TrackingEvent) {
        // super runs for every event, including types this handler goes on to ignore.
        super.handleEvent(event)
        if (!event.shouldHandle(acceptableEventTypes)) {
            return
        }
        when (event.type) {
            DEEPLINK_RECEIVED -> {
                (event as? DeeplinkReceived)?.let { deeplinkEvent ->
                    appStartSource = if (TrackingUtils.isDeeplinkLaunchedByNotification(deeplinkEvent)) {
                        TrackingUtils.getNotificationSourceForDeeplinkEvent(deeplinkEvent)
                    } else {
                        TrackingUtils.getDeeplinkSourceForDeeplinkEvent(deeplinkEvent)
                    }
                }
            }
            ACTIVITY_CREATED -> {
                // A source set earlier by a deeplink takes precedence. Activity creation only
                // fills the source when nothing has set it yet.
                if (appStartSource == null) {
                    (event as? ActivityCreated)?.let { activityCreatedEvent ->
                        appStartSource = if (TrackingUtils.isDeeplinkLaunchedByNotification(activityCreatedEvent)) {
                            TrackingUtils.getNotificationSourceForDeeplinkEvent(activityCreatedEvent)
                        } else if (TrackingUtils.isAppLaunchedByShortCut(activityCreatedEvent)) {
                            TrackingUtils.getAppStartSourceForShortCut(activityCreatedEvent)
                        } else {
                            "Direct"
                        }
                    }
                }
            }
            FAVORITES_VIEW_CREATED -> {
                favoriteViewCreatedTime = System.currentTimeMillis()
            }
            // Only stores the count; the report waits for FAVORITES_VIEW_BINDED.
            FAVORITES_VIEW_FETCHED -> {
                (event as FavoritesViewItemsFetched).let { favoritesViewItemsFetched ->
                    pageCount = favoritesViewItemsFetched.numberOfItems
                }
            }
            FAVORITES_VIEW_FETCH_ERROR -> {
                favoriteLoadErrorTime = System.currentTimeMillis()
                logErrorEvent(event)
            }
            // Binding marks the end of a successful load, so the end stamp must be taken before
            // logViewedEvent computes the duration.
            FAVORITES_VIEW_BINDED -> {
                favoriteViewLoadTime = System.currentTimeMillis()
                logViewedEvent(event)
            }
            else -> {

            }
        }
    }

}
