/*
 * The handler keeps state between calls, so the order of the four event types matters. A fresh
 * start arms a pending flag, and deeplink and activity-created events fill in the source. Any
 * other event, which here is the resume, reports the start and clears both fields.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.adjust.AggregatedAdjustEvent

/**
 * Counts the app starts and reports each with where the app was started from: a deeplink, an app
 * shortcut or directly. The start is reported at the first resume after it, once the source is
 * known.
 */
class AdjustAppStartEventHandler(
    tracker: AdjustTracker,
    private val appSettings: AppSettings
) : AdjustEventHandler(
    tracker,
    TrackingEventType.APP_FRESH_START,
    TrackingEventType.DEEPLINK_RECEIVED,
    TrackingEventType.ACTIVITY_CREATED,
    TrackingEventType.ACTIVITY_RESUMED
) {

    /**
     * Set by APP_FRESH_START and cleared after reporting, so one fresh start produces at most one
     * AppStart event.
     */
    private var appStartPending = false
    /**
     * A deeplink always sets the source, even over an earlier one, while a shortcut only fills a
     * source that is still null.
     */
    private var appStartSource: String? = null

    override fun handleAdjustEvent(event: TrackingEvent) {
        when (event.type) {
            TrackingEventType.APP_FRESH_START -> appStartPending = true
            TrackingEventType.DEEPLINK_RECEIVED -> (event as? DeeplinkReceived)?.let {
                appStartSource = TrackingUtils.getDeeplinkSourceForDeeplinkEvent(it)
            }
            TrackingEventType.ACTIVITY_CREATED -> (event as? ActivityCreated)?.let {
                if (appStartSource == null && TrackingUtils.isAppLaunchedByShortCut(it)) {
                    appStartSource = TrackingUtils.getAppStartSourceForShortCut(it)
                }
            }
            else -> if (appStartPending) {
                // The counter is read from settings, incremented and written back before tagging,
                // so a stored 4 becomes 5 and is sent as "5".
                val thirdParty = appSettings.tracking.thirdParty
                thirdParty.adjustAppStartCount = thirdParty.adjustAppStartCount + 1
                tracker.tagEvent(
                    AggregatedAdjustEvent(
                        "AppStart",
                        mapOf(
                            "count" to thirdParty.adjustAppStartCount.toString(),
                            "Source" to (appStartSource ?: "Direct")
                        )
                    )
                )
                // With both fields reset, later resumes report nothing until the next fresh start,
                // and an old source cannot carry over into it.
                appStartPending = false
                appStartSource = null
            }
        }
    }
}
