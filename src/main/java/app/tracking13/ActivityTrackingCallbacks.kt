/*
 * Hooks into activity lifecycle callbacks to refresh the session, send tracking events and observe
 * screen state. Creation and resume both update the session. Creation tracks the launching intent,
 * pause and resume each send one event, and lifecycle-aware activities get the state provider
 * added as an observer on creation and removed on destruction.
 */
package app.tracking13

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.common.ActivityCallbacksAdapter
import app.impression.ImpressionOverlayView
import marketing.MarketingTracker
import app.screen2.ApplicationStateProvider
import app.session.SessionManager
import app.settings.TrackingSettings
import app.tracking.events.ActionTrackingEvent
import app.tracking.events.ApplicationStateEvent
import app.tracking.events.ViewTrackingEvent
import app.tracking2.TrackingEventProcessor

@StabilityInferred(parameters = 0)
internal class ActivityTrackingCallbacks(
  private val trackingEventNotifier: TrackingEventProcessor,
  private val thirdPartyMarketingTracker: MarketingTracker,
  private val sessionManager: SessionManager,
  private val screenTrackingManager: ApplicationStateProvider,
  private val trackingSettings: TrackingSettings
) : ActivityCallbacksAdapter() {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    sessionManager.updateSession()

    val intent = activity.intent
    // The launching intent is passed into the state event.
    trackingEventNotifier.track(ApplicationStateEvent(intent))

    // Only LifecycleOwner activities have a lifecycle to observe. Others are skipped both here and
    // on destruction, which keeps add and remove paired.
    if (activity is LifecycleOwner) {
      activity.lifecycle.addObserver(screenTrackingManager)
    }
    super.onActivityCreated(activity, savedInstanceState)
  }

  override fun onActivityDestroyed(activity: Activity) {
    super.onActivityDestroyed(activity)

    if (activity is LifecycleOwner) {
      activity.lifecycle.removeObserver(screenTrackingManager)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    super.onActivityPaused(activity)
    trackingEventNotifier.track(ViewTrackingEvent())
  }

  override fun onActivityResumed(activity: Activity) {
    super.onActivityResumed(activity)
    sessionManager.updateSession()
    trackingEventNotifier.track(ActionTrackingEvent())
    thirdPartyMarketingTracker.onResume()
    // Runs on every resume, after the session update, the action event and the marketing tracker's
    // onResume.
    ImpressionOverlayView.attachTo(activity, trackingSettings)
  }
}
