package com.taltatia.zenrorix.tracking.impressions

import android.annotation.SuppressLint
import androidx.work.ListenableWorker
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureImpression
import com.taltatia.network.connectivity.NetworkConfigurationProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Receives impressions and forwards those impressions to third party trackers that support impression tracking
 *
 */
class ThirdPartyImpressionTrackerImpl(trackingEventNotifier: TrackingEventNotifier, private val thirdPartyTrackingApi: ThirdPartyTrackingApi, private val networkConfigurationProvider: NetworkConfigurationProvider, private val schedulersProvider: SchedulersProvider, thirdPartyImpressionParser: ThirdPartyImpressionParser) : ThirdPartyImpressionTracker, Consumer<TrackingEvent> {

    companion object {

        /**
         * Time interval after which queued events are sent in groups
         */
        private const val BATCH_INTERVAL_IN_SECONDS = 20L

        /**
         * Retry the sending of batch events 3 times before dropping them.
         */
        private const val RETRIES_ON_ERROR = 3L
    }

    /**
     * Subject for all received impressions
     */
    val impressionsObservable: PublishSubject<ImpressionEvent> = PublishSubject.create<ImpressionEvent>()

    /**
     * Subject for third party events queued via [queueEvent]
     */
    val eventsObservable: PublishSubject<ThirdPartyTrackerEventWrapper> = PublishSubject.create<ThirdPartyTrackerEventWrapper>()

    /**
     *  List of third party track publisher listening for events, e.g. [ThirdPartyImpressionEventListener]
     */
    private val thirdPartyTrackers: List<ImpressionEventListener> = listOf(ThirdPartyImpressionEventListener(thirdPartyImpressionTracker = this, thirdPartyImpressionParser = thirdPartyImpressionParser))

    /**
     * Logs the connection state together with the error
     */
    private val onErrorHandler = Consumer<Throwable> { throwable ->
        Hipster.d("Connection state: " + if (networkConfigurationProvider.networkConfiguration.isConnected) "connected" else "disconnected")
        // Only the error is sent; the connection state is logged locally as context.
        Hipster.e(throwable, "Could not process impression with third party tracker!").send()
    }

    /**
     * Impression subscribers are registered before listening to tracking events, because a
     * PublishSubject drops items emitted while it has no subscriber.
     */
    init {
        // register all 3rd party impression trackers
        registerTrackers()

        // listen to tracking events for impressions
        trackingEventNotifier.eventObservable.subscribe(this, onErrorHandler)

        // register the http handler
        registerHttpHandler()

        // init publisher list
        thirdPartyImpressionParser.initPublisherList()
    }

    /**
     * Registers the http handler for events
     */
    @SuppressLint("CheckResult")
    private fun registerHttpHandler() {
        // Events are collected for 20 seconds and sent as one batch, so events queued at 0 s and
        // 15 s both go out at 20 s. The timer emits even when nothing was queued, and an empty
        // batch just completes without a request.
        eventsObservable
                .subscribeOn(schedulersProvider.io)
                .toFlowable(BackpressureStrategy.BUFFER)
                .buffer(BATCH_INTERVAL_IN_SECONDS, TimeUnit.SECONDS, schedulersProvider.io)
                .flatMap { events ->
                    Flowable.fromIterable(events)
                            .flatMapCompletable { (event, _, _) ->
                                Hipster.d("Sending $events")
                                // This `when` is used as an expression returning the Completable,
                                // so every HttpVerb needs a branch here.
                                when (event.verb) {
                                    HttpVerb.GET -> thirdPartyTrackingApi.getExternal(event.url)
                                    // POST requests carry an empty body even though the content
                                    // type is JSON.
                                    HttpVerb.POST -> thirdPartyTrackingApi.postExternal(event.url, "application/json", ByteArray(0))
                                }
                            }
                            .andThen(Flowable.just(ListenableWorker.Result.success()))
                            .retry(RETRIES_ON_ERROR)
                            .onErrorResumeNext { throwable: Throwable ->
                                Hipster.e(throwable, "Could not track to 3rd party tracker $events").send()
                                // Errors are turned into a value per batch, so one failed batch is
                                // logged and dropped without ending the subscription for later
                                // batches. A retry resubscribes to the whole batch, so every event
                                // in it is requested again, up to four attempts in total.
                                Flowable.just(ListenableWorker.Result.failure())
                            }
                }
                .subscribe({ /* results are ignored */
                }, { throwable ->  Hipster.e(throwable, "Could not track") })
    }

    /**
     * Registers all 3rd party trackers for impressions events, i.e. [thirdPartyTrackers]
     */
    @SuppressLint("CheckResult")
    private fun registerTrackers() {
        // Each impression goes to every listener in order. An exception thrown by a listener ends
        // this subscription, and later impressions are then no longer processed.
        impressionsObservable
                // run this part of the stream on io scheduler to don't block the calling thread
                .subscribeOn(schedulersProvider.io)
                .subscribe(
                        { thirdPartyTrackers.forEach { thirdPartyTracker -> thirdPartyTracker.onImpression(it) } },
                        { throwable -> Hipster.e(throwable, "Could not process impression").send() }
                )
    }

    /**
     * Queue an event for sending it to the 3rd party impression tracker. Queued events are sent in batches.
     */
    override fun queueEvent(event: ThirdPartyTrackerEvent, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        // The callbacks are stored in the wrapper alongside the event.
        Hipster.d("Queuing event $event")
        eventsObservable.onNext(ThirdPartyTrackerEventWrapper(event, onSuccess, onError))
    }

    /**
     * Receives a [TrackingEvent] and checks for impression events
     */
    override fun accept(t: TrackingEvent) {
        when (t.type) {
            // Events whose type matches but whose class does not are ignored.
            TrackingEventType.BROCHURE_IMPRESSION -> (t as? BrochureImpression)?.let {
                impressionsObservable.onNext(ImpressionEvent(
                        it.placement,
                        ImpressionObjectType.ImpressionType.BROCHURE,
                        it.brochureId.toString(),
                        it.publisherId
                ))
            }
            // Premium experience cards are reported as brochure impressions too.
            TrackingEventType.PREMIUM_EXPERIENCE_CARD_IMPRESSION -> (t as? PremiumExperienceBrochureImpression)?.let {
                impressionsObservable.onNext(ImpressionEvent(
                        it.placement,
                        ImpressionObjectType.ImpressionType.BROCHURE,
                        it.brochureId.toString(),
                        it.publisherId
                ))
            }
            else -> {
                /* do not handle other events */
            }
        }
    }

    /**
     * Wrapper class embedding a [ThirdPartyTrackerEvent] together with the callbacks
     */
    data class ThirdPartyTrackerEventWrapper(val event: ThirdPartyTrackerEvent, val onSuccess: (() -> Unit)?, val onError: (() -> Unit)?)
}
