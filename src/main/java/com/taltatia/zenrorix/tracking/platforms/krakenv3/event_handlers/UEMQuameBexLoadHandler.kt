/*
 * Measures how long the brochure viewer takes to load a brochure and reports it as a "uem" event
 * through the KrakenV3 tracker. handleEvent gathers state from tracking events. The start source
 * comes from a deeplink or activity creation, the viewer version and init source from init events,
 * the start time from viewer creation, and the brochure id, page count and source from the load
 * event. A success report goes out on BROCHURE_LOADED or on BROCHURE_VIEWED, depending on start
 * source and viewer version. An error report goes out on a load error. The callback passed to
 * sendEvent clears all stored fields.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType.*
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.BrochureLoaded
import com.taltatia.zenrorix.tracking.events.BrochureLoadingError
import com.taltatia.zenrorix.tracking.events.QuameBexInitSource
import com.taltatia.zenrorix.tracking.events.QuameBexInitStart
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UEMSnippet

class UEMQuameBexLoadHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    private val acceptableEventTypes = setOf(
        DEEPLINK_RECEIVED,
        ACTIVITY_CREATED,
        BROCHURE_VIEWER_CREATED,
        BROCHURE_LOADED,
        BROCHURE_VIEW_INIT_START,
        BROCHURE_VIEW_INIT_SOURCE,
        BROCHURE_NOT_LOADED,
        BROCHURE_VIEWED
    )

    private var appStartSource: String? = null
    /**
     * Set by BROCHURE_VIEW_INIT_START and compared as the exact string "2.0" to decide which event
     * triggers the success report.
     */
    private var quameBexVersion: String? = null
    private var quameBexCreatedTime: Long? = null
    private var brochureLoadErrorTime: Long? = null
    private var brochureLoadTime: Long? = null
    /**
     * pageCount and brochureId must both be set and not -1 before a successful load is reported.
     */
    private var pageCount: Int? = null
    private var brochureId: Long? = null
    private var sourceBrochureLoaded: String? = null
    private var initSource: String? = null

    private fun logErrorEvent(event: BrochureLoadingError) {
        // An error is sent even without timestamps, because the duration falls back to -1 when
        // either stamp is missing. For example, created at 2000 and failed at 2300 gives 300. The
        // brochure id comes from the error event itself and the item count is 0.
        logEvent(event, event.brochureId, 0, quameBexCreatedTime?.let { startTime ->
            brochureLoadErrorTime?.let { endTime ->
                endTime - startTime
            }
        } ?: -1, true)
    }

    private fun logEvent(event: TrackingEvent, brochure_id: Long, numberOfItems: Int, duration: Long, error: Boolean) {
        val krakenEvent = krakenV3Tracker.createEvent("uem", event).apply {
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
            snippets.add(UEMSnippet("brochure_viewer_loaded", duration, false, error = error))
            putCustomAttribute("number_of_items", numberOfItems)
            putCustomAttribute("brochure_id", brochure_id)
            // Version, brochure source and init source are attached only when known, so a missing
            // value omits the attribute instead of sending null.
            quameBexVersion?.let {
                putCustomAttribute("brochure_viewer_version", it)
            }
            sourceBrochureLoaded?.let {
                putCustomAttribute("brochure_source", it)
            }
            initSource?.let {
                putCustomAttribute("init_source", it)
            }
        }
        // The reset lives in this callback, so stored fields are cleared only when the tracker
        // invokes it.
        krakenV3Tracker.sendEvent(krakenEvent, {
            resetValues()
        })
    }

    private fun logViewedEvent(event: TrackingEvent) {
        // A missing creation or load stamp gives a duration of -1 instead of suppressing the
        // event.
        val duration = quameBexCreatedTime?.let { startTime ->
            brochureLoadTime?.let { endTime ->
                endTime - startTime
            }
        } ?: -1L
        val pb = brochureId
        val pc = pageCount
        // A null or -1 value for either the id or the page count is treated as unknown, and
        // nothing is sent.
        if (pb != null && pb != -1L && pc != null && pc != -1) {
            logEvent(event, pb, pc, duration, false)
        }
    }

    private fun resetValues() {
        appStartSource = null
        quameBexVersion = null
        quameBexCreatedTime = null
        brochureLoadErrorTime = null
        brochureLoadTime = null
        pageCount = null
        brochureId = null
        sourceBrochureLoaded = null
        initSource = null
    }

    override fun handleEvent(event: TrackingEvent) {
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
                        appStartSource = when {
                            TrackingUtils.isDeeplinkLaunchedByNotification(activityCreatedEvent) -> {
                                TrackingUtils.getNotificationSourceForDeeplinkEvent(activityCreatedEvent)
                            }
                            TrackingUtils.isAppLaunchedByShortCut(activityCreatedEvent) -> {
                                TrackingUtils.getAppStartSourceForShortCut(activityCreatedEvent)
                            }
                            else -> {
                                "Direct"
                            }
                        }
                    }
                }
            }
            BROCHURE_VIEWER_CREATED -> {
                quameBexCreatedTime = System.currentTimeMillis()
            }
            BROCHURE_LOADED -> {
                (event as BrochureLoaded).let { brochureLoadedEvent ->
                    pageCount = brochureLoadedEvent.pageCount
                    brochureId = brochureLoadedEvent.brochureId
                    sourceBrochureLoaded = brochureLoadedEvent.source
                    // On the immediate path this is the end stamp. On the other path
                    // BROCHURE_VIEWED overwrites it, so the duration runs until the brochure is
                    // viewed.
                    brochureLoadTime = System.currentTimeMillis()
                    // Non-Direct starts on viewer version "2.0" report here. Every other
                    // combination waits for BROCHURE_VIEWED, which checks the opposite condition,
                    // so one load takes only one of the two branches. A null source counts as not
                    // "Direct" here, although the screen snippet reports it as "Direct".
                    if ("Direct" != appStartSource && "2.0" == quameBexVersion) {
                        logViewedEvent(event)
                    }
                }
            }
            BROCHURE_NOT_LOADED -> {
                // The error stamp is taken just before logErrorEvent reads it.
                brochureLoadErrorTime = System.currentTimeMillis()
                logErrorEvent(event as BrochureLoadingError)
            }
            BROCHURE_VIEWED -> {
                // If the reset callback from a BROCHURE_LOADED report has already run, brochureId
                // is null here and logViewedEvent sends nothing.
                brochureLoadTime = System.currentTimeMillis()
                // Non-direct starts of viewer version 2.0 are already logged on BROCHURE_LOADED
                if ("Direct" == appStartSource || "2.0" != quameBexVersion) {
                    logViewedEvent(event)
                }
            }
            BROCHURE_VIEW_INIT_START -> {
                // Version and init source arrive separately and are read only when a report is
                // built.
                quameBexVersion = (event as QuameBexInitStart).quameBexVersion
            }
            BROCHURE_VIEW_INIT_SOURCE -> {
                initSource = (event as QuameBexInitSource).source
            }
            else -> {
            }
        }
    }

}
