/*
 * Sends one AppInstall event with the install referrer the first time an InstallReferrerRead
 * arrives, and uses the stored install flag to skip every event after that.
 */
package app.tracking.kraken

import app.install.referrer.InstallReferrerRead
import app.logging.Logger
import app.tracking4.InstallTracker
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

/**
 * Tracks [InstallReferrerRead] events.
 */
class AppInstallTracker(
  private val krakenV3Tracker: TrackingRepository,
  private val trackingPreferences: InstallTracker,
) : TrackingEventHandler() {

  override suspend fun handle(event: TrackingEvent) {
    if (trackingPreferences.isInstallTracked()) return

    if (event is InstallReferrerRead) {
      // A missing referrer is sent as an empty string.
      val referrer = event.referrer.orEmpty()
      // The flag is set before the event is built and sent, so if either call throws, the install
      // is not sent again on a later read.
      trackingPreferences.markAsInstallTracked()
      Logger.debug("Tracking install with referrer \"$referrer\"")
      val referrerEvent = krakenV3Tracker.buildEvent(EventName.AppInstall, event)
      referrerEvent.addCustomAttribute("referrer", referrer)
      krakenV3Tracker.trackEvent(referrerEvent)
    }
  }
}
