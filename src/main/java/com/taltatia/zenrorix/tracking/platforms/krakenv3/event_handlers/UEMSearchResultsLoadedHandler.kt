/*
 * Collects timestamps and context from a run of search-viewer, activity and deeplink events and
 * reports one "uem" Kraken event when search results or a search error arrive. DEEPLINK_RECEIVED
 * and ACTIVITY_CREATED set the app start source. SEARCH_VIEWER_CREATED and
 * SEARCH_VIEWER_PERFORM_SEARCH record the start times and the query. The results or error event
 * records its end time and triggers the log. All values live in mutable fields shared across
 * calls, so the start events must arrive before the end event for a duration to exist, and
 * resetValues is handed to the tracker to clear them after sending.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.events.SearchViewerPerformSearch
import com.taltatia.zenrorix.tracking.events.SearchViewerViewError
import com.taltatia.zenrorix.tracking.events.SearchViewerViewResults
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UEMSnippet

class UEMSearchResultsLoadedHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    /**
     * Source reported in the screen snippet; logEvent falls back to "Direct" while it is still
     * null.
     */
    private var appStartSource: String? = null
    /**
     * Wall-clock milliseconds from System.currentTimeMillis; the time fields are subtracted from
     * each other to build the reported duration.
     */
    private var searchViewerCreatedTime: Long? = null
    private var searchViewerPerformSearchTime: Long? = null
    private var searchViewerSuccessTime: Long? = null
    private var searchViewerErrorTime: Long? = null
    private var query: String? = null
    private var numberOfItems: Int? = null
    private var searchSource: String? = null
    private var searchReferrer: String? = null

    /**
     * Events outside this set are dropped by shouldHandle before the when in handleEvent is
     * reached.
     */
    private val acceptableEventTypes: Set<TrackingEventType> = setOf(
        TrackingEventType.SEARCH_VIEWER_CREATED,
        TrackingEventType.SEARCH_VIEWER_PERFORM_SEARCH,
        TrackingEventType.SEARCH_VIEWER_VIEW_RESULTS,
        TrackingEventType.SEARCH_VIEWER_VIEW_ERROR,
        TrackingEventType.ACTIVITY_CREATED,
        TrackingEventType.DEEPLINK_RECEIVED,
    )
    // Measured from viewer creation, or from the performed search when one is known.
    private fun getDuration(): Long? {
        // Without a creation time the result stays null even if a search time is known, so nothing
        // is sent. Example: created at 1000, searched at 1500 and results at 2300 gives 1300 here,
        // then 800 after the override below.
        var duration: Long? = null
        searchViewerCreatedTime?.let { searchViewerCreatedTime ->
            searchViewerSuccessTime?.also {
                duration = it - searchViewerCreatedTime
            }
        }
        // The performed-search start replaces the creation start only when a creation-based
        // duration already exists.
        duration?.apply {
            searchViewerPerformSearchTime?.let {
                searchViewerSuccessTime?.let {
                    duration = it - searchViewerPerformSearchTime!!
                }
            }
        }
        return duration
    }
    /**
     * Follows the same rule as getDuration but ends at the error time; for example, created at
     * 1000 and error at 1400 with no search gives 400.
     */
    private fun getDurationOfError(): Long? {
        var duration: Long? = null
        searchViewerCreatedTime?.let { searchViewerCreatedTime ->
            searchViewerErrorTime?.also {
                duration = it - searchViewerCreatedTime
            }
        }
        duration?.apply {
            searchViewerPerformSearchTime?.let {
                searchViewerErrorTime?.let {
                    duration = it - searchViewerPerformSearchTime!!
                }
            }
        }
        return duration
    }
    private fun logErrorEvent(event: TrackingEvent) {
        // Errors are reported with zero items and the failure flag set; nothing is sent when no
        // duration can be computed.
        getDurationOfError()?.also {
            logEvent(
                event,
                0,
                it,
                true,
            )
        }
    }
    /**
     * Builds one "uem" event from the screen snippet, the tracker's shared snippets and a
     * UEMSnippet for the search results screen, then adds the search context as custom attributes.
     */
    private fun logEvent(event: TrackingEvent, numberOfItems: Int, duration: Long, hasFailed: Boolean) {
        val krakenEvent = krakenV3Tracker.createEvent("uem", event)
        krakenEvent.snippets.add(ScreenSnippet(name = "brochure_viewer", source = appStartSource ?: "Direct"))
        krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
        krakenEvent.snippets.add(UEMSnippet("search_results_screen_loaded", duration, false, error = hasFailed))
        // The query, source and referrer attributes are added only when set, while number_of_items
        // is always present.
        query?.also {
            krakenEvent.putCustomAttribute("query", it)
        }
        searchSource?.also {
            krakenEvent.putCustomAttribute("search_source", it)
        }
        searchReferrer?.also {
            krakenEvent.putCustomAttribute("search_referrer", it)
        }
        krakenEvent.putCustomAttribute("number_of_items", numberOfItems)
        // resetValues is passed as the callback, so every collected field, appStartSource
        // included, stays set until the tracker invokes it; after that the screen source reads
        // "Direct" until a new start event arrives.
        krakenV3Tracker.sendEvent(krakenEvent, ::resetValues)
    }
    private fun logViewedEvent(event: TrackingEvent) {
        // Both a duration and an item count are needed; otherwise the results event is ignored
        // without sending anything.
        getDuration()?.also { duration ->
            numberOfItems?.also { numberOfItems ->
                logEvent(event, numberOfItems, duration, false)
            }
        }
    }
    private fun resetValues() {
        appStartSource = null
        searchViewerCreatedTime = null
        searchViewerPerformSearchTime = null
        searchViewerSuccessTime = null
        searchViewerErrorTime = null
        query = null
        numberOfItems = null
        searchSource = null
        searchReferrer = null
    }
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        // super.handleEvent runs for every event, before this type filter.
        if (!event.shouldHandle(acceptableEventTypes)) return
        when (event.type) {
            TrackingEventType.DEEPLINK_RECEIVED -> {
                // A deeplink always overwrites the start source, choosing the notification source
                // when the deeplink came from a notification.
                if (event is DeeplinkReceived) {
                    appStartSource = if (TrackingUtils.isDeeplinkLaunchedByNotification(event)) {
                        TrackingUtils.getNotificationSourceForDeeplinkEvent(event)
                    } else {
                        TrackingUtils.getDeeplinkSourceForDeeplinkEvent(event)
                    }
                }
            }

            TrackingEventType.ACTIVITY_CREATED -> {
                // Fills the source only when no deeplink has set one, so an earlier deeplink keeps
                // priority; shortcut launches get their own source, and anything else becomes
                // "Direct".
                if (appStartSource == null && event is ActivityCreated) {
                    appStartSource = if (TrackingUtils.isDeeplinkLaunchedByNotification(event)) {
                        TrackingUtils.getNotificationSourceForDeeplinkEvent(event)
                    } else if (TrackingUtils.isAppLaunchedByShortCut(event)) {
                        TrackingUtils.getAppStartSourceForShortCut(event)
                    } else {
                        "Direct"
                    }
                }
            }

            TrackingEventType.SEARCH_VIEWER_CREATED -> {
                searchViewerCreatedTime = System.currentTimeMillis()
            }

            TrackingEventType.SEARCH_VIEWER_PERFORM_SEARCH -> {
                query = (event as SearchViewerPerformSearch).query
                // Recorded on each search, so a later search replaces the start point used for the
                // duration.
                searchViewerPerformSearchTime = System.currentTimeMillis()
            }

            TrackingEventType.SEARCH_VIEWER_VIEW_RESULTS -> {
                (event as SearchViewerViewResults).apply {
                    // The qualified this is needed because the event has its own numberOfItems,
                    // which would otherwise shadow the handler field.
                    this@UEMSearchResultsLoadedHandler.numberOfItems = this.numberOfItems
                    searchSource = this.source
                    searchReferrer = this.referrer

                }
                // The end time must be set before logViewedEvent, which reads it to compute the
                // duration.
                searchViewerSuccessTime = System.currentTimeMillis()
                logViewedEvent(event)
            }

            TrackingEventType.SEARCH_VIEWER_VIEW_ERROR -> {
                // Set before logErrorEvent for the same reason; the error report always passes 0
                // items instead of any stored count.
                searchViewerErrorTime = System.currentTimeMillis()
                event.apply {
                    searchSource = (event as SearchViewerViewError).source
                    searchReferrer = event.referrer
                }

                logErrorEvent(event)
            }

            else -> { }
        }

    }
}
