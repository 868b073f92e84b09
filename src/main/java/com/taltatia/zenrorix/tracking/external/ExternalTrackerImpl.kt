/*
 * Wires an HttpRequestTracker to the app's tracking event stream: it takes the injected scheduler
 * provider and HTTP client, then subscribes three handlers that each turn matching events into
 * outbound GET requests through this same tracker.
 */
package com.taltatia.zenrorix.tracking.external

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.utils.SystemWrapper
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.checkDuplicateEventHandlers
import okhttp3.OkHttpClient

@ApplicationScope
class ExternalTrackerImpl(
  trackingEventNotifier: TrackingEventNotifier,
  schedulersProvider: SchedulersProvider,
  systemWrapper: SystemWrapper,
  okHttpClient: OkHttpClient
) : HttpRequestTracker() {

  init {
    // Both inherited properties are set before registerHandlers runs, so a handler that receives
    // an event right after subscribing already finds them assigned.
    this.schedulersProvider = schedulersProvider
    this.httpClient = okHttpClient

    registerHandlers(trackingEventNotifier, systemWrapper)
  }

  private fun registerHandlers(trackingEventNotifier: TrackingEventNotifier, systemWrapper: SystemWrapper) {
    val eventHandlers = checkDuplicateEventHandlers(
      listOf(
        ShelfBannerClickedEventHandler(this),
        NativeDornetecExternalTrackerEngagementEventHandler(this),
        NativeDornetecExternalTrackerImpressionEventHandler(this)
      )
    )

    for (eventHandler in eventHandlers) {
      // Each handler gets its own subscription, with errorActionForTracking as the error callback.
      trackingEventNotifier.eventObservable.subscribe(
        eventHandler,
        errorActionForTracking
      )
    }
  }

}
