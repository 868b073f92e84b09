package com.taltatia.zenrorix.tracking.platforms.agof

import android.app.Activity
import android.content.Context
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.tracking.platforms.agof.event_handlers.BrochureStartEventHandler

/**
 * Measures only in flavors with AGOF and while the user has not opted out of it; the opt-out is
 * kept in the third-party settings.
 */
class AgofManagerImpl(
    context: Context,
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
    private val iolSessionWrapper: IOLSessionWrapper,
    trackingEventNotifier: TrackingEventNotifier
) : AgofManager {

    private val isEnabled: Boolean
        get() = applicationInfo.features.hasAgof && !appSettings.tracking.thirdParty.isAgofOptOut

    init {
        // brochure viewer screen enters are counted as page views
        trackingEventNotifier.eventObservable.subscribe(BrochureStartEventHandler(this)) { throwable ->
            Hipster.e(throwable, "Could not track to AGOF")
        }
    }

    override fun initIRLSession(activity: Activity) {
        if (isEnabled) {
            iolSessionWrapper.initSession(activity)
        }
    }

    override fun terminateIRLSession() {
        iolSessionWrapper.terminateSession()
    }

    override fun onActivityStart() {
        if (isEnabled) {
            iolSessionWrapper.startSession()
        }
    }

    override fun onActivityStop() {
        iolSessionWrapper.stopSession()
    }

    override fun trackPage(page: String) {
        if (isEnabled) {
            iolSessionWrapper.logViewEvent(page)
        }
    }

    override fun optIn() {
        appSettings.tracking.thirdParty.isAgofOptOut = false
    }

    override fun optOut() {
        appSettings.tracking.thirdParty.isAgofOptOut = true
        // a running session stops counting at once
        iolSessionWrapper.terminateSession()
    }
}
