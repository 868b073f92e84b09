/*
 * Forwards Android activity lifecycle callbacks to tracking, session, messaging and registration
 * collaborators. Create, pause and resume publish events through the notifier. Created AppCompat
 * activities get the screen tracking manager attached as a lifecycle observer, which is removed
 * again on destroy. Start and stop open and close the AGOF session and notify the AGOF manager,
 * and start also refreshes the GCM registration. Each override calls the adapter's superclass
 * method before its own work, except onActivityCreated, which calls it afterwards.
 */
package com.taltatia.common.tracking

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.session.SessionManager
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionDebugView
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue
import app.common.ActivityCallbacksAdapter
import com.taltatia.zenrorix.gcm.GcmManager
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.ActivityPaused
import com.taltatia.zenrorix.tracking.events.ActivityResumed
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.settings.AppSettings

@ApplicationScope
class TrackingActivityLifecycleCallbacks(
        private val trackingEventNotifier: TrackingEventNotifier,
        private val localyticsTracker: LocalyticsTracker,
        private val localyticsInAppMessageQueue: LocalyticsInAppMessageQueue,
        private val sessionManager: SessionManager,
        private val agofManager: AgofManager,
        private val gcmManager: GcmManager,
        private val screenTrackingManager: ScreenTrackingManager,
        private val appSettings: AppSettings): ActivityCallbacksAdapter() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The created event carries the activity's launching intent. Only AppCompatActivity
        // instances expose a lifecycle here, so other activities get no screen tracking observer.
        activity?.let { nonNullActivity ->
            trackingEventNotifier.notifyEvent(ActivityCreated(nonNullActivity.intent))
            // register the screen tracking observer on the activity lifecycle
            (activity as? AppCompatActivity)?.lifecycle?.addObserver(screenTrackingManager)
        }

        super.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing the observer mirrors its registration in onActivityCreated. For non-AppCompat
        // activities the cast yields null and nothing is removed.
        super.onActivityDestroyed(activity)

        // unregister the screen tracking observer from the activity lifecycle
        (activity as? AppCompatActivity)?.lifecycle?.removeObserver(screenTrackingManager)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)

        trackingEventNotifier.notifyEvent(ActivityPaused())
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)

        trackingEventNotifier.notifyEvent(ActivityResumed())
        // Each resume counts as user activity for the session manager.
        sessionManager.onUserActivity()
        localyticsTracker.setLocation()
        localyticsTracker.setCustomDimensions()
        // Polls the in-app message queue on every resume, after location and custom dimensions
        // have been refreshed.
        localyticsInAppMessageQueue.pollAndShow()
        // The debug impression view is added to the resumed activity only when the app settings
        // call for it.
        activity?.let { nonNullActivity ->
            ImpressionDebugView.createAndAddSharedIfNeeded(nonNullActivity, appSettings)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)

        // The IRL session is started with the activity itself, before the manager's start hook
        // runs.
        activity?.let {
            // This calls the method to initiate an IRL session by AGOF
            agofManager.initIRLSession(it)
        }

        agofManager.onActivityStart()
        // The GCM registration is refreshed every time an activity starts.
        gcmManager.updateGcmRegistration()
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)

        // This calls the method to terminate an IRL session by AGOF
        agofManager.terminateIRLSession()
        // Unlike initIRLSession, termination takes no activity argument, and it runs before the
        // stop hook.
        agofManager.onActivityStop()
    }
}
