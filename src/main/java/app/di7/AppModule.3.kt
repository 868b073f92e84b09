package app.di7

import android.content.Context
import app.adjust.AdjustEventHandler
import app.apiconfig.ApiSettingsSource
import app.badge.UnacknowledgedBrochureBadge
import app.brochure.viewer.BrochureViewModel
import app.brochure11.BrochureByIdFetcher
import app.brochure11.UpdateBrochurePlacementUseCase
import app.brochure12.BrochurePreviewProvider
import app.brochure13.ShoppingListJsInterface
import app.codec.AppSettingsGate
import consent4.ConsentHeaderProvider
import app.contract.ValueProvider
import app.coroutines.CoroutineDispatchers
import app.image.ApiCredentialsProvider
import app.image.RawResourceImageProvider
import deeplinks.BrochureDeeplinkRoutes
import app.domain.shelf.GetBrochureOfferPositionUseCase
import app.domain.shelf.GetShelfOffersUseCase
import app.experiments.AbTestManager
import app.experiments.FeatureFlagChecker
import app.favorites2.FavoritesRepository
import feedback.FeedbackDisplay
import app.headers.HeadersRegistrar
import app.headers.PlaceholderUrlExpander
import app.headers.UrlExpander
import app.home.BlogCarouselDismissHandler
import app.home.BlogCarouselNotificationPrompt
import app.home.BlogTileCloseHandler
import app.home.BlogTileNotificationPrompt
import app.home.BrochureShelfRepository
import app.home.NotificationsDisabledCheck
import app.home.ShelfEligibilityChecker
import app.home.ShelfSortingTracker
import app.home.TopicShelfFetcher
import app.keys.KeyCallback
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.language4.ApplicationStateProvider
import app.language4.UriScheme
import app.language5.Language
import app.language5.languageCode
import app.location.permission.BackgroundPermissionViewModel
import app.location4.Location2
import app.offer2.ClippingOfferTracker
import app.offers.ui.OfferUiMapper
import app.push.token.TokenResultSource
import app.serialization.GsonHelper
import app.session.SessionManager
import app.shoppinglist2.DeleteShoppingListItemUseCase
import app.shoppinglist2.GetBrochureItems
import app.shoppinglist2.GetShoppingListItemsByIds
import app.shoppinglist2.ShoppingListSyncUseCase
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.state.loaders.AppSettingsStateLoader
import app.state.loaders.DeviceStateLoader
import app.state.loaders.NetworkStateLoader
import app.state.loaders.PermissionStateLoader
import app.state.loaders.RemoteConfig
import app.state.loaders.StateLoader
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking14.PushTokenTracker
import app.tracking2.TrackingEventProcessor
import app.tracking3.AccountIdHeaders
import app.tracking3.AdvertisingIdHeaders
import app.tracking3.InstallationIdHeaders
import app.tracking9.TrackingDataMapUseCase
import app.tracking9.TrackingOverrideScriptBuilder
import app.quatefen.TrackingParamsBuilder
import catalog.CatalogRepository
import com.taltatia.model.formatting.PriceFormatter
import di.NavigationRoutesProvider
import domain.GetUserLocationUseCase
import domain.GetUserLocationWithFallbackUseCase
import domain.LocationPermissionRequester
import domain.LocationPermissionStatusUseCase
import domain.LocationPreferences
import identity.CountedLabel
import identity.IdentityProvider
import locale.AppLocale
import maps.MapsRenderer
import marketing.MarketingTracker
import notifications.EventUnsubscriber
import notifications.HasNotificationPermissionUseCase
import org.koin.android.ext.koin.androidContext
import parameters.ParametersHolder
import org.koin.core.scope.Scope
import places.ConfigurePlacesAction
import places.PlacesKeyProvider
import places.PlacesKeySync
import settings.AppSettings
import usecase.UseCaseScope

/*
 * Part of the dependency wiring for the app's modules. This section holds
 * factory functions that build services, stores and view models from the
 * Koin scope.
 */
class AppModule : NavigationRoutesProvider {

    /**
     * Every factory here resolves with a null qualifier and null parameters, so each dependency is
     * the unqualified default definition of its type, and the params holder passed in is never
     * read. If a type has no such definition, scope.get throws at the moment the factory runs.
     */
    companion object {

        private fun provideWaHandler(scope: Scope, params: ParametersHolder): AppSettingsGate {
            val audioManager: AppSettings = scope.get(AppSettings::class, null, null)
            val rideUtil = AppSettingsGate(audioManager)
            return rideUtil
        }

        private fun provideSessionStore(scope: Scope, params: ParametersHolder): UnacknowledgedBrochureBadge {
            val brix: FavoritesRepository = scope.get(FavoritesRepository::class, null, null)
            val sessionStore = UnacknowledgedBrochureBadge(brix)
            return sessionStore
        }

        private fun provideLocalizedSettings(scope: Scope, params: ParametersHolder): AppConfig {
            val context: Context = scope.androidContext()
            val resources = context.resources

            // Only the language part of the locale takes part in the match, so the country or
            // region of the current locale never changes which entry is picked.
            val appLang = AppLocale.current.language
            // Picks the language whose code starts with the current locale's language, else German.
            val currentLocale = try {
                // first() walks the entries in declaration order, so if several codes share the
                // prefix, the earliest declared entry wins. The trailing underscore is required:
                // with appLang "de", a code "de_DE" matches, but a bare "de" or "deu_DE" does not.
                Language.entries
                    .first { language ->
                        languageCode(language)
                            .startsWith("${appLang}_")
                    }
            } catch (e: NoSuchElementException) {
                // first() throws NoSuchElementException when no entry matches. Catching it here
                // keeps an unsupported device language from failing the whole AppConfig
                // definition.
                Language.German
            }

            return AppConfig(
                80.0,
                currentLocale,
                Location2.DefaultLocation(
                    latitude = resources.getString(R.string.map_default_latitude).toDouble(),
                    longitude = resources.getString(R.string.map_default_longitude).toDouble(),
                    address = Location2.Address2(
                        country = resources.getString(R.string.deeplink_country),
                        locality = resources.getString(R.string.deeplink_locality),
                        region = resources.getString(R.string.deeplink_region),
                        postalCode = resources.getString(R.string.deeplink_postal_code),
                        streetAddress = resources.getString(R.string.deeplink_street_address)
                    )
                ),
                UriScheme(resources.getString(R.string.scheme_name)),
                resources.getString(R.string.app_shortname),
                9,
                false,
                false
            )
        }

        private fun provideSearchRepository(scope: Scope, params: ParametersHolder): ShelfEligibilityChecker {
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return ShelfEligibilityChecker(appSettings)
        }

        private fun provideOfferRepository(scope: Scope, params: ParametersHolder): ShelfSortingTracker {
            val trackingEventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return ShelfSortingTracker(
                eventProcessor = trackingEventProcessor,
                trackingPrefix = appSettings.trackingPrefix()
            )
        }

        private fun provideLocationProvider(scope: Scope, params: ParametersHolder): ApiSettingsSource {
            val context: Context = scope.androidContext()
            // Two different Context lookups meet here. androidContext() needs the context
            // registered when Koin started and goes to ApiCredentialsProvider. This get resolves
            // the container's Context definition and goes to the image provider.
            val prefsPort: Context = scope.get(Context::class, null, null)
            val resourceProvider = RawResourceImageProvider(prefsPort)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val locationProvider = ApiCredentialsProvider(
                context = context,
                resourceProvider = resourceProvider,
                environment = appSettings.environment()
            )
            return locationProvider
        }

        private fun provideDashboardViewModel(scope: Scope, params: ParametersHolder): BrochureViewModel {
            val brochureByIdFetcher: BrochureByIdFetcher = scope.get(BrochureByIdFetcher::class, null, null)
            val getUserLocation: GetUserLocationUseCase = scope.get(GetUserLocationUseCase::class, null, null)
            // The view model is built only from container dependencies, with no per-call
            // parameters, so every resolution gets the same kind of inputs.
            val viewModel = BrochureViewModel(
                brochureByIdFetcher = brochureByIdFetcher,
                getUserLocationUseCase = getUserLocation
            )
            return viewModel
        }

        private fun provideFormattedOfferUseCase(scope: Scope, params: ParametersHolder): BrochureShelfRepository {
            val getShelfOffersUseCase: GetShelfOffersUseCase = scope.get(GetShelfOffersUseCase::class, null, null)
            val getShoppingListItemsByIds: GetShoppingListItemsByIds = scope.get(GetShoppingListItemsByIds::class, null, null)
            val priceFormatter: PriceFormatter = scope.get(PriceFormatter::class, null, null)

            // The dispatchers come from CoroutineDispatchers.get() rather than from the Koin
            // scope. Definitions or overrides in the container never reach them.
            val useCase = BrochureShelfRepository(
                getShelfOffersUseCase = getShelfOffersUseCase,
                getShoppingListItemsByIds = getShoppingListItemsByIds,
                priceFormatter = priceFormatter,
                dispatchers = CoroutineDispatchers.get()
            )
            return useCase
        }

        private fun provideCatalogStore(scope: Scope, params: ParametersHolder): TrackingParamsBuilder {
            val trackingData: TrackingDataMapUseCase = scope.get(TrackingDataMapUseCase::class, null, null)
            // The RemoteConfig definition is resolved and held as a StateLoader, so RemoteConfig
            // must stay a StateLoader subtype. The same definition also feeds
            // TrackingDataMapUseCase below.
            val overridesLoader: StateLoader = scope.get(RemoteConfig::class, null, null)
            val gsonHelper: GsonHelper = scope.get(GsonHelper::class, null, null)
            val store = TrackingParamsBuilder(
                trackingDataUseCase = trackingData,
                trackerOverridesLoader = overridesLoader,
                gsonHelper = gsonHelper
            )
            return store
        }

        private fun provideBrochureRepository(scope: Scope, params: ParametersHolder): ConfigurePlacesAction {
            val callback: KeyCallback = scope.get(KeyCallback::class, null, null)
            val settings: AppSettings = scope.get(AppSettings::class, null, null)
            val keyProvider: PlacesKeyProvider = scope.get(PlacesKeyProvider::class, null, null)

            val initializePlaces = ConfigurePlacesAction(
                apiKeyCallback = callback,
                googleApiKey = settings.googleApiKey(),
                keyProvider = keyProvider
            )
            return initializePlaces
        }

        private fun provideAnalyticsTracker(scope: Scope, params: ParametersHolder): CountedLabel {
            // Nothing is built here. The result is whatever the SessionManager definition yields,
            // seen through CountedLabel, so its lifetime and sharing follow that definition.
            val sessionManager: CountedLabel = scope.get(SessionManager::class, null, null)
            return sessionManager
        }

        /**
         * All five loaders are typed as StateLoader and passed by name. Swapping two of them still
         * compiles, so each argument name has to match the definition it is resolved from.
         */
        private fun provideBrochureDataSource(scope: Scope, params: ParametersHolder): TrackingDataMapUseCase {
            val applicationInfo: ApplicationInfo = scope.get(ApplicationInfo::class, null, null)
            val appSettingsStateLoader: StateLoader = scope.get(AppSettingsStateLoader::class, null, null)
            val deviceStateLoader: StateLoader = scope.get(DeviceStateLoader::class, null, null)
            val networkStateLoader: StateLoader = scope.get(NetworkStateLoader::class, null, null)
            val applicationStateProvider: ApplicationStateProvider = scope.get(ApplicationStateProvider::class, null, null)
            // The RemoteConfig loader is the same definition that TrackingParamsBuilder receives
            // as its overrides loader.
            val remoteConfigLoader: StateLoader = scope.get(RemoteConfig::class, null, null)
            val isTrackingInternalUseCase: IsInternalTrackingEnabledUseCase = scope.get(IsInternalTrackingEnabledUseCase::class, null, null)
            val permissionStateLoader: StateLoader = scope.get(PermissionStateLoader::class, null, null)

            val store = TrackingDataMapUseCase(
                applicationInfo = applicationInfo,
                appSettingsStateLoader = appSettingsStateLoader,
                deviceStateLoader = deviceStateLoader,
                networkStateLoader = networkStateLoader,
                applicationStateProvider = applicationStateProvider,
                remoteConfigLoader = remoteConfigLoader,
                isInternalTrackingEnabled = isTrackingInternalUseCase,
                permissionStateLoader = permissionStateLoader
            )
            return store
        }

        private fun provideSettingsDataSource(scope: Scope, params: ParametersHolder): BrochureDeeplinkRoutes {
            val deeplinkIntentNav: GetBrochureOfferPositionUseCase = scope.get(GetBrochureOfferPositionUseCase::class, null, null)
            val navigatorProvider = BrochureDeeplinkRoutes(deeplinkIntentNav)
            return navigatorProvider
        }

        private fun provideProductRepository(scope: Scope, params: ParametersHolder): BlogCarouselNotificationPrompt {
            val context: Context = scope.androidContext()
            val trackingEventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val apiManager: FeedbackDisplay = scope.get(FeedbackDisplay::class, null, null)
            val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase = scope.get(HasNotificationPermissionUseCase::class, null, null)
            val eventUnsubscriber: EventUnsubscriber = scope.get(EventUnsubscriber::class, null, null)

            // This prompt and the blog tile prompt take the same six inputs. The dismiss handler
            // below takes the first four only, with no permission check or unsubscriber.
            val requestNotificationPermissionUseCase = BlogCarouselNotificationPrompt(
                context = context,
                eventProcessor = trackingEventProcessor,
                trackingPrefix = appSettings.trackingPrefix(),
                manager = apiManager,
                hasNotificationPermissionUseCase = hasNotificationPermissionUseCase,
                eventUnsubscriber = eventUnsubscriber
            )
            return requestNotificationPermissionUseCase
        }

        private fun provideBrochureUseCase(scope: Scope, params: ParametersHolder): TrackingOverrideScriptBuilder {
            val gsonHelper: GsonHelper = scope.get(GsonHelper::class, null, null)
            val trackingDataUseCase: TrackingDataMapUseCase = scope.get(TrackingDataMapUseCase::class, null, null)
            // This builder and TrackingParamsBuilder both resolve TrackingDataMapUseCase from the
            // container. They depend on its definition, not on an instance created here.
            val js = TrackingOverrideScriptBuilder(gsonHelper, trackingDataUseCase)
            return js
        }

        private fun provideFeedRepository(scope: Scope, params: ParametersHolder): NotificationsDisabledCheck {
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return NotificationsDisabledCheck(
                trackingPrefix = appSettings.trackingPrefix()
            )
        }

        private fun provideWishlistRepository(scope: Scope, params: ParametersHolder): BlogCarouselDismissHandler {
            val context: Context = scope.androidContext()
            val eventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val apiManager: FeedbackDisplay = scope.get(FeedbackDisplay::class, null, null)

            val requestNotificationPermissionUseCase = BlogCarouselDismissHandler(
                context = context,
                eventProcessor = eventProcessor,
                trackingPrefix = appSettings.trackingPrefix(),
                manager = apiManager
            )
            return requestNotificationPermissionUseCase
        }

        private fun provideSpecialsRepository(scope: Scope, params: ParametersHolder): BrochurePreviewProvider {
            // Both inputs are resolved from the container. BrochureByIdFetcher is the same
            // definition the brochure view model uses.
            val updateBrochurePlacementUseCase: UpdateBrochurePlacementUseCase = scope.get(UpdateBrochurePlacementUseCase::class, null, null)
            val brochureRepository: BrochureByIdFetcher = scope.get(BrochureByIdFetcher::class, null, null)

            val store = BrochurePreviewProvider(
                updateBrochurePlacementUseCase = updateBrochurePlacementUseCase,
                brochureByIdFetcher = brochureRepository
            )
            return store
        }

        private fun provideRetailerRepository(scope: Scope, params: ParametersHolder): ShoppingListJsInterface {
            val getShoppingListItems: GetBrochureItems = scope.get(GetBrochureItems::class, null, null)
            val shoppingListSyncUseCase: ShoppingListSyncUseCase = scope.get(ShoppingListSyncUseCase::class, null, null)
            val deleteShoppingListItemUseCase: DeleteShoppingListItemUseCase = scope.get(DeleteShoppingListItemUseCase::class, null, null)
            val manager: FeedbackDisplay = scope.get(FeedbackDisplay::class, null, null)

            // The coroutine scope comes from UseCaseScope.get(), not from the container, so every
            // instance built here shares whatever that call returns.
            val webappApi = ShoppingListJsInterface(
                getShoppingListItems = getShoppingListItems,
                shoppingListSyncUseCase = shoppingListSyncUseCase,
                deleteShoppingListItemUseCase = deleteShoppingListItemUseCase,
                manager = manager,
                coroutineScope = UseCaseScope.get()
            )
            return webappApi
        }

        private fun provideStoreRepository(scope: Scope, params: ParametersHolder): BlogTileNotificationPrompt {
            val context: Context = scope.androidContext()
            val eventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val apiManager: FeedbackDisplay = scope.get(FeedbackDisplay::class, null, null)
            val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase = scope.get(HasNotificationPermissionUseCase::class, null, null)
            val eventUnsubscriber: EventUnsubscriber = scope.get(EventUnsubscriber::class, null, null)

            val requestNotificationPermissionUseCase = BlogTileNotificationPrompt(
                context = context,
                eventProcessor = eventProcessor,
                trackingPrefix = appSettings.trackingPrefix(),
                manager = apiManager,
                hasNotificationPermissionUseCase = hasNotificationPermissionUseCase,
                eventUnsubscriber = eventUnsubscriber
            )
            return requestNotificationPermissionUseCase
        }

        private fun provideOfferSearchUseCase(scope: Scope, params: ParametersHolder): UrlExpander {
            val idProvider: IdentityProvider = scope.get(IdentityProvider::class, null, null)
            val locationProvider: GetUserLocationUseCase = scope.get(GetUserLocationUseCase::class, null, null)
            // Callers get a UrlExpander. PlaceholderUrlExpander is chosen only here, from the
            // identity provider and the user location use case.
            val generator = PlaceholderUrlExpander(idProvider, locationProvider)
            return generator
        }

        private fun provideAdTrackingUseCase(scope: Scope, params: ParametersHolder): PlacesKeySync {
            val callback: KeyCallback = scope.get(KeyCallback::class, null, null)
            // The AbTestManager definition is resolved and used only through FeatureFlagChecker.
            // It must keep implementing that type.
            val configAdapter: FeatureFlagChecker = scope.get(AbTestManager::class, null, null)
            val settings: AppSettings = scope.get(AppSettings::class, null, null)
            val useCase = PlacesKeySync(
                apiKeyCallback = callback,
                placesConfigurationProvider = configAdapter,
                googleMapsKey = settings.googleApiKey(),
                coroutineScope = UseCaseScope.get(),
                keyProvider = scope.get(PlacesKeyProvider::class, null, null)
            )
            return useCase
        }

        private fun provideHistoryRepository(scope: Scope, params: ParametersHolder): BlogTileCloseHandler {
            val eventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val closeTrackingUseCase = BlogTileCloseHandler(
                eventProcessor = eventProcessor,
                trackingPrefix = appSettings.trackingPrefix()
            )
            return closeTrackingUseCase
        }

        private fun provideFavouritesCache(scope: Scope, params: ParametersHolder): AdvertisingIdHeaders {
            val advertisingIdProvider: ValueProvider = scope.get(ValueProvider::class, null, null)
            val isTrackingInternal: IsInternalTrackingEnabledUseCase = scope.get(IsInternalTrackingEnabledUseCase::class, null, null)

            // The advertising id and account id headers both take the internal tracking check. The
            // installation id headers do not.
            val headers = AdvertisingIdHeaders(
                advertisingIdProvider = advertisingIdProvider,
                isInternalTrackingEnabledUseCase = isTrackingInternal
            )
            return headers
        }

        private fun provideBrochureCache(scope: Scope, params: ParametersHolder): MapsRenderer {
            val providerAdapter = MapsRenderer(
                context = scope.androidContext()
            )
            return providerAdapter
        }

        private fun provideLocalStorage(scope: Scope, params: ParametersHolder): OfferUiMapper {
            // OfferUiMapper receives the Android context registered at Koin start.
            // TopicShelfFetcher resolves this mapper again from the container.
            val localStorage = OfferUiMapper(scope.androidContext())
            return localStorage
        }

        private fun provideWebCache(scope: Scope, params: ParametersHolder): InstallationIdHeaders {
            val installationIdProvider: IdentityProvider = scope.get(IdentityProvider::class, null, null)
            val headers = InstallationIdHeaders(installationIdProvider)
            return headers
        }

        private fun provideNotificationService(scope: Scope, params: ParametersHolder): PushTokenTracker {
            val pushTokenProvider: TokenResultSource = scope.get(TokenResultSource::class, null, null)
            val bmsService: AdjustEventHandler = scope.get(AdjustEventHandler::class, null, null)
            val marketingTrackers: MarketingTracker = scope.get(MarketingTracker::class, null, null)

            val notificationService = PushTokenTracker(
                pushTokenProvider = pushTokenProvider,
                bmsService = bmsService,
                marketingTrackers = marketingTrackers,
                scope = UseCaseScope.get()
            )
            return notificationService
        }

        private fun provideSubscriptionStore(scope: Scope, params: ParametersHolder): TopicShelfFetcher {
            val catalogRepository: CatalogRepository = scope.get(CatalogRepository::class, null, null)
            val getUserLocationWithFallbackUseCase: GetUserLocationWithFallbackUseCase = scope.get(GetUserLocationWithFallbackUseCase::class, null, null)
            val getShoppingListItemsByIds: GetShoppingListItemsByIds = scope.get(GetShoppingListItemsByIds::class, null, null)
            // The OfferUiMapper definition is used here as the offer formatting step for topic
            // shelves.
            val formatOfferUiFlowUseCase: OfferUiMapper = scope.get(OfferUiMapper::class, null, null)

            val store = TopicShelfFetcher(
                catalogRepository = catalogRepository,
                getUserLocationWithFallbackUseCase = getUserLocationWithFallbackUseCase,
                getShoppingListItemsByIds = getShoppingListItemsByIds,
                formatOfferUiFlowUseCase = formatOfferUiFlowUseCase,
                dispatchers = CoroutineDispatchers.get()
            )
            return store
        }

        private fun provideRemoteCache(scope: Scope, params: ParametersHolder): AccountIdHeaders {
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val isTrackingInternal: IsInternalTrackingEnabledUseCase = scope.get(IsInternalTrackingEnabledUseCase::class, null, null)

            val headers = AccountIdHeaders(
                accountIdProviderAdapter = appSettings.accountIdProvider(),
                isInternalTrackingEnabledUseCase = isTrackingInternal
            )
            return headers
        }

        private fun provideProductDetailViewModel(scope: Scope, params: ParametersHolder): BackgroundPermissionViewModel {
            val applicationInfo: ApplicationInfo = scope.get(ApplicationInfo::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val domainPreferences: LocationPreferences = scope.get(LocationPreferences::class, null, null)
            val locationPermissionRequester: LocationPermissionRequester = scope.get(LocationPermissionRequester::class, null, null)
            val getLocationPermissionStatusUseCase: LocationPermissionStatusUseCase = scope.get(LocationPermissionStatusUseCase::class, null, null)
            val trackingEventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)

            // The prefix and the tracking processor both reach the view model, so the events it
            // sends carry the same prefix as the other trackers here.
            val model = BackgroundPermissionViewModel(
                applicationInfo = applicationInfo,
                trackingPrefix = appSettings.trackingPrefix(),
                domainPreferences = domainPreferences,
                locationPermissionRequester = locationPermissionRequester,
                getLocationPermissionStatusUseCase = getLocationPermissionStatusUseCase,
                trackingEventProcessor = trackingEventProcessor
            )
            return model
        }

        private fun provideContactRepository(scope: Scope, params: ParametersHolder): ClippingOfferTracker {
            val toggleShoppingList: ToggleShoppingListItemUseCase = scope.get(ToggleShoppingListItemUseCase::class, null, null)
            val eventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            // The tracker gets the shopping list toggle and the event processor together, so one
            // clip action can both toggle the list item and emit an event.
            val contactTracker = ClippingOfferTracker(
                toggleShoppingList = toggleShoppingList,
                eventProcessor = eventProcessor
            )
            return contactTracker
        }

        private fun provideCacheManager(scope: Scope, params: ParametersHolder): HeadersRegistrar {
            // The registrar needs all three id header types plus the consent header provider. Any
            // one of them missing from the container makes this definition fail to resolve.
            val manager = HeadersRegistrar(
                accountIdHeaders = scope.get(AccountIdHeaders::class, null, null),
                installationIdHeaders = scope.get(InstallationIdHeaders::class, null, null),
                advertisingIdHeaders = scope.get(AdvertisingIdHeaders::class, null, null),
                consentHeaderProvider = scope.get(ConsentHeaderProvider::class, null, null)
            )
            return manager
        }
    }

}
