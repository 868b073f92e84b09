/*
 * Registers the tracking and analytics dependency graph with Koin and passes one impression
 * tracker to a static holder. Construction loads a module whose definitions call private Scope
 * factory methods. Each factory resolves its own collaborators with get(), so objects are built on
 * first lookup and singles are cached after that. A shared supervisor coroutine scope, found under
 * a private qualifier, backs several TrackingEventBus instances. The event dispatcher and the
 * external tracker each build their own scope with a logging exception handler. Koin must already
 * be started before the constructor runs, because loadKoinModules and GlobalContext.get() both
 * need a running context.
 */
package app.tracking4

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import app.adjust.AdidStore
import app.adjust.AdidStoreImpl
import app.adjust.AdjustConfig
import app.adjust.AdjustEventHandler
import app.adjust.AdjustTracker
import app.analytics.AnalyticsLogger
import app.analytics2.BrochureViewTracker
import app.analytics2.OnboardingTracker
import app.analytics2.ShoppingListTracker
import app.braze.AttributeStore
import app.braze.BrazeTrackingService
import app.braze.BrazeWrapper
import storage.KrakenEventRepository
import usecase.UseCaseScope
import datetime.Clock
import app.dispatcher.DispatcherSettings
import kraken.event.EventFactory
import app.firebase.FirebaseAnalyticsWrapper
import app.firebase.FirebaseAnalyticsWrapperImpl
import app.firebase.FirebaseCrashlyticsWrapper
import app.firebase.FirebaseCrashlyticsWrapperImpl
import geometry.ImpressionTimer
import app.headers2.DelegatingOkHttpClient
import app.impression.ImpressionTracker
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.logging.Logger
import marketing.MarketingTracker
import app.notification.BrazeNotificationTracker
import app.preferences.SharedPreferencesStore
import app.preinstall.PreinstallConfig
import app.preinstall.PreinstallConfigResolver
import app.preinstall.PreinstallSettings
import api.KrakenApi
import app.apiconfig.ApiSettingsSource
import app.serialization.GsonHelper
import net.bridevik.BatchEventApi
import net.bridevik.GzipInterceptor
import retrofit2.Retrofit
import app.settings.AppSettings
import app.state.loaders.AppSettingsStateLoader
import app.state.loaders.DefaultTrackingStateLoader
import app.state.loaders.CurrentLocationStateLoader
import app.state.loaders.DeviceStateLoader
import app.state.loaders.TestStateLoader
import app.state.loaders.LastLocationStateLoader
import app.state.loaders.NetworkStateLoader
import app.state.loaders.PermissionStateLoader
import app.state.loaders.RemoteConfig
import tracking.external.ExternalTracker
import tracking.external.ExternalTrackingManager
import app.tracking.setup.ExternalTrackingInitializer
import app.tracking10.EngagementTracker
import app.tracking2.TrackingEventProcessor
import app.tracking5.ImpressionTrackerHolder
import app.tracking7.TrackingManager
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.db.KrakenRoomDatabase
import com.taltatia.tracking.kraken.dispatcher.KrakenDispatcher
import com.taltatia.tracking.kraken.utils.AppStartIdProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Silences Android lint's missing-permission check for calls made anywhere in this class.
 */
@SuppressLint("MissingPermission")
class TrackingKoinModule(
    private val adjustConfig : AdjustConfig,
    private val defaultPreinstallConfig: PreinstallConfig,
    private val overrideDispatcherSettings: DispatcherSettings?
) {
    /**
     * Runs on construction. The module must be loaded before the impression tracker lookup;
     * otherwise Koin has no ImpressionTracker definition and get throws.
     */
    init {
        loadKoinModules(
            module {
                registerDefinitions()
            }
        )

        // Resolving here builds the ImpressionTracker single now instead of on first use. The
        // holder receives the same cached instance that the ImpressionTimer registers later.
        ImpressionTrackerHolder
            .setImpressionTracker(GlobalContext.get().get<ImpressionTracker>())
    }

    /**
     * Declares every binding. Single entries are built once on first lookup and then reused, while
     * factory entries build a new object on each lookup. Each lambda runs with the Koin Scope as
     * receiver, so the create methods below can call get() and let Koin pick each dependency by
     * its expected type. Listing order does not decide creation order, because resolution happens
     * on demand.
     */
    private fun Module.registerDefinitions() {
        //Core
        single<KrakenApi> { createTrackingRequestProcessor() }
        single<EventFactory> { createEventFactory() }
        single<DispatcherSettings> { createDispatcherSettings() }
        single<KrakenRoomDatabase> { createKrakenDatabase() }
        single<KrakenEventRepository> { createKrakenCacheStore() }
        single<KrakenDispatcher> { createKrakenDispatcher() }

        // External tracker
        single<ExternalTrackingManager> { createExternalTrackerClient() }
        single<ExternalTracker> { createExternalTrackingService() }

        // Subscribers
        single<ImpressionTracker> { createTrackingIdProvider() }
        single<ImpressionTimer> { createEventQueue() }
        // The qualifier keeps this scope from being handed out for a plain CoroutineScope request.
        // Several create methods below fetch it by this qualifier to run subscriber work.
        single<CoroutineScope>(qualifier = trackingHandlerQualifier) { createTrackingHandlerScope() }
        // The bus under this qualifier is the one given to ExternalTrackingInitializer. Other
        // components construct their own buses over the same scope instead of using this one.
        single<TrackingEventBus<TrackingEventHandler>>(qualifier = externalTrackingQualifier) { createSubscriberGroup() }
        // A factory, so each lookup gets a new initializer built over the shared singles.
        factory<ExternalTrackingInitializer> { createTrackingUseCase() }

        //Analytics
        single<InstallTracker> { createTrackingSettingsStore() }

        single<FirebaseAnalyticsWrapper> { createFirebaseAnalyticsTracker() }
        single<FirebaseCrashlyticsWrapper> { createCrashReporter() }
        single<AnalyticsLogger> { createAnalyticsBridge() }
        single<AdidStore> { createAdjustEventFactory() }
        // Only the AdjustEventHandler type is registered, so a lookup for the concrete
        // AdjustTracker type finds no definition here.
        single<AdjustEventHandler> { createAdjustTracker() }

        // These three trackers are factories: each lookup builds a fresh tracker around the shared
        // Firebase wrapper.
        factory<OnboardingTracker> { createMetaEventTracker() }
        factory<ShoppingListTracker> { createAnalyticsEventFactory() }
        factory<BrochureViewTracker> { createSessionEventFactory() }

        //Modern
        single<AppSettingsStateLoader> { createAppStartTracker() }
        single<DeviceStateLoader> { createNotificationTracker() }
        single<NetworkStateLoader> { createDeepLinkTracker() }
        single<DefaultTrackingStateLoader> { createReferrerTracker() }
        single<TestStateLoader> { createInstallTracker() }
        single<CurrentLocationStateLoader> { createPermissionTracker() }
        single<PermissionStateLoader> { createNotificationStatusTracker() }
        single<RemoteConfig> { createAppLaunchTracker() }
        single<LastLocationStateLoader> { createPushTracker() }
        single<AppStartIdProvider> { createAppStartIdProvider() }
        single<EngagementTracker> { createSessionIdProvider() }
        single<TrackingRepository> { createTrackingEngine() }
        single<InstallReferrerTracker> { createInstallTrackingHandler() }

        factory<BrazeNotificationTracker> { createEventTracker() }

        single<PreinstallSettings> { createPreinstallDataSource() }

        // Preinstall Config Repository
        single<PreinstallConfigResolver> { createPreinstallRepository() }

        single<BrazeWrapper> { createApplicationInfoProvider() }

        single<MarketingTracker> { createTrackingSessionManager() }
    }
    companion object {
        /**
         * String qualifiers match by value, so code outside this class needs the same text to
         * reach these definitions.
         */
        private val externalTrackingQualifier = named("external_tracking_registry")
        private val trackingHandlerQualifier = named("tracking_handler_scope")
    }

    /**
     * Builds the batch event API client. newBuilder copies the shared OkHttp client's settings, so
     * the gzip interceptor is added only to this copy and other users of the delegating client are
     * unaffected. The base URL is read once, when this single is first built, so later
     * configuration changes do not reach it. Retrofit rejects a base URL whose path does not end
     * in a slash.
     */
    private fun Scope.createTrackingRequestProcessor(): KrakenApi {
        return KrakenApi(
            Retrofit.Builder()
                .client(get<DelegatingOkHttpClient>().newBuilder().addInterceptor(GzipInterceptor()).build())
                .baseUrl(get<ApiSettingsSource>().getConfiguration().krakenBaseUrl)
                .addConverterFactory(get<GsonHelper>().adapterFactory)
                .build()
                .create(BatchEventApi::class.java)
        )
    }

    private fun Scope.createEventFactory(): EventFactory {
        return EventFactory(get(), get())
    }

    private fun Scope.createTrackingIdProvider(): ImpressionTracker {
        return ImpressionTracker(get())
    }

    /**
     * Runs on an IO-backed scope created here. It registers the cached ImpressionTracker, the same
     * instance put into ImpressionTrackerHolder during init.
     */
    private fun Scope.createEventQueue(): ImpressionTimer {
        return ImpressionTimer(CoroutineScope(Dispatchers.IO)).apply {
            addTracker(get<ImpressionTracker>())
        }
    }

    /**
     * Builds the scope shared by the subscriber buses. SupervisorJob keeps one failed subscriber
     * coroutine from cancelling the others, and the added handler logs uncaught failures instead
     * of leaving them to the default handler.
     */
    private fun Scope.createTrackingHandlerScope(): CoroutineScope {
        val context = EmptyCoroutineContext +
                Dispatchers.Default +
                CoroutineName("Tracking Handler Subscriber") +
                SupervisorJob()

        // Passing CoroutineExceptionHandler's key stores the element where coroutines look up
        // their exception handler; under any other key it would never be consulted.
        return CoroutineScope(context + TrackingSubscriberExceptionHandler(CoroutineExceptionHandler))
    }

    /**
     * Wraps the TrackingEventProcessor in a bus that runs its work in the qualified subscriber
     * scope.
     */
    private fun Scope.createSubscriberGroup(): TrackingEventBus<TrackingEventHandler> {
        val trackingEventProcessor: TrackingEventProcessor = get()
        return TrackingEventBus(
            trackingEventProcessor,
            get(qualifier = trackingHandlerQualifier)
        )
    }

    /**
     * The last argument is the qualified bus; the first three are resolved by type.
     */
    private fun Scope.createTrackingUseCase(): ExternalTrackingInitializer {
        return ExternalTrackingInitializer(get(), get(), get(), get(qualifier = externalTrackingQualifier))
    }

    /**
     * Passes only the install section of the tracking settings to the implementation, together
     * with the application info and the clock.
     */
    private fun Scope.createTrackingSettingsStore(): InstallTracker {
        val appSettings : AppSettings = get()
        val applicationInfo : ApplicationInfo = get()
        val timeProvider : Clock = get()

        return InstallTrackerImpl(
            appSettings.tracking.install, applicationInfo, timeProvider
        )
    }

    /**
     * Passes a lambda instead of an instance, so FirebaseAnalytics.getInstance runs whenever the
     * wrapper invokes it, not when this single is built.
     */
    private fun Scope.createFirebaseAnalyticsTracker(): FirebaseAnalyticsWrapper {
        return FirebaseAnalyticsWrapperImpl { getFirebaseAnalytics() }
    }

    private fun Scope.getFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(androidContext())
    }

    /**
     * An override given to the constructor always wins. Otherwise, debug settings apply if either
     * flag is set. For example, isDebuggable true with isDebugBuild false still gets debug(), and
     * production() is chosen only when both flags are false.
     */
    private fun Scope.createDispatcherSettings(): DispatcherSettings {
        return overrideDispatcherSettings ?: run {
            val applicationInfo : ApplicationInfo = get()
            val appConfig : AppConfig = get()

            when {
                applicationInfo.isDebuggable || appConfig.isDebugBuild -> {
                    DispatcherSettings.debug()
                }

                else -> {
                    DispatcherSettings.production()
                }
            }
        }
    }

    /**
     * Crashlytics is also fetched through a lambda. getCrashlytics needs no Koin scope because
     * getInstance takes no context.
     */
    private fun Scope.createCrashReporter(): FirebaseCrashlyticsWrapper {
        return FirebaseCrashlyticsWrapperImpl { getCrashlytics() }
    }

    private fun getCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    /**
     * Returns the existing Firebase wrapper single, so analytics logging and direct Firebase calls
     * go through one object.
     */
    private fun Scope.createAnalyticsBridge(): AnalyticsLogger {
        return get<FirebaseAnalyticsWrapper>()
    }

    /**
     * Builds the ADID store from the whole tracking settings section and the clock.
     */
    private fun Scope.createAdjustEventFactory(): AdidStore {
        val appSettings : AppSettings = get()

        return AdidStoreImpl(
            trackingSettings = appSettings.tracking,
            timeProvider = get(),
        )
    }

    /**
     * The tracker's registry is a new bus over the shared subscriber scope, with its notifier
     * resolved by type. All remaining parameters come from the graph except adjustConfig, which
     * comes from this class's constructor.
     */
    @SuppressLint("MissingPermission")
    private fun Scope.createAdjustTracker(): AdjustTracker {
        val context : Context = get()

        return AdjustTracker(
            context = context,
            adjustConfig = adjustConfig,
            appSettings = get(),
            adjustDeeplinkStorage = get(),
            installationIdProvider = get(),
            preinstallConfigProvider = get(),
            applicationInfo = get(),
            firebaseAnalyticsWrapper = get(),
            timeProvider = get(),
            registry = TrackingEventBus(
                trackingEventNotifier = get(),
                subscriberScope = get(qualifier = trackingHandlerQualifier)
            ),
            abTestManager = get(),
            trackBrochureViewAndCountToFirebaseUseCase = get(),
            trackOnboardingCompletedToFirebaseAndAdjustUseCase = get(),
            trackBrochureViewToFirebaseUseCase = get()
        )
    }

    /**
     * Combines the Firebase wrapper and the location opt-in state with the Adjust config passed to
     * this class.
     */
    private fun Scope.createMetaEventTracker(): OnboardingTracker {
        return OnboardingTracker(
            firebaseAnalyticsWrapper = get(),
            getLocationPermissionOptInState = get(),
            adjustConfig = adjustConfig
        )
    }

    private fun Scope.createAnalyticsEventFactory(): ShoppingListTracker {
        return ShoppingListTracker(get<FirebaseAnalyticsWrapper>())
    }

    private fun Scope.createSessionEventFactory(): BrochureViewTracker {
        return BrochureViewTracker(get(), get<FirebaseAnalyticsWrapper>())
    }

    /**
     * Each positional get() infers its type from the matching constructor parameter, so every one
     * of the six needs a definition loaded somewhere in the graph.
     */
    private fun Scope.createAppStartTracker(): AppSettingsStateLoader {
        return AppSettingsStateLoader(get(), get(), get(), get(), get(), get())
    }

    private fun Scope.createNotificationTracker(): DeviceStateLoader {
        return DeviceStateLoader(get(), get())
    }

    private fun Scope.createDeepLinkTracker(): NetworkStateLoader {
        return NetworkStateLoader(get())
    }

    private fun Scope.createReferrerTracker(): DefaultTrackingStateLoader {
        return DefaultTrackingStateLoader()
    }

    /**
     * Passes Dispatchers.IO explicitly alongside one resolved dependency.
     */
    private fun Scope.createInstallTracker(): TestStateLoader {
        return TestStateLoader(get(), Dispatchers.IO)
    }

    private fun Scope.createPermissionTracker(): CurrentLocationStateLoader {
        return CurrentLocationStateLoader(get(), get())
    }

    /**
     * Notification settings come from NotificationManagerCompat, built on the Android context Koin
     * was started with. The other eight inputs are use cases and providers resolved by type.
     */
    private fun Scope.createNotificationStatusTracker(): PermissionStateLoader {
        return PermissionStateLoader(
            notificationManagerCompat = NotificationManagerCompat.from(androidContext()),
            getLocationModeUseCase = get(),
            getLocationPermissionOptInState = get(),
            hasPreciseLocationPermissionUseCase = get(),
            isNotificationChannelEnabledUseCase = get(),
            hasNotificationPermissionUseCase = get(),
            isInternalTrackingEnabledUseCase = get(),
            isPersonalisationEnabledUseCase = get(),
            advertiserIdProvider = get()
        )
    }

    private fun Scope.createAppLaunchTracker(): RemoteConfig {
        return RemoteConfig(get(), get(), get(), get(), get())
    }

    private fun Scope.createPushTracker(): LastLocationStateLoader {
        return LastLocationStateLoader(get(), get())
    }

    private fun Scope.createAppStartIdProvider(): AppStartIdProvider {
        return AppStartIdProvider()
    }

    private fun Scope.createSessionIdProvider(): EngagementTracker {
        return EngagementTracker()
    }

    /**
     * Runs on GlobalScope with the Default dispatcher. That scope has no Job of its own, so work
     * launched by the manager is not cancelled by any component here. Its handler registry is
     * another bus over the shared subscriber scope, and everything else, including the dispatcher
     * settings and providers, is resolved by type.
     */
    private fun Scope.createTrackingEngine(): TrackingRepository {
        val scope = GlobalScope + Dispatchers.Default

        return TrackingManager(
            trackingPreferences = get(),
            trackingEventBus = get(),
            cacheManager = get(),
            networkConfigurationProvider = get(),
            krakenEventProvider = get(),
            appSnippetProvider = get(),
            geoSnippetProvider = get(),
            defaultGeoOverrideSnippetProvider = get(),
            userSessionSnippetProvider = get(),
            defaultTrackingSnippetProvider = get(),
            networkSnippetProvider = get(),
            deviceSnippetProvider = get(),
            testSnippetProvider = get(),
            permissionsSettingSnippetProvider = get(),
            appSettings = get(),
            firebaseAnalyticsWrapper = get(),
            instanceIdProvider = get(),
            appStartIdProvider = get(),
            applicationInfo = get(),
            dispatcher = get(),
            timeProvider = get(),
            applicationStateProvider = get(),
            coroutineScope = scope,
            isInternalTrackingEnabledUseCase = get(),
            isBrochureAcknowledgedUseCase = get(),
            trackingHandlerRegistry = TrackingEventBus(get(), get(qualifier = trackingHandlerQualifier)),
            getShelfSortingUseCase = get()
        )
    }

    private fun Scope.createInstallTrackingHandler(): InstallReferrerTracker {
        return InstallReferrerTracker(get(), get(), get(), get())
    }

    /**
     * Uses the DAO of the database single, so every repository lookup shares one Room instance.
     */
    private fun Scope.createKrakenCacheStore(): KrakenEventRepository {
        return KrakenEventRepository(get<KrakenRoomDatabase>().krakenDao)
    }

    /**
     * Opens a Room database file named kraken in the app's database directory. Keeping it a single
     * avoids several open instances on the same file.
     */
    private fun Scope.createKrakenDatabase(): KrakenRoomDatabase {
        return Room.databaseBuilder(
            get<Context>(),
            KrakenRoomDatabase::class.java,
            "kraken"
        ).build()
    }

    /**
     * Gives the dispatcher its own supervised scope on the Default dispatcher. Uncaught failures
     * in its coroutines are logged as send errors and do not cancel sibling sends.
     */
    private fun Scope.createKrakenDispatcher(): KrakenDispatcher {
        val context = EmptyCoroutineContext +
                Dispatchers.Default +
                CoroutineName("kraken Dispatcher") +
                SupervisorJob()

        val scope = CoroutineScope(context +
                KrakenSendExceptionHandler(CoroutineExceptionHandler))

        return KrakenDispatcher(get(), get(), get(), scope, get(), get())
    }

    /**
     * Follows the same pattern as the dispatcher but on Dispatchers.IO with its own handler. The
     * scope is passed as the third constructor argument.
     */
    private fun Scope.createExternalTrackerClient(): ExternalTrackingManager {
        val context = EmptyCoroutineContext +
                Dispatchers.IO +
                CoroutineName("External tracker") +
                SupervisorJob()

        val scope = CoroutineScope(context +
                ExternalTrackerExceptionHandler(CoroutineExceptionHandler))
        return ExternalTrackingManager(
            get(),
            get(),
            scope,
            get(),
            get(),
            get()
        )
    }

    private fun Scope.createEventTracker(): BrazeNotificationTracker {
        return BrazeNotificationTracker(get(), get())
    }

    private fun Scope.createExternalTrackingService(): ExternalTracker {
        return ExternalTracker(get(), get())
    }

    /**
     * Backs the settings with a SharedPreferencesStore under the name preinstall.
     */
    private fun Scope.createPreinstallDataSource(): PreinstallSettings {
        return PreinstallSettings(preinstallSettingsStorageBackend = SharedPreferencesStore(get(), "preinstall"))
    }

    /**
     * Falls back on the default config supplied to this class's constructor.
     */
    private fun Scope.createPreinstallRepository(): PreinstallConfigResolver {
        return PreinstallConfigResolver(get(), defaultPreinstallConfig = defaultPreinstallConfig)
    }

    /**
     * androidApplication() requires Koin to have been started with an Android context and throws
     * otherwise.
     */
    private fun Scope.createApplicationInfoProvider(): BrazeWrapper {
        return BrazeWrapper(androidApplication())
    }

    /**
     * Receives two separate buses that share the subscriber scope. AttributeStore is built once,
     * since this is a single. The service runs its own coroutines in the UseCaseScope scope.
     */
    private fun Scope.createTrackingSessionManager(): MarketingTracker {
        return BrazeTrackingService(
            application = androidApplication(),
            applicationInfo = get(),
            applicationConfig = get(),
            getLocationPermissionOptInStateUseCase = get(),
            getFavoritesWithNameUseCase = get(),
            trackNotificationOpenedUseCase = get(),
            installationIdProvider = get(),
            brazeWrapper = get(),
            eventHandlerRegistry = TrackingEventBus(
                trackingEventNotifier = get(),
                subscriberScope = get(qualifier = trackingHandlerQualifier)
            ),
            aggregatedEventHandlerRegistry = TrackingEventBus(
                trackingEventNotifier = get(),
                subscriberScope = get(qualifier = trackingHandlerQualifier)
            ),
            appSettings = get(),
            brazePreferences = AttributeStore(),
            coroutineScope = UseCaseScope.scope
        )
    }

    /**
     * Logs any uncaught exception from coroutines in the subscriber scope. Handlers only see
     * failures from launched root coroutines; a failure inside async surfaces through its Deferred
     * instead.
     */
    class TrackingSubscriberExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(
        key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception, "Error while trying to track event")
        }
    }

    /**
     * Installed on the dispatcher scope; logs the failure with a send message.
     */
    class KrakenSendExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(
        key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception, "Error while trying to send event")
        }
    }

    /**
     * Installed on the external tracker scope. Its message matches the dispatcher handler's, so
     * the two cannot be told apart by log text alone.
     */
    class ExternalTrackerExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(
        key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception, "Error while trying to send event")
        }
    }
}
