package com.taltatia.zenrorix.tracking.platforms.kraken

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.external.HttpRequestTracker
import com.taltatia.zenrorix.tracking.uem.PerformanceEvent
import com.taltatia.zenrorix.tracking.uem.PerformanceTracker
import okhttp3.OkHttpClient

/**
 * The Kraken compound event tracker: performance events are posted as JSON to their own url, or to
 * the compound event url when they name none.
 */
@ApplicationScope
class KrakenTrackerImpl(
    trackingEventNotifier: TrackingEventNotifier,
    schedulersProvider: SchedulersProvider,
    okHttpClient: OkHttpClient,
    private val compoundEventUrl: String
) : HttpRequestTracker(), PerformanceTracker {

    init {
        // set before anything is posted, as HttpRequestTracker requires
        this.schedulersProvider = schedulersProvider
        this.httpClient = okHttpClient
    }

    override fun logPerformanceEvent(event: PerformanceEvent) {
        if (event is KrakenPerformanceEvent) {
            post(event.url.ifEmpty { compoundEventUrl }, event.payLoad)
        } else {
            Hipster.d("Not a Kraken performance event: %s", event.name)
        }
    }
}
