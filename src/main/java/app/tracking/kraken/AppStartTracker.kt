/*
 * Sends AppStart events when the app returns to the foreground, filled from the link source, deep
 * link and start mode gathered from earlier events. Intent and application-state events fill the
 * cache, AppStartEvent marks a cold start, and AppInBackground stamps the time. AppInForeground
 * sends the event only if more than five seconds passed since that stamp, then clears the cache.
 * The last sent source and link are kept to ignore repeated intents, and a cache-manager callback
 * resets the state.
 */
package app.tracking.kraken

import analytics.snippets.AppStartDetailsSnippet
import app.logging.Logger
import app.lifecycle.AppInBackground
import app.lifecycle.AppInForeground
import app.tracking.events.ApplicationStateEvent
import app.settings.TrackingSettings
import app.tracking4.TrackingEventHandler
import app.tracking4.appStartSource
import app.tracking4.dataStringOrEmpty
import app.tracking4.refererSource
import app.tracking4.uriExtra
import app.tracking7.TrackingRepository
import app.events.IntentOpenedEvent
import com.taltatia.common.cache.CacheManager
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.utils.AppStartIdProvider
import datetime.Clock
import kraken.event.EventName
import tracking.AppStartEvent

/**
 * Kraken V3 [AppStart][EventName.AppStart] tracker.
 *
 * Some data is cached here until an [AppInForeground] is emitted, where it is added to the tracked
 * [AppStart][EventName.AppStart] event. An [AppInForeground] that follows an [AppInBackground] within 5 seconds
 * is not tracked (if the application loses focus for a short time).
 */
internal class AppStartTracker(
  cacheManager: CacheManager,
  private val krakenV3Tracker: TrackingRepository,
  private val appStartIdProvider: AppStartIdProvider,
  private val timeProvider: Clock,
  private val trackingSettings: TrackingSettings
) : TrackingEventHandler() {

  // <editor-fold desc="State cache">
  private var foregroundTimestamp: Long = 0L

  private var linkSource: String? = null
  private var deepLink: String? = null

  private var wasBackgrounded = false

  private var previousLinkSource: String? = null
  private var previousDeepLink: String? = null

  private var isWarmStart = true
  // </editor-fold>

  init {
    cacheManager.addListener {
      reset()
    }
  }

  override suspend fun handle(event: TrackingEvent) {
    when (event) {
      is AppStartEvent -> isWarmStart = false
      is IntentOpenedEvent -> {
        val referrerSource = event.refererSource
        // Compared with the source of the last start, so an intent repeating it neither overwrites
        // nor re-records it.
        if (referrerSource != previousLinkSource) {
          setLinkSource(referrerSource)
        }
        event.dataStringOrEmpty.also {
          if (it != previousDeepLink) {
            deepLink = it
            setLinkSource(referrerSource)
          }
        }
      }
      is ApplicationStateEvent -> {
        // An existing source is kept unless none is set yet or the intent carries the push-click
        // action, which always replaces it.
        if (linkSource == null || event.intent.action == "com.braze.action.BRAZE_PUSH_CLICKED") {
          setLinkSource(event.appStartSource)
        }
        if (deepLink == null) {
          deepLink = event.uriExtra
        }
      }

      is AppInBackground -> {
        if (!wasBackgrounded) {
          foregroundTimestamp = timeProvider.currentEpochMillis()
        }
      }
      is AppInForeground -> {
        Logger.debug("AppInForeground($wasBackgrounded)")
        if (wasBackgrounded) wasBackgrounded = false
        // Example: background at 10,000 ms and foreground at 13,000 gives 3,000, so nothing is
        // sent; foreground at 16,000 gives 6,000 and the event is sent. While the stamp is 0, as
        // after construction or reset, the first foreground is sent.
        if (timeProvider.currentEpochMillis() - foregroundTimestamp > 1000L * 5) {
          Logger.debug("AppInForeground($wasBackgrounded) 2")
          // With source WebUniversalLink the link goes into referrer and deeplink is null; any
          // other source sends the link as deeplink with no referrer, and no source at all is
          // reported as Direct.
          val snippet =
            AppStartDetailsSnippet(
              source = linkSource ?: "Direct",
              deeplink = deepLink.takeIf { linkSource != "WebUniversalLink" },
              startMode = if (isWarmStart) "warm" else "cold",
              referrer = linkSource
                .takeIf { it == "WebUniversalLink" }
                ?.let { deepLink },
            )
          
          appStartIdProvider.rotateAppStartId()
          val startEvent = krakenV3Tracker.buildEvent(EventName.AppStart, event)
          startEvent.snippets.add(snippet)
          krakenV3Tracker.trackEvent(startEvent)

          trackingSettings.lastAppStart = timeProvider.currentEpochMillis()
        }
        // Runs whether or not an event was sent: the next start counts as warm unless an
        // AppStartEvent arrives, and the current values become the ones used to filter repeated
        // intents.
        isWarmStart = true
        previousLinkSource = linkSource

        setLinkSource(null)
        previousDeepLink = deepLink
        deepLink = null
      }
    }
  }

  /**
   * Only non-null values are passed to recordAppStart; clearing to null records nothing.
   */
  private fun setLinkSource(value: String?) {
    if (value != null) {
      krakenV3Tracker.recordAppStart(value)
    }
    linkSource = value
  }

  /**
   * Forces a cold start: the zero stamp makes the next foreground send, and wasBackgrounded stops
   * background events from restamping until that foreground. The previous source and link are
   * kept.
   */
  fun reset() {
    wasBackgrounded = true
    isWarmStart = false

    setLinkSource(null)
    foregroundTimestamp = 0L
    deepLink = null
  }

  companion object
}
