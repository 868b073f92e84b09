/*
 * Collects Kraken analytics events from the app's tracking notifier, adds snippets to them and
 * uploads them in timed batches with retries. At construction, geo consent is evaluated, each
 * handler in the list is subscribed to the notifier, and a BatchScheduler is started. createEvent
 * builds an event, and sendEvent adds network, tracking, geo, screen and test snippets before
 * pushing an EventWrapper into a time-limited ReplaySubject. The BatchScheduler subscribes to that
 * subject, groups events per time window, splits each window into chunks, and serializes and posts
 * each chunk. It then runs success callbacks or requeues failed events until MAX_RETRIES is
 * reached.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.ListenableWorker

import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.data.serializer.json.JsonSerializerBuilder
import com.taltatia.zenrorix.api.kraken.KrakenApi
import com.taltatia.zenrorix.firebase.FirebaseWrapper
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingPreferences
import com.taltatia.zenrorix.tracking.checkDuplicateEventHandlers
import com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers.*
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.*
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.*
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImpl
import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase
import com.taltatia.network.connectivity.NetworkConfigurationProvider
import com.taltatia.network.isNetworkException
import com.taltatia.settings.AppSettings

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.ReplaySubject

import java.util.concurrent.TimeUnit

/**
 * Implements KrakenV3Tracker. context, trackingEventNotifier and trackingPreferences are only used
 * during construction to build and subscribe handlers. The snippet providers and use cases are
 * queried again on each snippet access, send or consent update.
 */
class KrakenV3TrackerImpl(
    context: Context,
    trackingEventNotifier: TrackingEventNotifier,
    trackingPreferences: TrackingPreferences,
    private val networkConfigurationProvider: NetworkConfigurationProvider,
    private val schedulersProvider: SchedulersProvider,
    private val krakenEventProvider: KrakenEventProvider,
    private val krakenApi: KrakenApi,
    private val appSnippetProvider: AppSnippetProvider,
    private val geoSnippetProvider: GeoSnippetProvider,
    private val defaultGeoOverrideSnippetProvider: DefaultGeoOverrideSnippetProvider,
    private val privacyAwareUserSessionSnippetProvider: SnippetProvider<UserSessionSnippet>,
    private val PIIUserSessionSnippetProvider: SnippetProvider<UserSessionSnippet>,
    private val privacyAwareUserSnippetProvider: PrivacyAwareUserSnippetProvider,
    private val defaultTrackingSnippetProvider: TrackingSnippetProvider,
    private val networkSnippetProvider: NetworkSnippetProvider,
    private val deviceSnippetProvider: DeviceSnippetProvider,
    private val testSnippetProvider: TestSnippetProvider,
    private val appSettings: AppSettings,
    private val screenTrackingManager: ScreenTrackingManager,
    val firebaseWrapper: FirebaseWrapper,
    private val installationManager: InstallationManager,
    private val instanceIdProvider: InstanceIdProvider,
    private val appStartIdProvider: AppStartIdProvider,
    private val hasLocationPermissionsUseCase: HasLocationPermissionsUseCase,
    private val getLocationModeUseCase: GetLocationModeUseCase,
    private val getLocationPermissionOptInState: GetLocationPermissionOptInStateUseCase
) : KrakenV3Tracker {

    // Holds the running scheduler so startBatchScheduler can interrupt the previous one before
    // replacing it. It is null only until init starts the first one.
    private var batchScheduler: BatchScheduler? = null
    // Queue shared by sendEvent, requeueEvent and the BatchScheduler. A time-based ReplaySubject
    // keeps items for 30 seconds, so a scheduler that subscribes later, for example after
    // startBatchScheduler is called again, also receives events emitted in the last 30 seconds.
    // Writes are wrapped in synchronized because Rx subjects expect onNext calls not to overlap.
    val eventsObservable: ReplaySubject<EventWrapper> = ReplaySubject.createWithTime(
        DEFAULT_TIMESPAN_TIME.toLong(),
        DEFAULT_TIMESPAN_TIMEUNIT,
        schedulersProvider.newThread
    )
    // Read once at construction. It selects the debug batch interval and size in init, and it
    // enables the event-name list passed to sendBatchEvent.
    val debugEnabled = appSettings.tracking.isKrakenDebugMode
    // Starts true and is recomputed by updateGeoConsent, both in init and on later calls.
    // sendEvent reads it to decide whether the geo snippet is stripped.
    private var shouldTrackGeoLocation = true
    // Error consumer for each handler subscription; under Rx rules an error ends that handler's
    // subscription. Network exceptions are ignored, while other errors are logged together with
    // the current connection state and then sent.
    private val onErrorHandler = Consumer<Throwable> { throwable ->
        if (throwable.isNetworkException()) {
            // network errors are suppressed with no additional action
        } else {
            val connectionStateString = if (networkConfigurationProvider.networkConfiguration.isConnected) {
                "connected"
            } else {
                "disconnected"
            }
            Hipster.d("Connection state: $connectionStateString")
            Hipster.e(throwable, "Could not track event to Kraken!").send()
        }
    }

    // Order matters here. The property initializers above run first, so onErrorHandler and
    // eventsObservable exist before handlers subscribe and the scheduler starts. Debug mode gives
    // 1-second windows with one event per request; otherwise windows are 30 seconds with up to 200
    // events per request.
    init {
        updateGeoConsent()
        registerHandlers(context, trackingPreferences, trackingEventNotifier)
        startBatchScheduler(
            if (debugEnabled) BATCH_INTERVAL_DEBUG else BATCH_INTERVAL_PRODUCTION,
            batchSize = if (debugEnabled) BATCH_SIZE_DEBUG else BATCH_SIZE_PRODUCTION
        )
    }

    // Keeps at most one screen snippet, the last one in the list. Snippets with an empty name are
    // dropped first, though a null name is kept. Earlier screen snippets are then removed until
    // one remains; for example, [Screen A from createEvent, Geo, Screen B] becomes [Geo, Screen
    // B]. If none remain, the current screen snippet is appended, or failing that the previous
    // one; if both are null, the event carries no screen snippet.
    private fun fixScreenSnippet(snippets: MutableList<Snippet>) {
        // make sure that we don't have empty screen snippets, we only allow one screen snippet and we always add the most recent screen
        snippets.removeAll { it is ScreenSnippet && it.name?.isEmpty() == true }
        while (snippets.count { it is ScreenSnippet } > 1) {
            snippets.remove(snippets.first { it is ScreenSnippet })
        }
        if (snippets.none { it is ScreenSnippet }) {
            val snippet = ScreenTrackingManagerImpl.currentScreenSnippet ?: ScreenTrackingManagerImpl.previousScreenSnippet
            if (snippet != null) {
                snippets.add(snippet)
            }
        }
    }

    // Builds the handler list, passing this tracker to each handler so it can create and send
    // events. Each entry returned by checkDuplicateEventHandlers is then subscribed to the
    // notifier's event stream.
    private fun registerHandlers(
        context: Context,
        trackingPreferences: TrackingPreferences,
        trackingEventNotifier: TrackingEventNotifier
    ) {
        val eventHandlers = checkDuplicateEventHandlers(
            listOf<TrackingEventHandler>(
                AppInstallTracker(this, trackingPreferences),
                DornetecImpressionHandler(this),
                AppStartEventHandler(
                    this,
                    context,
                    getLocationModeUseCase,
                    getLocationPermissionOptInState,
                    appStartIdProvider
                ),
                BasicUemEventHandler(this),
                BasicUiImpressionEventHandler(this),
                UiInteractionEventHandler(this),
                BlogArticleImpressionHandler(this),
                BlogWatcherSubscribeEventHandler(this),
                BlogWatcherUnsubscribeEventHandler(this),

                BrochureEngagementEventHandler(this, installationManager, screenTrackingManager),
                BrochureEnterEventHandler(this),
                BrochureExitEventHandler(this),
                BrochureImpressionEventHandler(this),
                BrochureVideoEnterTracker(this),
                BrochureVideoExitTracker(this),
                BrochureLinkoutsEventHandler(this),
                BrochurePageOverviewDismissedHandler(this),
                BrochurePageOverviewPageSelectedHandler(this),
                BrochurePageTracker(this),
                BrochureZoomTracker(this),
                CashbackOfferUiImpressionHandler(this),
                FavoriteActivatedEventHandler(this),
                FavoriteCarouselImpressionEventHandler(this),
                FavoriteOptInEventHandler(this),
                FavoriteOptInImpressionEventHandler(this),

                GdprConsentChangeEventHandler(this),
                GdprContinueEventHandler(this),
                GdprGeoConsentConfirmedEventHandler(this),
                GdprPersonalizeEventHandler(this),
                GdprRemarketingAllowEventHandler(this),
                GdprRemarketingDenyEventHandler(this),
                GdprSettingAllowEventHandler(this),
                GdprSettingDenyEventHandler(this),

                InterestsCancelClickEventHandler(this),
                InterestsConfirmationButtonClickEventHandler(this),
                InterestsImpressionEventHandler(this),
                LegacyOfferClippedEventHandler(this),
                LoyaltyCardAddEventHandler(this),
                LoyaltyCardRemoveEventHandler(this),

                OfferAddedToShoppingListEventHandler(this),
                OfferCheckedFromShoppingListEventHandler(this),
                OfferClickedEventHandler(this),
                OfferClickEventHandler(this),
                OfferClipEventHandler(this),
                OfferDeletedFromShoppingListEventHandler(this),
                OfferDetailsEnterEventHandler(this),
                OfferDetailsExitEventHandler(this),
                OfferGalleryPageScrolledEventHandler(this),
                OfferImpressionEventHandler(this),
                OfferLikeEventHandler(this),
                OfferLinkoutClickEventHandler(this),
                OfferShareEventHandler(this),
                OfferUnCheckedFromShoppingListEventHandler(this),
                OfferUnclipEventHandler(this),
                OfferUnlikedEventHandler(this),
                OnboardingCompletedEventHandler(this, context, getLocationModeUseCase, getLocationPermissionOptInState),
                GdprLocationOptInEventHandler(this),
                PremiumExperienceBrochureClickEventHandler(this),
                PremiumExperienceImpressionEventHandler(this),
                PremiumExperienceOfferClickEventHandler(this),
                PremiumExperienceScrollEventHandler(this),

                PrivacyEventHandler(this),
                PushNotificationOpenedEventHandler(this),
                ScreenEnterEventHandler(this),
                ScreenExitEventHandler(this),
                SearchEventHandler(this),
                SearchOfferScrollEventHandler(this),
                SearchResultsEventHandler(this),
                SessionStartEventHandler(this),
                ShoppingListCollapseItemClickEventHandler(this),
                ShoppingListDeleteOptionEventHandler(this),
                ShoppingListNotificationDisabledEventHandler(this),
                ShoppingListNotificationEnabledEventHandler(this),
                ShoppingListPublisherFilterClickEventHandler(this),
                ShoppingListStoreFinderClickEventHandler(this),
                ShoppingListTapOnSearchEventHandler(this),
                SubscriptionRegisterEventHandler(this),
                SubscriptionUnregisterEventHandler(this),
                DornetecEngagementHandler(this),
                TestParticipationChangeEventHandler(this),
                TooltipImpressionEventHandler(this),
                TrackingOptInEventHandler(this),
                TrackingOptOutEventHandler(this),
                UEMAppStartTracker(this, screenTrackingManager),
                UEMQuameBexLoadHandler(this),
                UEMFavoriteViewLoadedHandler(this),
                UEMSearchResultsLoadedHandler(this),
                UemDornetecLoadedHandler(this),

                AppnexusImpressionHandler(this),
                BlogArticleImpressionEventHandler(this),
                BlogArticleInteractionEventHandler(this),
                GdprGeoConsentEventHandler(this),
                GdprOnboardingUserInteractionEventHandler(this),
                GdprShelfContinueEventHandler(this),
                GdprShelfGeoConsentEventHandler(this),
                GdprShelfPersonalizeEventHandler(this),
                GdprShelfSettingAllowEventHandler(this),
                GdprShelfSettingDenyEventHandler(this),
                GeofenceEnterEventHandler(this),
                GeofenceExitEventHandler(this),
                GeofenceNotificationEventHandler(this),
                OnboardingLocationEventHandler(this),
                OnboardingManualLocationEventHandler(this),
                QuameBexOverflowMenuHandler(this),
                RateUsTileImpressionEventHandler(this),
                RateUsTileInteractionEventHandler(this),
                SeasonalShelfImpressionEventHandler(this),
                SeasonalShelfScrollEventHandler(this),
                ShelfLocationEventHandler(this),
                ThemedBackEventHandler(this, screenTrackingManager)
            )
        )

        // Each handler gets its own subscription, so an error in one handler ends only that
        // handler's subscription and leaves the others running.
        eventHandlers.forEach { eventHandler ->
            trackingEventNotifier.eventObservable.subscribe(eventHandler, onErrorHandler)
        }
    }

    companion object {
        private val DEFAULT_TIMESPAN_TIMEUNIT = TimeUnit.SECONDS

        /**
         * Retention time of the ReplaySubject, measured in DEFAULT_TIMESPAN_TIMEUNIT.
         */
        private const val DEFAULT_TIMESPAN_TIME = 30

        // outside Kraken debug mode up to 200 events are sent in one batch request
        private const val BATCH_SIZE_PRODUCTION = 200

        // outside Kraken debug mode a batch request is sent every 30 seconds
        private const val BATCH_INTERVAL_PRODUCTION = 30L

        // in Kraken debug mode a batch request is sent every second
        private const val BATCH_INTERVAL_DEBUG = 1L

        // in Kraken debug mode every event is sent on its own
        private const val BATCH_SIZE_DEBUG = 1

        /**
         * Retry limit checked in the BatchScheduler. An event whose retries counter is below 10 is
         * requeued after a failed batch, so it is posted at most 11 times before its onError
         * callback runs.
         */
        const val MAX_RETRIES = 10

        /**
         * Shared by all instances. The type adapter factory controls how each KrakenEvent is
         * written when a BatchEvent is serialized.
         */
        val jsonSerializer: JsonSerializer = JsonSerializerBuilder()
            .withTypeAdapterFactory(KrakenEventTypeAdapterFactory)
            .create()
    }

    // Called from the BatchScheduler after a failed batch. It pushes back a copy with retries
    // increased by one, keeping the callbacks, so the event joins a later window.
    fun requeueEvent(eventWrapper: EventWrapper) {
        synchronized(eventsObservable) {
            eventsObservable.onNext(eventWrapper.copy(retries = eventWrapper.retries + 1))
        }
    }

    // Takes a fresh event from krakenEventProvider by name and puts the screen snippet captured
    // with the tracking event first in its list. fixScreenSnippet later drops it if a newer screen
    // snippet is added after it.
    override fun createEvent(eventName: String, trackingEvent: TrackingEvent): KrakenEvent {
        val krakenEvent = krakenEventProvider.getKrakenEvent(eventName)
        // HINT: as current screen snippet in the underlying TrackingEvent is captured when the event is happening and not when it is send to Kraken we treat it as separate snippet which is always filled as first snippet and then overruled by fixScreenSnippet() method to the latest screen snippet
        trackingEvent.screenSnippet?.let { screenSnippet -> krakenEvent.snippets.add(screenSnippet) }
        return krakenEvent
    }

    // The snippet properties are getters, so each access asks its provider again rather than
    // caching a value.
    override val appSnippet get() = appSnippetProvider.snippet

    override val defaultGeoOverrideSnippet get() = defaultGeoOverrideSnippetProvider.snippet

    override val defaultTrackingSnippet get() = defaultTrackingSnippetProvider.snippet

    override val deviceSnippet get() = deviceSnippetProvider.snippet

    override val geoSnippet get() = geoSnippetProvider.snippet

    override val PIIUserSessionSnippet get() = PIIUserSessionSnippetProvider.snippet

    override val privacyAwareUserSessionSnippet get() = privacyAwareUserSessionSnippetProvider.snippet

    override val privacyAwareUserSnippet get() = privacyAwareUserSnippetProvider.snippet

    // Falls back to a snippet with an empty name when no screen is current; fixScreenSnippet
    // removes such snippets before an event is queued.
    override val screenSnippet: ScreenSnippet
        get() = ScreenTrackingManagerImpl.currentScreenSnippet ?: ScreenSnippet(name = "", uuid = null, source = null, sourceUuid = null)

    override val networkSnippet get() = networkSnippetProvider.snippet

    @SuppressLint("CheckResult")
    override fun sendEvent(event: KrakenEvent, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        // Adds snippets to the event and queues it; nothing is sent over the network here. The
        // instance id is set first, and then the network snippet is always appended.
        instanceIdProvider.setInstanceId(event)
        // add mandatory network snippet
        event.snippets.add(networkSnippetProvider.snippet)
        // The tracking snippet is only appended when the user has opted out. The geo removal that
        // follows deletes the first snippet equal to the provider's current geo snippet.
        if (appSettings.tracking.isTrackingOptOut) {
            // add tracking snippet only when opted out
            event.snippets.add(defaultTrackingSnippetProvider.snippet)
        }
        // remove GEO snippet if we are not to track it
        if (!shouldTrackGeoLocation) event.snippets.remove(geoSnippet)

        // fix screen snippet issues: attach newest or remove duplicates
        fixScreenSnippet(event.snippets)

        // if we participate in a test send the corresponding snippet
        val testSnippet = testSnippetProvider.snippet
        // The test snippet is appended only when at least one experiment is active.
        if (testSnippet.experiments.isNotEmpty()) {
            event.snippets.add(testSnippet)
        }

        // Serialized with requeueEvent on the same lock. The wrapper carries the callbacks that
        // the BatchScheduler runs after delivery or after final failure.
        synchronized(eventsObservable) {
            eventsObservable.onNext(
                EventWrapper(event, onSuccess, onError)
            )
        }

        // Logged once per sendEvent call, after queuing and regardless of whether the event is
        // later delivered.
        firebaseWrapper.logCustomEvent("kraken_event_created", mapOf("name" to event.eventName))
    }

    // Replaces any running scheduler: the old subscription is disposed before the new one is
    // created and started, so only one scheduler drains the subject at a time. The defaults are
    // the production values.
    fun startBatchScheduler(
        timespan: Long = BATCH_INTERVAL_PRODUCTION,
        timeUnit: TimeUnit = DEFAULT_TIMESPAN_TIMEUNIT,
        batchSize: Int = BATCH_SIZE_PRODUCTION
    ) {
        batchScheduler?.interrupt()
        batchScheduler = BatchScheduler(timespan, timeUnit, batchSize, eventsObservable, krakenApi, schedulersProvider)
            .also {
                it.start()
            }
    }

    @SuppressLint("CheckResult")
    override fun updateGeoConsent() {
        val trackGeoConsent = appSettings.tracking.hasLocationTrackingPermission
        val hasPermission = hasLocationPermissionsUseCase.run()
        // The result is false only when location permission is granted but tracking consent is
        // missing. No permission gives true, and permission with consent also gives true.
        shouldTrackGeoLocation = !hasPermission || trackGeoConsent
    }

    // An inner class, so it can use the outer firebaseWrapper, debugEnabled, jsonSerializer and
    // requeueEvent. Its eventsObservable parameter shadows the outer property; startBatchScheduler
    // passes in the outer subject.
    inner class BatchScheduler(
        timespan: Long,
        timeUnit: TimeUnit,
        batchSize: Int,
        eventsObservable: Observable<EventWrapper>,
        krakenApi: KrakenApi,
        schedulersProvider: SchedulersProvider
    ) {

        /**
         * Set by start and disposed by interrupt; it stays null until start runs.
         */
        private var disposable: Disposable? = null

        /**
         * The pipeline does nothing until start subscribes. Events are buffered into one list per
         * timespan on the io scheduler, empty windows are dropped, and each window is split into
         * chunks of batchSize. For example, 450 events in one 30-second window with a size of 200
         * give batches of 200, 200 and 50. The inner flatMap delays errors, so one failed batch
         * does not cancel the others in the same window.
         */
        private val eventsTrackingObservable: Flowable<ListenableWorker.Result> = eventsObservable
            .subscribeOn(schedulersProvider.io)
            .toFlowable(BackpressureStrategy.BUFFER)
            .buffer(timespan, timeUnit, schedulersProvider.io)
            .filter { list -> list.size > 0 }
            .flatMap { events ->
                Flowable.fromIterable(events.chunked(batchSize))
                    .onBackpressureBuffer()
                    .flatMap({ eventsBatch ->
                        firebaseWrapper.logCustomEvent("kraken_batch_created", mapOf("eventCount" to eventsBatch.size))
                        // Only the KrakenEvent objects are serialized; the callbacks and retry
                        // counts stay in the wrappers.
                        val serializedBatch = jsonSerializer.toJson(
                            BatchEvent(
                                events = eventsBatch.map { it.event }
                            )
                        )
                        // In debug mode a comma-joined list of event names, such as "a,b" for two
                        // events, is passed to the API; otherwise the value is null.
                        val debugEventsBatchNames = if (debugEnabled) eventsBatch.map { it.event.eventName }.joinToString(",") else null
                        // The success result is emitted only after the send completes.
                        // doOnComplete then logs the batch and runs every onSuccess callback in
                        // it.
                        krakenApi.sendBatchEvent(serializedBatch, debugEventsBatchNames)
                            .andThen(Flowable.just(ListenableWorker.Result.success()))
                            .doOnComplete {
                                firebaseWrapper.logCustomEvent("kraken_batch_sent", mapOf("eventCount" to eventsBatch.size))
                                eventsBatch.forEach { eventWrapper ->
                                    firebaseWrapper.logCustomEvent("kraken_event_sent", mapOf("name" to eventWrapper.event.eventName, "retries" to eventWrapper.retries))
                                    eventWrapper.onSuccess?.invoke()
                                }
                            }
                            .doOnError { exception ->
                                firebaseWrapper.logCustomEvent("kraken_batch_undelivered", mapOf("eventCount" to eventsBatch.size))
                                // After a failed batch, each event below MAX_RETRIES is requeued
                                // with one more retry, and an event already at the limit is logged
                                // as undelivered before its onError callback runs. For example, an
                                // event with retries 9 is requeued as 10, and a failure at 10 ends
                                // it.
                                eventsBatch.forEach { eventWrapper ->
                                    if (eventWrapper.retries < MAX_RETRIES) {
                                        requeueEvent(eventWrapper)
                                    } else {
                                        firebaseWrapper.logCustomEvent("kraken_event_undelivered", mapOf("name" to eventWrapper.event.eventName, "retries" to eventWrapper.retries))
                                        eventWrapper.onError?.invoke()
                                    }
                                }
                            }
                    }, true)
                    .onErrorResumeNext { throwable: Throwable ->
                        if (!throwable.isNetworkException()) {
                            // Only non-network errors are logged, but both kinds resume with a
                            // failure result for the window.
                            Hipster.e("Could not batch track ${events.size} kraken events: $throwable").send()
                        }
                        Flowable.just(ListenableWorker.Result.failure()) // the stream continues after a failed batch
                    }
            }

        /**
         * Disposing ends this scheduler's subscription to the subject; startBatchScheduler calls
         * this before starting a replacement.
         */
        fun interrupt() {
            Hipster.d("Stopping batch scheduler")
            disposable?.dispose()
        }

        /**
         * Subscribes the pipeline and ignores the emitted results, because the callbacks already
         * run inside it. When restarting, interrupt must be called first, since only the newest
         * disposable is kept.
         */
        fun start() {
            Hipster.d("Starting batch scheduler")
            disposable = eventsTrackingObservable.subscribe(
                { },
                { throwable -> Hipster.e(throwable, "Could not track") },
                { Hipster.d("Stopped tracking") }
            )
        }
    }

    // Queue item that pairs an event with its optional callbacks and the number of times it has
    // been requeued. The copy made in requeueEvent keeps everything except the counter.
    data class EventWrapper(
        val event: KrakenEvent,
        val onSuccess: (() -> Unit)? = null,
        val onError: (() -> Unit)? = null,
        val retries: Int = 0
    )
}
