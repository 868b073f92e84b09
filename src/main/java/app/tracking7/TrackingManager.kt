/*
 * Builds Kraken events, fills in whatever context snippets they lack and hands them to a
 * dispatcher on a coroutine scope. Construction wires everything up. The registry's error callback
 * is set first. One list of handlers is added to the handler registry, which is then started. A
 * second list subscribes straight to the event bus. Every handler gets `this`, so it calls back
 * into buildEvent and trackEvent. Shared state is the opt-in flag plus two trackers that
 * resetAppStart clears, and registry errors go to logTrackingError.
 */
package app.tracking7

import settings.AppSettings
import app.firebase.FirebaseAnalyticsWrapper
import analytics.snippets.*
import android.annotation.SuppressLint
import app.favorites2.BrochureFavoriteChecker
import app.language4.ApplicationInfo
import app.language4.ApplicationStateProvider
import app.network.isNetworkException
import app.network2.NetworkConfigSource
import app.state.loaders.*
import app.tracking.EventBus
import app.tracking.EventSubscriber
import app.tracking.kraken.*
import app.tracking10.EngagementTracker
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking4.InstallTracker
import app.tracking4.TrackingEventBus
import app.tracking4.TrackingEventHandler
import app.tracking4.requireUniqueHandlerTypes
import com.taltatia.common.cache.CacheManager
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.dispatcher.KrakenDispatcher
import com.taltatia.tracking.kraken.snippets.UserSessionSnippet
import com.taltatia.tracking.kraken.utils.AppStartIdProvider
import datetime.Clock
import app.shelf.sorting.GetShelfSortingUseCase
import kraken.event.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger

/**
 * Parameters without val, such as trackingPreferences, trackingEventBus, cacheManager,
 * appStartIdProvider and getShelfSortingUseCase, are used only while the object is being built and
 * are not kept as fields.
 */
internal class TrackingManager constructor(
    trackingPreferences: InstallTracker,
    trackingEventBus: EventBus,
    cacheManager: CacheManager,
    private val networkConfigurationProvider: NetworkConfigSource,
    private val krakenEventProvider: EventFactory,
    private val appSnippetProvider: AppSettingsStateLoader,
    private val geoSnippetProvider: CurrentLocationStateLoader,
    private val defaultGeoOverrideSnippetProvider: LastLocationStateLoader,
    private val userSessionSnippetProvider: RemoteConfig,
    private val defaultTrackingSnippetProvider: DefaultTrackingStateLoader,
    private val networkSnippetProvider: NetworkStateLoader,
    private val deviceSnippetProvider: DeviceStateLoader,
    private val testSnippetProvider: TestStateLoader,
    private val permissionsSettingSnippetProvider: PermissionStateLoader,
    private val appSettings: AppSettings,
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
    private val instanceIdProvider: EngagementTracker,
    appStartIdProvider: AppStartIdProvider,
    private val applicationInfo: ApplicationInfo,
    private val dispatcher: KrakenDispatcher,
    private val timeProvider: Clock,
    private val applicationStateProvider: ApplicationStateProvider,
    private val coroutineScope: CoroutineScope,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
    private val isBrochureAcknowledgedUseCase: BrochureFavoriteChecker,
    private val trackingHandlerRegistry: TrackingEventBus<TrackingEventHandler>,
    getShelfSortingUseCase: GetShelfSortingUseCase
): TrackingRepository {

    // Starts as true. While it is false, every trackEvent call also attaches the default tracking
    // snippet. A change applies only to events tracked afterwards.
    private var isOptedIn: Boolean = true
    // Kept as a field, not only in the handler list, so resetAppStart can reset the same instance
    // the registry uses. Kotlin runs property initializers and init blocks in textual order, so
    // this exists before registerHandlers reads it.
    private val appStartTracker = AppStartTracker(
        cacheManager = cacheManager,
        krakenV3Tracker = this,
        appStartIdProvider = appStartIdProvider,
        timeProvider= timeProvider,
        trackingSettings = appSettings.tracking
    )
    // Same pattern as appStartTracker: it is registered as a handler and is also reset by
    // resetAppStart.
    private val shelfSortingTracker = BrochureEngagementTracker(
        krakenV3Tracker = this,
        deviceType = applicationInfo.deviceType,
        isInternalTrackingEnabledUseCase = isInternalTrackingEnabledUseCase,
        getShelfSortingUseCase = getShelfSortingUseCase
    )

    // Declared above the init block on purpose. Initializers run in source order, so if this came
    // after init, setErrorHandler would receive a field that is not yet assigned.
    private val onTrackingError = { error: Throwable -> logTrackingError(error) }

    init {
        // The error handler is installed before any handler is added or the registry is started,
        // so failures from the first events are already routed to logging.
        trackingHandlerRegistry.setErrorHandler(onTrackingError)
        registerHandlers(trackingPreferences, trackingEventBus)
    }

    // Takes the application state at the moment of the call, not the state stored on a tracking
    // event.
    override suspend fun fetchScreenInfo(): ScreenSnippet =
        applicationStateProvider.applicationState.toScreenSnippet()

    override suspend fun fetchAppInfo(): AppSnippet = appSnippetProvider.load()

    override fun setOptIn(isOptIn: Boolean) {
        isOptedIn = isOptIn
    }

    override suspend fun fetchDeviceInfo(): DeviceSnippet = deviceSnippetProvider.load()

    override suspend fun fetchGeoInfo(): GeoSnippet = geoSnippetProvider.load()

    // Only stores the source on the user-session loader. It reaches events later, through the
    // user-session snippet that trackEvent loads.
    override fun recordAppStart(appStartSource: String) {
        userSessionSnippetProvider.setAppStartSource(appStartSource)
    }

    override fun buildEvent(
        eventName: EventName,
        trackingEvent: TrackingEvent
    ): KrakenEvent {
        val krakenEvent = krakenEventProvider.createEvent(eventName)
        // Notification events get no screen snippet here. Other events take it from the state
        // captured in trackingEvent, so it shows where the user was when the event happened.
        if (eventName.isNotNotificationType) {
            val screenSnippet = trackingEvent.applicationState.toScreenSnippet()
            krakenEvent.snippets.add(screenSnippet)
        }
        return krakenEvent
    }

    override suspend fun fetchGeoOverrideInfo(): GeoOverrideSnippet = defaultGeoOverrideSnippetProvider.load()

    // Drops screen snippets with an empty name, keeps only the last screen snippet
    // and adds the current screen when none is left (except for notification events).
    private fun ensureNotificationEvent(snippets: MutableList<EventSnippet>, eventName: String) {
        // For a snippet that is not a ScreenSnippet, name is null, the elvis gives false and the
        // snippet is kept. Only screen snippets whose name is an empty string are removed.
        snippets.removeAll { snippet ->
            val name = (snippet as? ScreenSnippet)?.name
            name?.isEmpty() ?: false
        }

        // Removes the earliest screen snippet each time, so the most recently added one survives.
        // Example: [App, Screen("home"), Screen("detail")] becomes [App, Screen("detail")].
        while (snippets.count { it is ScreenSnippet } > 1) {
            val firstScreenSnippet = snippets.indexOfFirst { it is ScreenSnippet }
            snippets.removeAt(firstScreenSnippet)
        }

        val hasScreenSnippet = snippets.any { it is ScreenSnippet }
        // Works on the event's name as a String, because KrakenEvent exposes it that way. Its two
        // names must stay in step with the EventName check in isNotNotificationType.
        if (hasScreenSnippet.not() && eventName.isNotNotificationName) {
            val screenSnippet = applicationStateProvider.applicationState.toScreenSnippet()
            snippets.add(screenSnippet)
        }
    }

    private val EventName.isNotNotificationType: Boolean
        get() = this != EventName.NotificationOpened && this != EventName.NotificationReceived

    private val String.isNotNotificationName: Boolean
        get() = this != "notification_opened" && this != "notification_received"

    // Network exceptions are dropped silently. Any other error logs the current connectivity, then
    // the error itself, so the log shows whether the device was offline when tracking failed.
    private fun logTrackingError(throwable: Throwable) {
        if (!throwable.isNetworkException) {
            val connectivityState =
                if (networkConfigurationProvider.configuration.isConnected) "connected" else "disconnected"
            Logger.debug("Connection state: $connectivityState")
            Logger.error(throwable, "Could not track event to Kraken!").log()
        }
    }

    private fun registerHandlers(
        trackingPreferences: InstallTracker,
        trackingEventBus: EventBus,
    ) {
        // These handlers go through the registry, which calls onTrackingError on failure. The list
        // passes through requireUniqueHandlerTypes before each handler is added.
        listOf<TrackingEventHandler>(
            AppInstallTracker(this, trackingPreferences = trackingPreferences),
            appStartTracker,
            UiImpressionHandler(this),
            UiInteractionTracker(this),
            BlogCarouselImpressionHandler(this, appSettings = appSettings),
            shelfSortingTracker,
            BrochureViewUpdateTracker(this, timeProvider = timeProvider),
            BrochureExitTracker(this),
            CatalogImpressionTracker(
                krakenV3Tracker = this,
                isInternalTrackingEnabledUseCase = isInternalTrackingEnabledUseCase,
                isBrochureAcknowledgedUseCase = isBrochureAcknowledgedUseCase
            ),
            BrochureLinkoutClickTracker(this),
            BrochureCloseTracker(this),
            BrochurePageTracker(this),
            BrochurePagesEnterExitTracker(this),
            BrochureZoomTracker(this),
            BrochureViewHandler(this),
            ContentEngagementTracker(this),
            OfferViewTracker(
                krakenV3Tracker = this,
                isInternalTrackingEnabledUseCase = isInternalTrackingEnabledUseCase
            ),
            BrochureShoppingListTracker(this),
            BrochureOfferEnterTracker(this),
            BrochureOfferExitTracker(this),
            OfferImpressionTracker(
                krakenV3Tracker = this,
                isInternalTrackingEnabledUseCase = isInternalTrackingEnabledUseCase
            ),
            BrochureViewTracker(this),
            BrochureLinkoutTracker(this),
            OfferShareHandler(this),
            OnboardingCompleteHandler(this),
            PremiumCardInteractionHandler(this),
            PremiumCardImpressionHandler(this),
            NotificationOpenedHandler(this),
            NotificationReceivedHandler(this),
            ScreenEnterHandler(this),
            ScreenExitTracker(this),
            SearchTracker(this),
            SearchResultsTracker(this),
            SessionStartTracker(this),
            FulfillmentCampaignEnterTracker(this),
            FulfillmentCampaignExitTracker(this),
            StoryEngagementTracker(this, timeProvider = timeProvider),
            SubscriptionRegisterHandler(this),
            SubscriptionUnregisterTracker(this),
            DorneTecEngagementTracker(this),
            DorneTecImpressionTracker(this)
        ).requireUniqueHandlerTypes().forEach(trackingHandlerRegistry::addHandler)
        // Called only after every handler has been added.
        trackingHandlerRegistry.start()

        // These subscribers attach directly to trackingEventBus rather than to the registry. No
        // error handler is set for them in this class.
        listOf<EventSubscriber<*>>(
            BlogArticleEnterHandler(this),
            BlogArticleExitHandler(this),
            BlogArticleImpressionHandler(this),
            BlogSubscriptionRegisterHandler(this),
            SubscriptionUnregisterHandler(this),
            CashbackCarouselImpressionTracker(this),
            ExternalTrackingCompletedTracker(this),
            ExternalTrackingTriggeredTracker(this),
            DclTriggeredTracker(this),
            BrochureFilterHandler(this),
            SearchWatcherCreatedTracker(this),
            FavoriteCarouselImpressionHandler(this),
            FavoritesExpandTracker(this),
            FavoritesExpandCollapseHandler(this),
            ReOptInDialogTracker(this),
            ConsentChangeTracker(this),
            ConsentAllowTracker(this),
            ConsentDenyTracker(this),
            LocationChangeHandler(this),
            ShoppingListAddHandler(this),
            ShoppingListTracker(this),
            ShoppingListDeleteTracker(this),
            OfferDetailsTracker(this),
            ShoppingListUncheckHandler(this),
            CarouselSwipeHandler(this),
            NotificationToggleTracker(this),
            SearchFilterTracker(this),
            RetailerTabTracker(this),
            StoreLocatorTracker(this),
            StoriesCarouselImpressionTracker(this),
            StoryImpressionTracker(this),
            StoryItemClickHandler(this),
            AbTestParticipationTracker(this),
            OverflowMenuTracker(this),
            LocationPermissionHandler(this)
        ).requireUniqueHandlerTypes().forEach { handler ->
            handler.subscribe(trackingEventBus)
        }
    }

    override suspend fun getUserSession(): UserSessionSnippet {
        return userSessionSnippetProvider.load()
    }

    @SuppressLint("CheckResult")
    override suspend fun trackEvent(krakenEvent: KrakenEvent) {
        // handleEvent on the engagement tracker runs before any snippet is filled in. Everything
        // after it mutates krakenEvent.snippets in place.
        return instanceIdProvider.handleEvent(krakenEvent).run {
            val eventSnippets = krakenEvent.snippets

            // Each context snippet is loaded only if none of its type is present yet, so a snippet
            // supplied earlier by buildEvent or a handler is kept. The loads are suspend calls run
            // one after another.
            if (eventSnippets.none { it is AppSnippet })
                eventSnippets.add(appSnippetProvider.load())

            if (eventSnippets.none { it is UserSessionSnippet })
                eventSnippets.add(userSessionSnippetProvider.load())

            if (eventSnippets.none { it is DeviceSnippet })
                eventSnippets.add(deviceSnippetProvider.load())

            if (eventSnippets.none { it is NetworkSnippet })
                eventSnippets.add(networkSnippetProvider.load())

            if (eventSnippets.none { it is GeoSnippet })
                eventSnippets.add(geoSnippetProvider.load())

            if (eventSnippets.none { it is PermissionsSettingSnippet })
                eventSnippets.add(permissionsSettingSnippetProvider.load())

            // Added with no presence check, so an event that already carries one gets a second.
            if (!isOptedIn)
                eventSnippets.add(defaultTrackingSnippetProvider.load())

            // Runs after the context snippets are added. None of those are screen snippets, so
            // this step changes only the screen snippets already present, or adds the current
            // screen.
            ensureNotificationEvent(eventSnippets, krakenEvent.eventName)

            // Always appended last, unconditionally, after the screen clean-up.
            eventSnippets.add(testSnippetProvider.load())

            // Dispatch is launched rather than awaited, so trackEvent returns before delivery. The
            // snippet list must therefore be complete before this launch.
            coroutineScope.launch {
                dispatcher.trackEvent(krakenEvent)
            }

            // Logged to Firebase on every call, whether or not the dispatch later succeeds.
            firebaseAnalyticsWrapper.logEvent(
                eventName = "kraken_event_created",
                payload = mapOf("name" to krakenEvent.eventName)
            )
            return
        }
    }

    // Records a "BackgroundLaunch" source first, then clears both trackers. Later events then read
    // as belonging to a new start.
    override fun resetAppStart() {
        recordAppStart(appStartSource = "BackgroundLaunch")
        appStartTracker.reset()
        shelfSortingTracker.reset()
    }
}
