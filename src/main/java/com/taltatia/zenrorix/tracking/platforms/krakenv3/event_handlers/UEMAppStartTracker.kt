/*
 * Measures one app start and reports it as a single "uem" event through KrakenV3Tracker.
 * handleEvent filters incoming tracking events and, as the start goes on, stores timestamps,
 * durations, the start source and flags in mutable fields that persist between calls. A shelf
 * loaded from cache or API, a failed shelf load or a canceled start then calls logEvent. logEvent
 * checks the durations against limits, builds the snippets and custom attributes, sends the event
 * and resets the state. Because the state builds up across calls, the order matters:
 * APP_FRESH_START before SPLASH_CREATE marks a cold start, and SPLASH_CREATE must precede
 * SPLASH_SCREEN_FINISHED for a splash duration to exist.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.AppStarted
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.events.ShelfLoadedFromApi
import com.taltatia.zenrorix.tracking.events.ShelfLoadedFromCache
import com.taltatia.zenrorix.tracking.events.ShelfViewLoadEndedWithError
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UEMSnippet
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.tracking.screen.getScreenId
import com.taltatia.zenrorix.tracking.screen.getScreenName
import java.util.concurrent.TimeUnit

class UEMAppStartTracker(
    private val krakenV3Tracker: KrakenV3Tracker,
    private val screenTrackingManager: ScreenTrackingManager
) : TrackingEventHandler() {

    /**
     * Only these types get past the shouldHandle check in handleEvent; every other event returns
     * early.
     */
    private val acceptableEventTypes = setOf(
        TrackingEventType.APP_FRESH_START,
        TrackingEventType.SPLASH_CREATE,
        TrackingEventType.SPLASH_SCREEN_FINISHED,
        TrackingEventType.DEEPLINK_RECEIVED,
        TrackingEventType.ACTIVITY_CREATED,
        TrackingEventType.SHELF_LOADED_FROM_CACHE,
        TrackingEventType.SHELF_LOADED_FROM_API,
        TrackingEventType.SHELF_NOT_LOADED,
        TrackingEventType.ONBOARDING_FAVORITE_SCREEN_VIEW,
        TrackingEventType.APP_START_CANCELED
    )

    /**
     * Time of the last send; logEvent drops any report that comes within one second of it.
     * resetValues does not clear it.
     */
    private var previousEventTime: Long? = null
    /**
     * Stays null until APP_FRESH_START sets false or SPLASH_CREATE sets true; the report says
     * "warm" only for true, so null counts as cold.
     */
    private var warmStart: Boolean? = null
    private var appStartTimeDuration: Long? = null
    /**
     * Reference time for the shelf durations: the fresh start timestamp if there was one, else the
     * splash creation time.
     */
    private var shelfLoadingStartTimeMillis: Long? = null
    private var shelfLoadingDuration: Long? = null
    private var splashDuration: Long? = null
    private var brochuresSize: Int? = null
    private var appStartSource: String? = null
    private var fromCache: Boolean = false
    private var hasError: Boolean = false
    /**
     * Defaults to true; only APP_START_CANCELED sets it to false.
     */
    private var completed = true
    /**
     * resetValues does not clear it, so it keeps the last SPLASH_CREATE time across reports.
     */
    private var splashStartTimeMillis: Long? = null
    /**
     * Marks a missing duration: logEvent fills null durations with it, and its checks reject any
     * value at or below it.
     */
    private val invalidValue = -1L
    private val thresholdShelfLoading: Int = 10000
    /**
     * Both limits are in milliseconds and inclusive: an app start of 5000 passes, 5001 is dropped;
     * shelf loading likewise allows up to 10000.
     */
    private val thresholdAppStartTime: Int = 5000 //5 seconds

    private fun logEvent(event: TrackingEvent) {
        // drop a report that follows the previous one within a second
        previousEventTime?.apply {
            // Example: last send at 10,000 and now 10,600 gives 600 < 1000, so the state is
            // cleared and nothing is sent.
            if (System.currentTimeMillis() - this < TimeUnit.SECONDS.toMillis(1)) {
                resetValues()
                return
            }
        }
        // Filling the nulls with -1 makes the checks below reject a report that lacks any
        // duration. It also guarantees that the shelfLoadingDuration!! further down cannot throw.
        appStartTimeDuration = appStartTimeDuration ?: invalidValue
        splashDuration = splashDuration ?: invalidValue
        shelfLoadingDuration = shelfLoadingDuration ?: invalidValue

        // The app start duration must lie from 0 to 5000 ms. Zero passes, because the check only
        // rejects values at or below -1.
        appStartTimeDuration?.also { appStartDuration ->
            if (appStartDuration <= invalidValue || appStartDuration > thresholdAppStartTime) {
                resetValues()
                return
            }
        }
        // Splash duration has only a lower bound; no upper limit applies.
        splashDuration?.also { splashDuration ->
            if (splashDuration <= invalidValue) {
                resetValues()
                return
            }
        }
        shelfLoadingDuration?.also { shelfLoadingDuration ->
            if (shelfLoadingDuration <= invalidValue || shelfLoadingDuration > thresholdShelfLoading) {
                resetValues()
                return
            }
        }

        val krakenEvent = krakenV3Tracker.createEvent("uem", event)
        // adding snippets
        krakenEvent.snippets.apply {
            val screenName = screenTrackingManager.currentScreen.getScreenName()
            // Falls back to "Direct" when neither a deeplink nor ACTIVITY_CREATED supplied a
            // source.
            val screenSource = appStartSource ?: "Direct"
            val screenId = screenTrackingManager.currentScreen.getScreenId()

            add(ScreenSnippet(screenName, screenId, screenSource))
            add(krakenV3Tracker.appSnippet)
            add(krakenV3Tracker.geoSnippet)
            add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            add(krakenV3Tracker.deviceSnippet)

            add(
                UEMSnippet(
                    "app_start",
                    shelfLoadingDuration!!,
                    fromCache,
                    completed,
                    hasError
                )
            )
        }

        // adding custom attributes
        krakenEvent.putCustomAttribute("start_mode", if (warmStart == true) "warm" else "cold")
        // Sent as a string, while number_of_items is passed as an Int that defaults to 0 when no
        // size was recorded.
        krakenEvent.putCustomAttribute("app_create_duration", appStartTimeDuration.toString())
        krakenEvent.putCustomAttribute("number_of_items", brochuresSize ?: 0)
        krakenEvent.putCustomAttribute("splash_duration", splashDuration.toString())

        // resetValues is handed to sendEvent as a callback, so when the state clears depends on
        // KrakenV3Tracker. previousEventTime is set right after the call returns.
        krakenV3Tracker.sendEvent(krakenEvent, { resetValues() })
        previousEventTime = System.currentTimeMillis()
    }

    /**
     * Clears only the per-start fields; previousEventTime and splashStartTimeMillis survive.
     */
    private fun resetValues() {
        warmStart = null
        appStartTimeDuration = null
        shelfLoadingStartTimeMillis = null
        shelfLoadingDuration = null
        splashDuration = null
        brochuresSize = null
        appStartSource = null
        fromCache = false
        hasError = false
        completed = true
    }

    override fun handleEvent(event: TrackingEvent) {
        // The superclass sees every event, including those filtered out below.
        super.handleEvent(event)

        if (!event.shouldHandle(acceptableEventTypes)) {
            return
        }

        when (event.type) {
            TrackingEventType.APP_FRESH_START -> {
                warmStart = false
                // Hard cast: an APP_FRESH_START event that is not an AppStarted throws
                // ClassCastException.
                val appStartedEvent = event as AppStarted

                shelfLoadingStartTimeMillis = appStartedEvent.appStartTimeMillis
                shelfLoadingStartTimeMillis?.apply {
                    // Example: a start at 1,000 with now at 3,500 gives an app start duration of
                    // 2,500.
                    appStartTimeDuration = System.currentTimeMillis() - this
                }
            }
            TrackingEventType.SPLASH_CREATE -> {
                // Counts as warm only if no fresh start came before the splash since the last
                // reset.
                warmStart = warmStart ?: true
                splashStartTimeMillis = System.currentTimeMillis()
                shelfLoadingStartTimeMillis = shelfLoadingStartTimeMillis ?: splashStartTimeMillis
            }
            TrackingEventType.SPLASH_SCREEN_FINISHED -> {
                splashStartTimeMillis?.apply {
                    splashDuration = System.currentTimeMillis() - this
                }

                // Without a fresh start, the splash duration stands in for the app start duration.
                if (appStartTimeDuration == null) {
                    appStartTimeDuration = splashDuration
                }
            }
            // A deeplink always sets the source, while ACTIVITY_CREATED fills it only when it is
            // still null, so the deeplink source wins whichever event arrives first.
            TrackingEventType.DEEPLINK_RECEIVED -> {
                (event as? DeeplinkReceived)?.also { deeplinkEvent ->
                    appStartSource =
                        if (TrackingUtils.isDeeplinkLaunchedByNotification(deeplinkEvent)) TrackingUtils.getNotificationSourceForDeeplinkEvent(
                            deeplinkEvent
                        ) else {
                            TrackingUtils.getDeeplinkSourceForDeeplinkEvent(deeplinkEvent)
                        }
                }
            }
            TrackingEventType.ACTIVITY_CREATED -> {
                if (appStartSource == null) {
                    (event as? ActivityCreated)?.also { activityCreatedEvent ->
                        appStartSource =
                            if (TrackingUtils.isDeeplinkLaunchedByNotification(activityCreatedEvent))
                                TrackingUtils.getNotificationSourceForDeeplinkEvent(activityCreatedEvent)
                            else if (TrackingUtils.isAppLaunchedByShortCut(activityCreatedEvent))
                                TrackingUtils.getAppStartSourceForShortCut(activityCreatedEvent)
                            else
                                "Direct"
                    }

                }
            }
            TrackingEventType.SHELF_LOADED_FROM_CACHE -> {
                (event as ShelfLoadedFromCache).also { shelfLoadedFromCacheEvent ->
                    if (shelfLoadedFromCacheEvent.size > 0) {
                        brochuresSize = shelfLoadedFromCacheEvent.size
                        fromCache = true
                        shelfLoadingStartTimeMillis?.apply {
                            // Example: a reference time of 2,000 and an event created at 4,200
                            // give 2,200. With no reference time the duration stays null, becomes
                            // -1 and the report is dropped.
                            shelfLoadingDuration =
                                shelfLoadedFromCacheEvent.createTimeMillis - shelfLoadingStartTimeMillis!!
                        }
                        logEvent(event)
                    }
                }
            }
            TrackingEventType.SHELF_LOADED_FROM_API -> {
                (event as ShelfLoadedFromApi).also { shelfLoadedFromApiEvent ->
                    brochuresSize = shelfLoadedFromApiEvent.size
                    fromCache = false
                    shelfLoadingStartTimeMillis?.apply {
                        shelfLoadingDuration =
                            shelfLoadedFromApiEvent.createTimeMillis - shelfLoadingStartTimeMillis!!
                    }
                    logEvent(event)
                }
            }
            TrackingEventType.SHELF_NOT_LOADED -> {
                // The previous brochuresSize and fromCache values carry over into this error
                // report.
                hasError = true
                (shelfLoadingStartTimeMillis)?.apply {
                    shelfLoadingDuration =
                        (event as ShelfViewLoadEndedWithError).createTimeMillis - shelfLoadingStartTimeMillis!!
                }
                logEvent(event)
            }
            TrackingEventType.APP_START_CANCELED -> {
                completed = false
                splashStartTimeMillis?.apply {
                    splashDuration = System.currentTimeMillis() - this
                }

                if (appStartTimeDuration == null)
                    appStartTimeDuration = splashDuration

                // A canceled start reports the splash duration as the shelf duration, so it still
                // has to pass the 10000 ms shelf limit.
                shelfLoadingDuration = splashDuration
                logEvent(event)

            }
            // Onboarding discards the collected state without sending a report.
            TrackingEventType.ONBOARDING_FAVORITE_SCREEN_VIEW -> resetValues()
            else -> {}
        }
    }
}
