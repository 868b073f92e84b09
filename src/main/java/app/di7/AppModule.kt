package app.di7

import app.adjust.AdjustEventHandler
import app.apiconfig.ApiSettingsSource
import app.badge.UnacknowledgedBrochureBadge
import app.bottomsection.HomeSectionsProvider
import app.bottomsection.SectionNavigationEventBus
import app.bottomsection.SectionNavigationState
import app.bottomsection.SectionNavigator
import app.bottomsection.TabbedSectionNavigator
import app.bottomsection.TabbedSectionPresenter
import app.brochure.viewer.BrochureViewModel2
import app.brochure11.BrochureByIdFetcher
import app.brochure12.BrochurePreviewProvider
import app.brochure13.BrochurePresenter
import app.brochure13.BrochurePresenterImpl
import app.categories.load.CategoryListLoader
import app.common.DeviceInfo
import app.core2.AppInfo
import app.domain.shelf.OfferByContext
import app.experiments.AbTestManager
import app.favorites2.FavoriteGroupsSource
import app.favorites2.FavoriteStatusSource
import app.gdpr.ConsentManager
import app.geocode.AddressResolver
import app.home.NotificationsDisabledCheck
import app.home.ShelfEligibilityChecker
import app.home.TopicShelfFetcher
import app.home.startup.StartupViewModel
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.offer2.BrochureOfferEnterTracker
import app.offer2.OfferEnterTracker
import app.onboarding.OnboardingConsentViewModel
import app.permissions.PermissionRequester
import app.permissions2.BackgroundLocationPolicy
import app.permissions2.FeedbackEligibility
import app.permissions2.LocationPermissionAbTestSync
import app.permissions2.LocationPermissionOptInHandler
import app.privacy2.PreferencesMigrator
import app.session.SessionManager
import app.shelf4.ToggleShoppingListViewModel
import app.shelf4.TopicShelfViewModel
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.storefinder.preferences.DataProcessorPreferenceSaver
import app.tracking2.TrackingEventProcessor
import app.tracking4.InstallTracker
import app.tracking7.TrackingRepository
import app.tracking9.ApiUrlChecker
import app.tracking9.BrochureDetailsProvider
import app.tracking9.BrochureUrlBuilder
import app.tracking9.QuameBexDataLoader
import app.tracking9.NextBrochurePreviewsUseCase
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.ui.state.ToggleViewModel
import app.update.usecase.AppUpdateCheckUseCase
import app.validity.ValidityFormatter
import bottomnav.tracking.EventBusVisibilityListener
import bottomnav.tracking.VisibilityListener
import brochure2.BrochurePositionChecker
import brochure2.NextBrochureUseCase
import cache.CacheStore
import cache.CacheStoreImpl
import com.taltatia.common.cache.CacheManager
import consent.PrivacyPolicyChangeChecker
import consent2.ConsentViewModel
import data.DataSource
import destinations.cache.DestinationCache
import di.NavigationRoutesProvider
import domain.GetUserLocationWithFallbackUseCase
import domain.IsLocationEnabledUseCase
import domain.LocationPermissionStatusUseCase
import domain.ModeSwitchUseCase
import favorites2.FavoriteGroupBuilder
import feedback.FeedbackDisplay
import firebase.FirebaseAnalyticsWrapper
import firebase.FirebaseCrashlyticsWrapper
import geofence.GeofenceStarter
import geofence.GeofenceStatusReporter
import identity.IdentityProvider
import app.gdpr2.GdprType
import location.address.AddressLocator
import marketing.MarketingTracker
import onboarding.tour.TourAnimationPreloader
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import parameters.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import privacy.consent.DataProcessorPreferenceUpdater
import rg.T_2
import rg.i0_2
import rg.y0_2
import settings.AppSettings
import shelf.ShelfUseCase
import sorting.GetShelfSortingUseCase
import support.zendesk.SupportNavigator
import usecase.ContextProvider
import usecase.DefaultContextProvider
import usecase.UseCaseScope

// Builds the app's dependencies for Koin: each function below creates one definition
// from the scope and its parameters.
class AppModule : NavigationRoutesProvider {
    /**
     * Runs once per constructed instance; every definition becomes resolvable only after this
     * object is created.
     */
    init {
        // Definitions are handed to Koin here, and each factory function below resolves its own
        // dependencies from the scope when Koin asks for the instance.
        loadKoinModules(module { registerDefinitions(this) })
    }

    private fun createHolderViewModel(scope: Scope, parameters: ParametersHolder): TopicShelfViewModel =
        TopicShelfViewModel(
            topicDetailsFetcher = scope.get<TopicShelfFetcher>(),
        )

    /**
     * The constructor parameter named scope takes the TrackingEventProcessor, while the coroutine
     * scope goes in as useCaseScope.
     */
    private fun createPresenterFactory(scope: Scope, parameters: ParametersHolder): BrochureOfferEnterTracker =
        BrochureOfferEnterTracker(
            offerByContext = scope.get<OfferByContext>(),
            scope = scope.get<TrackingEventProcessor>(),
            useCaseScope = UseCaseScope.scope,
        )

    private fun createTrackerFactory(scope: Scope, parameters: ParametersHolder): NextBrochureUseCase =
        NextBrochureUseCase(
            getBrochure = scope.get<QuameBexDataLoader>(),
        )

    private fun createNavigationViewModel(scope: Scope, parameters: ParametersHolder): ToggleShoppingListViewModel =
        ToggleShoppingListViewModel(
            toggleShoppingListItemUseCase = scope.get<ToggleShoppingListItemUseCase>(),
            feedbackDisplay = scope.get<FeedbackDisplay>(),
        )

    private fun createPresenterFactoryAlt(scope: Scope, parameters: ParametersHolder): OfferEnterTracker =
        OfferEnterTracker(
            offerByContext = scope.get<OfferByContext>(),
            scope = scope.get<TrackingEventProcessor>(),
            useCaseScope = UseCaseScope.scope,
        )

    /**
     * Built as ConsentManager but exposed as DataProcessorPreferenceUpdater, so callers must ask
     * for the interface type. Both consent view models below depend on it.
     */
    private fun createSettingsStore(scope: Scope, parameters: ParametersHolder): DataProcessorPreferenceUpdater =
        ConsentManager(
            supportNavigator = scope.get<SupportNavigator>(),
            marketingTracker = scope.get<MarketingTracker>(),
            firebaseAnalyticsWrapper = scope.get<FirebaseAnalyticsWrapper>(),
            firebaseCrashlyticsWrapper = scope.get<FirebaseCrashlyticsWrapper>(),
            adjustEventHandler = scope.get<AdjustEventHandler>(),
            appSettings = scope.get<AppSettings>(),
            applicationInfo = scope.get<ApplicationInfo>(),
            preferencesMigrator = scope.get<PreferencesMigrator>(),
            trackingRepository = scope.get<TrackingRepository>(),
            geofenceStarter = scope.get<GeofenceStarter>(),
            abTestManager = scope.get<AbTestManager>(),
            isLocationEnabledUseCase = scope.get<IsLocationEnabledUseCase>(),
        )

    /**
     * The caller must supply a GdprType as a Koin parameter when resolving this view model.
     * Without it, the parameters.get call fails at resolution time.
     */
    private fun createStartupViewModel(scope: Scope, parameters: ParametersHolder): ConsentViewModel =
        ConsentViewModel(
            gdprType = parameters.get<GdprType>(),
            preferencesMigrator = scope.get<PreferencesMigrator>(),
            preferenceSaver = scope.get<DataProcessorPreferenceSaver>(),
            trackingEventProcessor = scope.get<TrackingEventProcessor>(),
            trackingSettings = scope.get<AppSettings>().trackingSettings,
            appConfig = scope.get<AppConfig>(),
            applicationInfo = scope.get<ApplicationInfo>(),
            dataProcessorPreferenceUpdater = scope.get<DataProcessorPreferenceUpdater>(),
            y0_2.a,
        )

    private fun createStorageFactory(scope: Scope, parameters: ParametersHolder): CategoryListLoader =
        CategoryListLoader(
            destinationCache = scope.get<DestinationCache>(),
            appConfig = scope.get<AppConfig>(),
            identityProvider = scope.get<IdentityProvider>(),
            getUserLocationWithFallback = scope.get<GetUserLocationWithFallbackUseCase>(),
            validityFormatter = scope.get<ValidityFormatter>(),
        )

    private fun createTrackerPort(scope: Scope, parameters: ParametersHolder): FeedbackEligibility =
        FeedbackEligibility(
            deviceInfo = scope.get<DeviceInfo>(),
            preferencesSettings = scope.get<AppSettings>().preferencesSettings,
            isInternalTrackingEnabled = scope.get<IsInternalTrackingEnabledUseCase>(),
        )

    /**
     * Unlike ConsentViewModel, this takes no GdprType parameter and can be resolved without one.
     */
    private fun createTrackingViewModel(scope: Scope, parameters: ParametersHolder): OnboardingConsentViewModel =
        OnboardingConsentViewModel(
            preferencesMigrator = scope.get<PreferencesMigrator>(),
            preferenceSaver = scope.get<DataProcessorPreferenceSaver>(),
            trackingEventProcessor = scope.get<TrackingEventProcessor>(),
            trackingSettings = scope.get<AppSettings>().trackingSettings,
            appConfig = scope.get<AppConfig>(),
            applicationInfo = scope.get<ApplicationInfo>(),
            shelfUseCase = scope.get<ShelfUseCase>(),
            dataProcessorPreferenceUpdater = scope.get<DataProcessorPreferenceUpdater>(),
            y0_2.a,
        ).apply { initialize() }

    private fun createCacheStore(scope: Scope, parameters: ParametersHolder): CacheStore =
        CacheStoreImpl(
            cacheManager = scope.get<CacheManager>(),
            trackingSettings = scope.get<AppSettings>().trackingSettings,
            applicationInfo = scope.get<ApplicationInfo>(),
            installTracker = scope.get<InstallTracker>(),
            sessionManager = scope.get<SessionManager>(),
            isTrackingEnabled = scope.get<IsInternalTrackingEnabledUseCase>(),
        )

    private fun createCouponPort(scope: Scope, parameters: ParametersHolder): LocationPermissionAbTestSync =
        LocationPermissionAbTestSync(
            locationPermissionStatus = scope.get<LocationPermissionStatusUseCase>(),
            abTestManager = scope.get<AbTestManager>(),
        )

    /**
     * The dispatcher is built from the shared UseCaseScope.scope, not from anything in the Koin
     * scope or the parameters.
     */
    private fun createDataSource(scope: Scope, parameters: ParametersHolder): DataSource =
        DataSource(
            preferencesSettings = scope.get<AppSettings>().preferencesSettings,
            dispatcher = T_2.i(UseCaseScope.scope, i0_2.b()),
        )

    /**
     * androidContext() needs an Android context declared when Koin starts. Without one, this
     * definition throws.
     */
    private fun createTimeProvider(scope: Scope, parameters: ParametersHolder): AddressLocator =
        AddressLocator(
            context = scope.androidContext(),
            addressResolver = scope.get<AddressResolver>(),
        )

    private fun createRepositoryPort(scope: Scope, parameters: ParametersHolder): BackgroundLocationPolicy =
        BackgroundLocationPolicy(
            applicationInfo = scope.get<ApplicationInfo>(),
            permissionRequester = scope.get<PermissionRequester>(),
            preferencesSettings = scope.get<AppSettings>().preferencesSettings,
        )

    /**
     * Pulls in FeedbackEligibility, LocationPermissionAbTestSync and BackgroundLocationPolicy,
     * which are all defined in this module. Renaming or retyping their factories breaks this one.
     */
    private fun createOffersViewModel(scope: Scope, parameters: ParametersHolder): StartupViewModel =
        StartupViewModel(
            geofenceStatusReporter = scope.get<GeofenceStatusReporter>(),
            locationPermissionOptInHandler = scope.get<LocationPermissionOptInHandler>(),
            feedbackEligibility = scope.get<FeedbackEligibility>(),
            locationPermissionAbTestSync = scope.get<LocationPermissionAbTestSync>(),
            backgroundLocationPolicy = scope.get<BackgroundLocationPolicy>(),
            appUpdateCheckUseCase = scope.get<AppUpdateCheckUseCase>(),
            unacknowledgedBrochureBadge = scope.get<UnacknowledgedBrochureBadge>(),
            privacyPolicyChangeChecker = scope.get<PrivacyPolicyChangeChecker>(),
            shelfEligibilityChecker = scope.get<ShelfEligibilityChecker>(),
            tourAnimationPreloader = scope.get<TourAnimationPreloader>(),
            modeSwitchUseCase = scope.get<ModeSwitchUseCase>(),
            notificationsDisabledCheck = scope.get<NotificationsDisabledCheck>(),
            preferencesSettings = scope.get<AppSettings>().preferencesSettings,
            scope = UseCaseScope.scope,
        )

    private fun createEventMapper(scope: Scope, parameters: ParametersHolder): NextBrochureUseCase =
        NextBrochureUseCase(
            getBrochure = scope.get<QuameBexDataLoader>(),
        )

    private fun createEmptyRegistry(scope: Scope, parameters: ParametersHolder): HomeSectionsProvider =
        HomeSectionsProvider()

    private fun createEmptyViewModel(scope: Scope, parameters: ParametersHolder): ToggleViewModel =
        ToggleViewModel()

    /**
     * The parameter named brochureViewModelDelegate receives the BrochureByIdFetcher.
     */
    private fun createLoaderFactory(scope: Scope, parameters: ParametersHolder): BrochureDetailsProvider =
        BrochureDetailsProvider(
            brochureViewModelDelegate = scope.get<BrochureByIdFetcher>(),
            brochureViewModel = scope.get<BrochureViewModel2>(),
            favoriteStatusSource = scope.get<FavoriteStatusSource>(),
        )

    /**
     * Only the config property of AppInfo is returned. The AppInfo object built here is not
     * registered or kept by this function.
     */
    private fun createConfigRepository(scope: Scope, parameters: ParametersHolder): ApplicationInfo =
        AppInfo(
            context = scope.androidContext(),
            deviceInfo = scope.get<DeviceInfo>(),
        ).config

    private fun createInMemoryStore(scope: Scope, parameters: ParametersHolder): ContextProvider =
        DefaultContextProvider()

    private fun createLookupMapper(scope: Scope, parameters: ParametersHolder): BrochurePositionChecker =
        BrochurePositionChecker(
            brochurePreviewProvider = scope.get<BrochurePreviewProvider>(),
        )

    /**
     * Exposed as TabbedSectionNavigator. It needs HomeSectionsProvider, which is built with no
     * dependencies.
     */
    private fun createRegistryHandle(scope: Scope, parameters: ParametersHolder): TabbedSectionNavigator =
        TabbedSectionPresenter(
            bottomSectionsProvider = scope.get<HomeSectionsProvider>(),
        )

    /**
     * The parameter named gdprTracking receives the TrackingEventProcessor. The coroutine scope
     * comes from UseCaseScope, not from Koin.
     */
    private fun createSyncService(scope: Scope, parameters: ParametersHolder): BrochurePresenter =
        BrochurePresenterImpl(
            scope = UseCaseScope.scope,
            getBrochureUseCase = scope.get<BrochureByIdFetcher>(),
            brochureUrlBuilder = scope.get<BrochureUrlBuilder>(),
            sortingUseCase = scope.get<GetShelfSortingUseCase>(),
            apiUrlChecker = scope.get<ApiUrlChecker>(),
            favoriteGroupsState = scope.get<FavoriteGroupsSource>(),
            gdprTracking = scope.get<TrackingEventProcessor>(),
        )

    private fun createCompositeFactory(scope: Scope, parameters: ParametersHolder): QuameBexDataLoader =
        QuameBexDataLoader(
            brochurePreviewProvider = scope.get<BrochurePreviewProvider>(),
            validityFormatter = scope.get<ValidityFormatter>(),
        )

    private fun createEmptyHolder(scope: Scope, parameters: ParametersHolder): SectionNavigationEventBus =
        SectionNavigationEventBus()

    private fun createLoggerFactory(scope: Scope, parameters: ParametersHolder): BrochureUrlBuilder =
        BrochureUrlBuilder(
            context = scope.androidContext(),
            apiSettingsSource = scope.get<ApiSettingsSource>(),
            identityProvider = scope.get<IdentityProvider>(),
        )

    private fun createAggregator(scope: Scope, parameters: ParametersHolder): NextBrochurePreviewsUseCase =
        NextBrochurePreviewsUseCase(
            brochurePreviewProvider = scope.get<BrochurePreviewProvider>(),
            validityFormatter = scope.get<ValidityFormatter>(),
        )

    /**
     * Exposed as SectionNavigator. It shares SectionNavigationEventBus with
     * EventBusVisibilityListener, and the two see the same bus only if the bus is registered as a
     * single instance.
     */
    private fun createHandleWrapper(scope: Scope, parameters: ParametersHolder): SectionNavigator =
        SectionNavigationState(
            sectionNavigationEventBus = scope.get<SectionNavigationEventBus>(),
        )

    private fun createFilterSource(scope: Scope, parameters: ParametersHolder): ApiUrlChecker =
        ApiUrlChecker(
            apiSettingsSource = scope.get<ApiSettingsSource>(),
        )

    private fun createCounterStore(scope: Scope, parameters: ParametersHolder): FavoriteGroupBuilder =
        FavoriteGroupBuilder()

    /**
     * Exposed as VisibilityListener. The navigation parameter takes the SectionNavigationEventBus
     * itself.
     */
    private fun createBindingHandle(scope: Scope, parameters: ParametersHolder): VisibilityListener =
        EventBusVisibilityListener(
            navigation = scope.get<SectionNavigationEventBus>(),
        )

}
