/*
 * Declares the app's Koin dependency graph. Eight private feature modules are built as values and
 * combined into the public `module` through includes. Constructing AppModule runs init, which
 * loads one more module into the global container. That module includes `module` and then
 * registers roughly a hundred further definitions, each handing its resolving Scope and
 * ParametersHolder to a provider function here. Every get() is resolved by type only when a
 * definition is first requested. Types that are looked up but not defined in this class, such as
 * AppSettings and TrackingEventProcessor, must come from another module in the same container, or
 * that lookup fails when it runs. getRoutes reads from the global container, so it works only
 * after init has loaded these definitions.
 */
package app.di7

import android.content.Context
import androidx.room.Room
import app.adjust.AdidStore
import app.adjust.AdjustEventHandler
import app.apiconfig.ApiSettingsSource
import app.badge.UnacknowledgedBrochureBadge
import app.bottomsection.HomeSectionsProvider
import app.bottomsection.SectionNavigationEventBus
import app.bottomsection.SectionNavigationState
import app.bottomsection.SectionNavigator
import app.bottomsection.TabbedSectionNavigator
import app.bottomsection.TabbedSectionPresenter
import app.brochure.viewer.BrochureOfferManager
import app.brochure.viewer.BrochurePresenter
import app.brochure.viewer.BrochureRepository
import app.brochure.viewer.BrochureViewModel2
import app.brochure.viewer2.QuameBexFragment
import app.brochure.viewer.QuameBexPresenter
import app.brochure.viewer2.DefaultTabNavigator
import app.brochure.viewer2.TabNavigator
import app.brochure11.BrochureByIdFetcher
import app.brochure11.BrochureSummariesFetcher
import app.brochure11.UpdateBrochurePlacementUseCase
import app.brochure12.BrochurePreviewProvider
import app.brochure13.BrochurePresenter as BrochureLoadPresenter
import app.brochure13.BrochureViewPresenter as BrochurePresenterImpl
import app.brochure13.NextBrochureViewModel
import app.brochure13.ShoppingListJsInterface
import app.brochure7.BrochureCardMapper
import app.brochures.BrochureStore
import app.categories.CategoriesViewModel
import app.categories.load.CategoryListLoader
import app.category.filter.CategoryFilterController
import app.codec.AppSettingsGate
import app.common.DeviceInfo
import app.common.DeviceInfoImpl
import app.contract.ValueProvider
import app.core2.AppInfo
import app.daldabex.DaldaBexViewModel
import app.deals.items.OfferItemsFactory
import app.deeplink2.DeeplinkResolver
import app.domain.shelf.GetBrochureOfferPositionUseCase
import app.domain.shelf.GetShelfOffersUseCase
import app.domain.shelf.OfferByContext
import app.domain.shelf.RefreshOffersUseCase
import app.dornetec.ScrollConfigFactory
import app.experiments.AbTestManager
import app.experiments.FeatureFlagChecker
import app.experiments3.ProcessExperimentsTrigger
import app.favorites3.FavoritesViewModel as FavoriteShelfViewModel
import app.favorites2.BrochureFavoriteChecker
import app.favorites2.FavoriteAdder
import app.favorites2.FavoriteChecker
import app.favorites2.MarkBrochureAcknowledgedUseCase as FavoriteGroupsSource
import app.favorites2.FavoriteRemover
import app.favorites2.FavoriteStatusSource
import app.favorites2.FavoriteStore
import app.favorites2.FavoritesFetcher
import app.favorites2.NotificationClickListener as FavoritesRepository
import app.favorites2.LocaleProvider
import app.favorites2.ObserveFavoritesUseCase
import app.favorites2.ObserveUserHasFavoritesUseCase
import app.favorites2.ShelfPreferences
import app.gdpr.ConsentManager
import app.gdpr2.GdprType
import app.geocode.AddressResolver
import app.headers.HeadersRegistrar
import app.headers.PlaceholderUrlExpander
import app.headers.UrlExpander
import app.home.BlogCarouselDismissHandler
import app.home.BlogCarouselNotificationPrompt
import app.home.BlogTileCloseHandler
import app.home.BlogTileNotificationPrompt
import app.home.BrochureDetailsTracker
import app.home.BrochureItemTracker
import app.home.BrochureOpenTracker
import app.home.BrochureShelfRepository
import app.home.CarouselSwipeTracker
import app.home.ItemClickTracker
import app.home.NotificationsDisabledCheck
import app.home.ShelfEligibilityChecker
import app.home.ShelfLoader
import app.home.ShelfSortingTracker
import app.home.StoryTracker
import app.home.TopicShelfFetcher
import app.home.startup.StartupViewModel
import app.image.ApiCredentialsProvider
import app.image.RawResourceImageProvider
import app.interests.InterestPickerViewModel
import app.user.GetUserStateUseCase
import app.interests.InterestPostViewModel
import app.keys.KeyCallback
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.language4.ApplicationStateProvider
import app.language4.UriScheme
import app.language5.Language
import app.language5.languageCode
import app.lifecycle.ShoppingListViewModel
import app.lastpage.LastPageVariantMapper
import app.location.permission.BackgroundPermissionViewModel
import app.location4.Location2
import marketing.MarketingTracker
import app.offer.OfferRemoteSource
import app.offer.OfferRepository
import app.offer2.BrochureOfferEnterTracker
import app.offer2.ClippingOfferTracker
import app.offer2.OfferDetailsLoader
import app.offer2.OfferEnterTracker
import app.offer2.OfferEventTracker
import app.offer2.OfferScrollTracker
import app.offer2.OfferViewTracker
import app.offerdetails.OfferDetailsViewModel
import app.offers.OffersRepository
import app.offers.ui.OfferUiMapper
import app.onboarding.OnboardingConsentViewModel
import app.onboarding.SearchViewModel
import app.onboarding.SyteLorViewModel
import app.permissions.PermissionRequester
import app.permissions2.BackgroundLocationPolicy
import app.permissions2.FeedbackEligibility
import app.permissions2.LocationPermissionAbTestSync
import app.permissions2.LocationPermissionOptInHandler
import app.privacy2.PreferencesMigrator
import app.push.token.TokenResultSource
import org.koin.core.qualifier.named
import app.quatefen.QuateFenBuilder
import app.quatefen.TrackingParamsBuilder
import app.rateus.RateUsAnswerHandler
import app.rateus.RateUsFeedbackTracker
import app.serialization.GsonHelper
import app.session.SessionIdHolder
import app.session.SessionManager
import app.share2.ShareDialogLauncher
import app.sharelink.ShareLinkTracker
import app.shelf.usecase.LoadShelfBrochuresUseCase
import interests.ProductInterests
import app.shelf2.ShelfUseCase
import app.shelf2.ShelfViewModel
import app.shelf4.ToggleShoppingListViewModel
import app.shelf4.TopicShelfViewModel
import app.shoppinglist2.DeleteShoppingListItemUseCase
import app.shoppinglist2.GetBrochureItems
import app.shoppinglist2.GetShoppingListItemsByIds
import app.shoppinglist2.ObserveOfferFavorite
import app.shoppinglist2.ShoppingListSyncUseCase
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.solverio.BrochurePremiumOffers
import app.state.loaders.AppSettingsStateLoader
import app.state.loaders.DeviceStateLoader
import app.state.loaders.NetworkStateLoader
import app.state.loaders.PermissionStateLoader
import app.state.loaders.RemoteConfig
import app.state.loaders.StateLoader
import com.taltatia.tracking.kraken.snippets.UserSessionSnippet
import analytics.snippets.AppSnippet
import analytics.snippets.DeviceSnippet
import analytics.snippets.NetworkSnippet
import analytics.snippets.PermissionsSettingSnippet
import app.store.StoreDetailsLoader
import app.storefinder.preferences.DataProcessorPreferenceSaver
import app.sytelor.OfferViewModel
import app.text.bullet.HtmlBulletFormatter
import app.codec.AppSettingsGate as ShelfTipTransitionDetector
import app.tracking11.CarouselSwipeTracker as FavoritesFilterTracker
import app.tracking11.FilterBubbleTracker
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking13.ActivityTrackingCallbacks
import app.tracking14.PushTokenTracker
import com.taltatia.common.coroutines.AndroidCoroutineContextProvider
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImpl
import app.tracking2.TrackingEventProcessor
import app.tracking3.AccountIdHeaders
import app.tracking3.AdvertisingIdHeaders
import app.tracking3.InstallationIdHeaders
import app.tracking4.InstallTracker
import app.tracking7.TrackingRepository
import app.tracking9.ApiUrlChecker
import app.tracking9.BrochureDetailsProvider
import app.tracking9.BrochureUrlBuilder
import app.nextbutton.NextBrochureButtonStateUseCase
import app.tracking9.NextBrochureUseCase as NextBrochurePreviewsUseCase
import app.tracking9.QuameBexDataLoader
import app.tracking9.TrackingDataMapUseCase
import app.tracking9.TrackingOverrideScriptBuilder
import app.ui.state.ToggleViewModel
import app.update.usecase.AppUpdateCheckUseCase
import app.update.usecase.GetAppUpdateUseCase
import appupdate.AppUpdateManager
import app.validity.AndroidValidityFormatter
import app.validity.ValidityFormatter
import app.venue.hours.OpeningHoursMapper
import app.venue.hours.StoreMapViewModel
import app.viewsettings.LayoutModeProvider
import app.widget.WidgetViewModel
import app.widget.brochures.BrochureListSaver
import app.widget.brochures.BrochureListSource
import app.widget.brochures.WidgetBrochuresLoader
import app.widget.WidgetRepository
import bottomnav.tracking.EventBusVisibilityListener
import bottomnav.tracking.VisibilityListener
import brochure.overview.PageOverviewViewModel
import brochure.pages2.BrochurePagesLoader
import brochure.similar.SimilarBrochuresViewModel
import app.brochure11.UpdateBrochureLocationUseCase as SimilarBrochuresRepository
import brochure2.BrochurePositionChecker
import brochure2.NextBrochureUseCase
import brochure3.BrochureViewModel
import cache.CacheStore
import cache.CacheStoreImpl
import app.topicshelf.TopicShelfRepository as CatalogRepository
import app.language4.ApplicationStateHolderImpl
import com.taltatia.common.cache.CacheManager
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.Navigator
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.deeplinks.dcl.DclViewModel
import com.taltatia.zenrorix.widget.db.WidgetBrochuresRoomDatabase
import consent.PrivacyPolicyChangeChecker
import consent2.ConsentViewModel
import consent4.ConsentHeaderProvider
import data.DataSource
import deeplinks.BrochureDeeplinkRoutes
import deeplinks.DeeplinkRoutes
import deeplinks.HomeDeeplinkRoutes
import search.deeplink.UnifiedSearchDeeplinks
import deeplinks.PrivacyNavigationProvider
import destinations.cache.DestinationCache
import di.NavigationRoutesProvider
import domain.GetUserLocationUseCase
import domain.GetUserLocationWithFallbackUseCase
import domain.IsLocationEnabledUseCase
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import domain.LocationPermissionStatusUseCase
import domain.LocationPreferences
import location.ObserveUserLocationUseCase
import domain.UserLocationFlowUseCase
import experiments2.NewExperimentsFilter
import favorites2.ExpandToggleTracker
import favorites2.ExpandedFavoritesFilter
import favorites2.FavoriteGroupBuilder
import favorites2.FavoriteIdFilter
import favorites2.GetFavoriteShelfContentUseCase
import favorites2.HeaderTitleResolver
import favorites2.PublisherRunGrouper
import favorites2.QuameBexTracker
import favorites3.FavoritesFilterViewModel
import app.favorites2.FavoritesInitializer as FavoritesManager
import favorites2.QuameBexTracker as FavoriteBrochureOpenTracker
import feedback.FeedbackDisplay
import app.firebase.FirebaseAnalyticsWrapper
import app.firebase.FirebaseCrashlyticsWrapper
import geofence.GeofenceStarter
import geofence.GeofenceStatusReporter
import identity.CountedLabel
import identity.IdentityProvider
import identity.impl.IdentityProviderImpl
import images.ImageLoader
import java.time.Clock
import androidx.compose.ui.text.intl.Locale as AppLocale
import location.address.AddressLocator
import maps.MapsRenderer
import notifications.EventUnsubscriber
import notifications.HasNotificationPermissionUseCase
import notifications.config.NotificationNames
import notifications.config.NotificationsConfig
import notifications2.NotificationLaterHandler
import notifications2.RequestNotificationPermission
import onboarding.tour.TourAnimationPreloader
import org.koin.android.ext.koin.androidContext
import b3.StartupRepository
import bootstrap.Bootstrapper
import app.tracking12.LegacyPackageTrackingMigration
import foreground.ForegroundTracker
import homecontent.HomeContentRefresher
import q8.AdsManager
import q8.ImageLoader as StartupImageLoader
import tourtracking.TourTracker
import tour.TourCompletionNotifier
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.core.parameter.ParametersHolder
import pdf.PdfUtils
import pdf.WebLinkHandler
import pelvebex.BrochureLinkOpener
import places.ConfigurePlacesAction
import places.PlacesKeyProvider
import places.PlacesKeySync
import pricing.PriceFormatterImpl
import privacy.consent.DataProcessorPreferenceUpdater
import resources.ResourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.plus
import app.screen2.ApplicationStateProvider as ScreenTracker
import settings.AppSettings
import share.link.ShareLinkBuilder
import app.shelf.sorting.GetShelfSortingUseCase
import support.zendesk.SupportNavigator
import sytelor.SyteLorLoader
import usecase.ContextProvider
import usecase.DefaultContextProvider
import usecase.UseCaseScope

// Builds the app's dependencies for Koin: each function below creates one definition
// from the scope and its parameters.
class AppModule : NavigationRoutesProvider {

    /**
     * Each get() in these lambdas takes its type from the constructor parameter at that position
     * and is resolved only when the definition is requested. A constructor change therefore still
     * compiles, and a missing definition shows up only at the first lookup.
     */
    private val homeModule = module {
        factory { SyteLorLoader(get(), get()) }
        // Binds the OfferRemoteSource interface by delegating to the SyteLorLoader factory above.
        // Each OfferRemoteSource lookup, such as the one in provideOfferViewModel, therefore
        // builds a fresh SyteLorLoader instead of sharing one.
        factory<OfferRemoteSource> { get<SyteLorLoader>() }
        // The app update check of the home start (StartupViewModel).
        single { AppUpdateManager(get(), get()) }
        // Both update use cases get the preferences object from the AppSettings lookup instead of
        // a definition of their own. AppUpdateCheckUseCase is the one that createOffersViewModel
        // passes to StartupViewModel as its app update check.
        factory { GetAppUpdateUseCase(get(), get<AppSettings>().preferences) }
        factory { AppUpdateCheckUseCase(get(), get<AppSettings>().preferences) }
        // The user's location as the start view model follows it.
        factory { ObserveUserLocationUseCase(get()) }
        // One notifier for the whole process, so a closed tour stays known to every screen.
        single { TourCompletionNotifier() }
        // The home shelf's loader and the parts no other module defines.
        factory { ShelfLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), Dispatchers.Default) }
        factory { RefreshOffersUseCase(get()) }
        factory { GetShelfOffersUseCase(get()) }
        // The categories' cache of the destinations answers.
        single { DestinationCache(get(), get()) }
        // As a single, one OffersRepository serves every consumer for the life of the container.
        // Any state it holds is shared across screens and is never rebuilt by a new lookup.
        single { OffersRepository(get(), get(), get()) }
        // The AbTestManager here is named by its full path, com.taltatia.ab_test, which is a
        // different class from the app.experiments.AbTestManager imported above. Writing the short
        // name would look up another definition.
        factory { GetUserStateUseCase(get<com.taltatia.ab_test.AbTestManager>(), get<AppSettings>().preferences, get()) }
        factory { RateUsFeedbackTracker(get()) }
        // The shopping list of the home screen and its own screen; the empty list shows this many
        // brochures and offers.
        viewModel {
            // The two empty-list counts are read from integer resources each time a view model is
            // created, so they follow the resource qualifiers of the configuration at that moment.
            // The 31 plain get() calls after them are typed by position against the constructor's
            // parameters.
            ShoppingListViewModel(
                androidContext().resources.getInteger(R.integer.shopping_list_empty_brochure_count),
                androidContext().resources.getInteger(R.integer.shopping_list_empty_offer_count),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get<AppSettings>().preferences,
            )
        }
        factory { HtmlBulletFormatter() }
        factory { TopicShelfFetcher(get(), get(), get(), get(), Dispatchers.Default) }
        // The home screen's tab row.
        viewModel { app.brochure12.TabsViewModel(get(), get()) }
        // The shelf's premium offer clicks and the publisher suggestions of the SyteLor carousel.
        factory { app.home.OfferClickTracker(get(), get(), get()) }
        // PublisherSuggestions is a single, so every lookup of it shares one instance for the life
        // of the container, while the trackers and builders around it are factories that are
        // rebuilt on each request.
        single { app.publisher.PublisherSuggestions(get(), get(), get()) }
        factory { app.quatefen.QuateFenBuilder(get(), get(), get(), get()) }
    }

    /**
     * Widget definitions. The tab navigator also lives here because provideScreenTracker reads
     * TabNavigator from the same container.
     */
    private val widgetModule = module {
        viewModel { WidgetViewModel(get(), get()) }
        // A single bound only to the TabNavigator interface. The screen tracker built in
        // provideScreenTracker and every other TabNavigator consumer therefore receive the same
        // DefaultTabNavigator. A lookup of DefaultTabNavigator by its own class finds no
        // definition here.
        single<TabNavigator> { DefaultTabNavigator() }
    }

    /**
     * Helpers for the favourite shelf. Every entry is a factory except the named filter
     * controller. Most of them are looked up by class in provideFavoriteShelfViewModel, and
     * ShelfPreferences is looked up by provideShelfUseCase.
     */
    private val favoritesModule = module {
        factory { HeaderTitleResolver() }
        factory { ExpandedFavoritesFilter() }
        factory { FavoriteIdFilter() }
        factory { ExpandToggleTracker(get()) }
        factory { BrochureFavoriteChecker(get()) }
        factory { app.bottomsection.BottomNavigationVisibility(get(), get()) }
        // One filter for the favourite shelf and its filter bar.
        single(named(ShelfKind.FavoriteShelf)) { CategoryFilterController() }
        // Wraps the preferences object read from AppSettings at creation. provideShelfUseCase
        // resolves it by class, so each ShelfUseCase gets its own wrapper over those preferences.
        factory { ShelfPreferences(get<AppSettings>().preferences) }
        factory { PublisherRunGrouper() }
    }

    private val venueModule = module {

        // Clock.systemDefaultZone() takes the device's default time zone at the moment it is
        // called. Because this is a factory, each mapper holds the zone that was current when that
        // mapper was created.
        factory { OpeningHoursMapper(get(), get(), get(), get(), Clock.systemDefaultZone(), get()) }

        viewModel { StoreMapViewModel(get(), get(), get(), get(), get()) }

        // PlacesKeyProvider is looked up by class in provideConfigurePlacesAction and
        // providePlacesKeySync. Being a factory, each of them receives its own instance.
        factory { PlacesKeyProvider(get()) }

        factory { app.viewsettings.StoresInAreaFetcher(get(), get()) }
        // BrochureCache is a single, so anything it keeps is shared by every consumer for as long
        // as the container lives.
        single { app.catalog.BrochureCache(get(), get()) }
        factory { app.store.GetStoreUseCase(get()) }

        // The coroutine scope and dispatcher are passed in as objects rather than resolved. Every
        // loader therefore shares the one UseCaseScope.scope, and cancelling that scope affects
        // any work the loaders launch in it.
        factory { StoreDetailsLoader(get(), get(), get(), get(), get(), get(), get(), UseCaseScope.scope, Dispatchers.IO) }
    }

    private val storeFinderModule = module {
        factory { ScrollConfigFactory() }

        single { ScrollConfigFactory() }
    }

    /**
     * Brochure viewer definitions. The presenter lives in a fragment scope; everything else here
     * is a root-level single, factory or view model.
     */
    private val brochureModule = module {

        // One presenter per viewer page (QuameBexFragment scope), as it keeps that page's brochure;
        // the viewer preloads the next brochure's page beside it. Resolving it outside fails.
        scope<QuameBexFragment> {
            // Bound to the BrochurePresenter interface inside QuameBexFragment's scope. Consumers
            // must ask for BrochurePresenter from that scope, and the instance is released when
            // the scope is closed. The preferences argument comes third, read from AppSettings
            // when the presenter is created.
            scoped<BrochurePresenter> { QuameBexPresenter(get(), get(), get<AppSettings>().preferences, get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        }

        viewModel { DaldaBexViewModel(get(), get(), get()) }

        viewModel { BrochureViewModel(get(), get(), get(), get(), get(), get()) }

        viewModel { SimilarBrochuresViewModel(get(), get()) }

        // SimilarBrochuresRepository is an import alias. This single therefore registers
        // app.brochure11.UpdateBrochureLocationUseCase under that class, and lookups must use that
        // type.
        single { SimilarBrochuresRepository(get(), get()) }

        // Dispatchers.IO is handed over directly, so it is not replaced by anything defined in the
        // container.
        factory { BrochurePremiumOffers(get(), get(), get(), Dispatchers.IO) }

        // Only the BrochureRepository interface is bound. A lookup of BrochureOfferManager by its
        // own class finds no definition here. Each lookup builds a new manager with fifteen
        // resolved collaborators and the shared UseCaseScope.scope.
        factory<BrochureRepository> { BrochureOfferManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), UseCaseScope.scope) }

        // Column count of the brochure grid comes from the app resources
        single { BrochureCardMapper(get(), androidContext().resources.getInteger(com.taltatia.zenrorix.R.integer.image_grid_columns)) }
        // The brochure data the viewer, its pages and the store map fetch through.
        single { app.brochure10.BrochureRepository(get(), get(), get()) }
        // BrochureByIdFetcher is resolved by class in createSyncService. Because it is a factory,
        // each consumer receives a separate fetcher.
        factory { BrochureByIdFetcher(get()) }
        factory { app.brochure11.BrochurePageFetcher(get()) }
        factory { BrochureSummariesFetcher(get()) }
        factory { app.brochure11.FetchBrochureAtLastLocationUseCase(get(), get()) }
        // Takes UseCaseScope.scope directly, the same scope object the other use case wiring in
        // this class receives.
        factory { app.brochure11.LoadBrochureWithOffersUseCase(get(), get(), UseCaseScope.scope) }
        factory { app.brochure11.BrochureLegacyIdsFetcher(get(), get()) }
        factory { UpdateBrochurePlacementUseCase(get(), get()) }
        // Consumed by provideBrochureDeeplinkRoutes, which is a single. The routes therefore keep
        // the one use case instance created at their first resolution, even though this definition
        // is a factory.
        factory { GetBrochureOfferPositionUseCase(get()) }
        // The viewer's layout mode and view count, kept in the preferences.
        factory { LayoutModeProvider(get<AppSettings>().preferences) }
        // The writer, reader and incrementer are separate factories. Each one reads the
        // preferences object from AppSettings when it is created.
        factory { app.viewsettings.LayoutModeWriter(get<AppSettings>().preferences) }
        factory { app.viewsettings.ViewCountReader(get<AppSettings>().preferences) }
        factory { app.viewsettings.ViewCountIncrementer(get<AppSettings>().preferences) }
        viewModel { app.brochure.viewer.QuameBexViewModel(get(), get()) }
        // Each brochure view model filters its offers by its own category.
        factory { CategoryFilterController() }
        // OfferByContext is a factory with one resolved collaborator, so each consumer receives
        // its own instance.
        factory { OfferByContext(get()) }
        factory { app.domain.shelf.GetDaldaBexOffersUseCase(get(), get()) }
        // Consumed by provideOfferDetailsViewModel as its first constructor argument. Like
        // StoreDetailsLoader, it shares UseCaseScope.scope and uses Dispatchers.IO as passed.
        factory { OfferDetailsLoader(get(), get(), get(), get(), get(), get(), get(), UseCaseScope.scope, Dispatchers.IO) }
        // app.brochure8.BrochureCardMapper is a different class from the imported
        // app.brochure7.BrochureCardMapper single above, so the two definitions exist side by side
        // under their own types.
        factory { app.brochure8.BrochureCardMapper(get()) }
        // FeatureConfig is a single, resolved once at its first lookup and then kept for the
        // container's life.
        single { config.FeatureConfig(get()) }
    }

    /**
     * Deeplink view model. The three collaborators are resolved from the parameter types each time
     * a new DclViewModel is created for an owner.
     */
    private val deeplinkModule = module {
        viewModel { DclViewModel(get(), get(), get()) }
    }

    private val trackingModule = module {
        // Registers the interface by resolving the IdentityProviderImpl single declared below.
        // Both types therefore yield the same object. Declaring it before its target is fine
        // because the lambda runs only at lookup. provideUrlExpander and
        // provideInstallationIdHeaders ask for the interface.
        single<IdentityProvider> { get<IdentityProviderImpl>() }
        // The installation manager is the Dagger graph's, handed to Koin by MainApplication.
        single { IdentityProviderImpl(get()) }
        // Reads the user settings from AppSettings when it is created. createOffersViewModel
        // passes it to StartupViewModel as the geofence configuration use case.
        factory { GeofenceStatusReporter(get(), get<AppSettings>().user, get(), get(), get()) }
        // A factory, so each DeviceInfo lookup builds a new DeviceInfoImpl around
        // androidContext(). createConfigRepository is one of the consumers.
        factory<DeviceInfo> { DeviceInfoImpl(androidContext()) }
        // ConsentHeaderProvider is a factory, so each consumer gets a new instance built from two
        // collaborators resolved at that moment.
        factory { ConsentHeaderProvider(get(), get()) }
    }

    /**
     * The public aggregate. Loading this value loads the definitions of all eight modules above.
     * registerDefinitions includes it, so the single module built in init carries them too.
     */
    val module: Module = module {
        includes(
            homeModule,
            widgetModule,
            favoritesModule,
            venueModule,
            storeFinderModule,
            brochureModule,
            deeplinkModule,
            trackingModule,
        )
    }

    /**
     * Runs inside the constructor and loads straight into the global container. Koin must already
     * be started, because loadKoinModules throws otherwise. Each new AppModule loads the same
     * definitions again. The block also relies on declaration order: the module property above is
     * initialized before this block runs, so this.module is set by the time registerDefinitions
     * reads it.
     */
    init {
        loadKoinModules(module { registerDefinitions(this) })
    }

    /**
     * Registers every definition of this module: the feature modules above, then one definition
     * per provider function below. Singles are kept for the life of the Koin container, view
     * models per owner, and factories build a new instance on each lookup.
     */
    private fun registerDefinitions(module: Module) {
        // The parameter named module shadows the property of the same name. this.module is needed
        // to include the eight feature modules instead of the module being filled.
        module.includes(this.module)
        // Start and home screens
        module.single { StartupRepository(androidContext()) }
        module.single { AdsManager() }
        module.single { StartupImageLoader() }
        module.factory { HomeContentRefresher(get()) }
        module.factory { TourTracker(get()) }
        module.factory { Bootstrapper(androidContext()) }
        // ForegroundTracker is a single, so every consumer shares one instance for the whole
        // process.
        module.single { ForegroundTracker(get()) }
        // The tracking settings are read from AppSettings each time this factory runs.
        module.factory { LegacyPackageTrackingMigration(get(), get<AppSettings>().tracking) }
        // In each lambda below, `this` is the Scope doing the lookup and `it` is the
        // ParametersHolder passed by the caller. Both are forwarded to a function further down,
        // which keeps the lambdas to one line.
        module.viewModel { createHolderViewModel(this, it) }
        module.factory { createPresenterFactory(this, it) }
        module.factory { createTrackerFactory(this, it) }
        module.viewModel { createNavigationViewModel(this, it) }
        module.factory { createPresenterFactoryAlt(this, it) }
        // The consent manager is registered as a single under the DataProcessorPreferenceUpdater
        // type that createSettingsStore returns.
        module.single { createSettingsStore(this, it) }
        // This view model needs a GdprType among the caller's parameters; see
        // createStartupViewModel.
        module.viewModel { createStartupViewModel(this, it) }
        module.factory { createStorageFactory(this, it) }
        module.factory { createTrackerPort(this, it) }
        module.viewModel { createTrackingViewModel(this, it) }
        module.single { createCacheStore(this, it) }
        module.factory { createCouponPort(this, it) }
        module.single { createDataSource(this, it) }
        module.factory { createTimeProvider(this, it) }
        module.factory { createRepositoryPort(this, it) }
        module.viewModel { createOffersViewModel(this, it) }
        module.factory { createEventMapper(this, it) }
        module.single { createEmptyRegistry(this, it) }
        module.viewModel { createEmptyViewModel(this, it) }
        module.factory { createLoaderFactory(this, it) }
        module.single { createConfigRepository(this, it) }
        module.single { createInMemoryStore(this, it) }
        module.factory { createLookupMapper(this, it) }
        module.single { createRegistryHandle(this, it) }
        module.factory { createSyncService(this, it) }
        module.factory { createCompositeFactory(this, it) }
        module.single { createEmptyHolder(this, it) }
        module.factory { createLoggerFactory(this, it) }
        module.factory { createAggregator(this, it) }
        module.single { createHandleWrapper(this, it) }
        module.single { createFilterSource(this, it) }
        module.single { createCounterStore(this, it) }
        module.factory { createBindingHandle(this, it) }
        // The same AppSettingsGate factory also serves provideFavoriteShelfViewModel, which looks
        // it up through the ShelfTipTransitionDetector alias.
        module.factory { provideAppSettingsGate(this, it) }
        module.single { provideUnacknowledgedBrochureBadge(this, it) }
        module.single { provideAppConfig(this, it) }
        module.factory { provideShelfEligibilityChecker(this, it) }
        module.factory { provideShelfSortingTracker(this, it) }
        module.single { provideApiSettingsSource(this, it) }
        module.viewModel { provideBrochureViewModel(this, it) }
        module.factory { provideBrochureShelfRepository(this, it) }
        module.factory { provideTrackingParamsBuilder(this, it) }
        module.factory { provideConfigurePlacesAction(this, it) }
        module.factory { provideCountedLabel(this, it) }
        module.factory { provideTrackingDataMapUseCase(this, it) }
        module.single { provideBrochureDeeplinkRoutes(this, it) }
        module.factory { provideBlogCarouselNotificationPrompt(this, it) }
        module.factory { provideTrackingOverrideScriptBuilder(this, it) }
        module.factory { provideNotificationsDisabledCheck(this, it) }
        module.factory { provideBlogCarouselDismissHandler(this, it) }
        module.single { provideBrochurePreviewProvider(this, it) }
        module.factory { provideShoppingListJsInterface(this, it) }
        module.factory { provideBlogTileNotificationPrompt(this, it) }
        module.factory { provideUrlExpander(this, it) }
        module.factory { providePlacesKeySync(this, it) }
        module.factory { provideBlogTileCloseHandler(this, it) }
        module.factory { provideAdvertisingIdHeaders(this, it) }
        module.single { provideMapsRenderer(this, it) }
        module.factory { provideOfferUiMapper(this, it) }
        module.factory { provideInstallationIdHeaders(this, it) }
        module.factory { providePushTokenTracker(this, it) }
        module.factory { provideTopicShelfFetcher(this, it) }
        module.factory { provideAccountIdHeaders(this, it) }
        module.viewModel { provideBackgroundPermissionViewModel(this, it) }
        module.factory { provideClippingOfferTracker(this, it) }
        module.single { provideHeadersRegistrar(this, it) }
        module.single { provideNotificationsConfig(this, it) }
        module.factory { provideBrochurePagesLoader(this, it) }
        module.viewModel { provideCategoriesViewModel(this, it) }
        module.single { provideShareLinkTracker(this, it) }
        module.single { provideWidgetDatabase(this, it) }
        module.single { provideCurrencyFormatter(this, it) }
        // One formatter for the container. CategoryListLoader, QuameBexDataLoader, the previews
        // use case and WidgetBrochuresLoader all look up ValidityFormatter and so share this
        // instance.
        module.single<ValidityFormatter> { AndroidValidityFormatter(androidContext()) }
        module.factory { provideFavoritesFilterTracker(this, it) }
        module.single { provideWidgetRepository(this, it) }
        module.factory { provideBrochureViewModel2(this, it) }
        module.factory { provideFilterBubbleTracker(this, it) }
        module.single { provideActivityTrackingCallbacks(this, it) }
        module.factory { provideLastPageVariantMapper(this, it) }
        module.single { provideOfferRepository(this, it) }
        module.single { provideBrochureStore(this, it) }
        module.viewModel { provideNextBrochureViewModel(this, it) }
        module.single { provideProductInterests(this, it) }
        module.factory { provideWidgetBrochuresLoader(this, it) }
        module.viewModel { provideFavoriteShelfViewModel(this, it) }
        module.factory { provideShelfUseCase(this, it) }
        module.single { provideBrochureListSource(this, it) }
        module.viewModel { provideFavoritesFilterViewModel(this, it) }
        module.factory { provideStoreClient(this, it) }
        module.factory { provideBrochureListSaver(this, it) }
        module.viewModel { provideOfferViewModel(this, it) }
        module.factory { provideBrochureDetailsTracker(this, it) }
        module.single { provideSessionIdHolder(this, it) }
        module.viewModel { provideInterestPickerViewModel(this, it) }
        module.factory { provideStoryTracker(this, it) }
        module.factory { provideProcessExperimentsTrigger(this, it) }
        module.viewModel { provideInterestPostViewModel(this, it) }
        module.factory { provideCarouselSwipeTracker(this, it) }
        module.factory { provideHtmlBulletFormatter(this, it) }
        // The providers from here on are Scope extension functions. The lambda's Scope receiver is
        // used implicitly, so only the parameters holder is passed.
        module.factory { provideFavoriteBrochureOpenTracker(it) }
        module.viewModel { providePageOverviewViewModel(it) }
        module.single { provideImageLoader(it) }
        module.viewModel { provideShelfViewModel(it) }
        module.single { provideFavoritesManager(it) }
        module.single { provideSessionManager(it) }
        module.factory { provideLocationPermissionOptInHandler(it) }
        module.factory { provideGetFavoriteShelfContentUseCase(it) }
        module.factory { provideGeofenceStarter(it) }
        module.factory { provideRateUsAnswerHandler(it) }
        module.factory { provideBrochureLinkOpener(it) }
        module.factory { provideWebLinkHandler(it) }
        module.factory { provideOfferScrollTracker(it) }
        module.factory { provideDeeplinkResolver(it) }
        module.viewModel { provideOfferDetailsViewModel(it) }
        module.factory { provideOfferViewTracker(it) }
        module.factory { provideItemClickTracker(it) }
        module.factory { provideBrochureItemTracker(it) }
        module.viewModel { provideSyteLorViewModel(it) }
        module.viewModel { provideSearchViewModel(it) }
        // A factory next to a single repository. Each use case gets a new instance, but all of
        // them share the one SuggestedProductsRepository when they resolve it.
        module.factory { suggestions.SuggestedProductsUseCase(get(), get()) }
        module.single { app.suggestedproducts.SuggestedProductsRepository(get(), get()) }
        // One screen tracking manager for the app: each one follows the navigation and tracks every screen change.
        module.single { provideScreenTracker(it) }
        module.factory { provideBrochureOpenTracker(it) }
        module.factory { providePdfUtils(it) }
        module.factory { provideOfferItemsFactory(it) }
    }

    /**
     * Builds the topic shelf view model from one use case lookup. The call parameters are not
     * read.
     */
    private fun createHolderViewModel(scope: Scope, parameters: ParametersHolder): TopicShelfViewModel =
        TopicShelfViewModel(
            getTopicShelfUseCase = scope.get(),
        )

    /**
     * Builds BrochureOfferEnterTracker, a factory that provideOfferDetailsViewModel resolves by
     * class. Each instance gets UseCaseScope.scope as an object, not from the container.
     */
    private fun createPresenterFactory(scope: Scope, parameters: ParametersHolder): BrochureOfferEnterTracker =
        BrochureOfferEnterTracker(
            getOfferUseCase = scope.get(),
            trackingEventNotifier = scope.get(),
            useCaseScope = UseCaseScope.scope,
        )

    /**
     * The explicit type argument is the lookup key. The use case therefore receives the
     * QuameBexDataLoader built in createCompositeFactory, whatever type its parameter declares.
     */
    private fun createTrackerFactory(scope: Scope, parameters: ParametersHolder): NextBrochureUseCase =
        NextBrochureUseCase(
            getNextBrochureSimpleUseCase = scope.get<QuameBexDataLoader>(),
        )

    /**
     * Two collaborators resolved by their parameter types each time the view model is created for
     * an owner.
     */
    private fun createNavigationViewModel(scope: Scope, parameters: ParametersHolder): ToggleShoppingListViewModel =
        ToggleShoppingListViewModel(
            toggleAddItemToShoppingListUseCase = scope.get(),
            feedback = scope.get(),
        )

    /**
     * Builds OfferEnterTracker, which provideOfferDetailsViewModel resolves by class. It shares
     * UseCaseScope.scope with the brochure variant above.
     */
    private fun createPresenterFactoryAlt(scope: Scope, parameters: ParametersHolder): OfferEnterTracker =
        OfferEnterTracker(
            getOfferUseCase = scope.get(),
            trackingEventNotifier = scope.get(),
            useCaseScope = UseCaseScope.scope,
        )

    /**
     * Only the DataProcessorPreferenceUpdater type is bound, so a lookup of ConsentManager itself
     * finds no definition here. As a single, its twelve collaborators are resolved once, at the
     * first lookup, and held for the container's life. Any of them defined as a factory is fixed
     * at that moment.
     */
    private fun createSettingsStore(scope: Scope, parameters: ParametersHolder): DataProcessorPreferenceUpdater =
        ConsentManager(
            zendeskWrapper = scope.get(),
            thirdPartyMarketingTracker = scope.get(),
            firebaseAnalyticsWrapper = scope.get<FirebaseAnalyticsWrapper>(),
            firebaseCrashlyticsWrapper = scope.get<FirebaseCrashlyticsWrapper>(),
            adjustTracker = scope.get(),
            appSettings = scope.get<AppSettings>(),
            applicationInfo = scope.get<ApplicationInfo>(),
            dataProcessorPreferenceRepository = scope.get(),
            krakenV3Tracker = scope.get(),
            enableGeofencesUseCase = scope.get(),
            abTestManager = scope.get<AbTestManager>(),
            hasLocationPermissionsUseCase = scope.get(),
        )

    /**
     * The GdprType is taken from the caller's parameters, for example passed with parametersOf,
     * and the lookup fails if none is supplied. initCoroutineScope is GlobalScope, so coroutines
     * started there are not cancelled when this view model is cleared.
     */
    private fun createStartupViewModel(scope: Scope, parameters: ParametersHolder): ConsentViewModel =
        ConsentViewModel(
            gdprType = parameters.get<GdprType>(),
            dataProcessorPreferenceRepository = scope.get(),
            saveSdkSelectionUseCase = scope.get(),
            trackingEventNotifier = scope.get(),
            trackingSettings = scope.get<AppSettings>().tracking,
            appConfig = scope.get<AppConfig>(),
            applicationInfo = scope.get<ApplicationInfo>(),
            thirdPartyManager = scope.get(),
            initCoroutineScope = GlobalScope,
        )

    /**
     * A factory. Each loader reads AppConfig and the shared ValidityFormatter when it is created.
     */
    private fun createStorageFactory(scope: Scope, parameters: ParametersHolder): CategoryListLoader =
        CategoryListLoader(
            categoryRepository = scope.get(),
            appConfig = scope.get<AppConfig>(),
            installationIdProvider = scope.get(),
            getUserLocationUseCase = scope.get(),
            validityFormatter = scope.get<ValidityFormatter>(),
        )

    /**
     * Registered as a factory. createOffersViewModel passes it to StartupViewModel as the check
     * for showing the interest picker.
     */
    private fun createTrackerPort(scope: Scope, parameters: ParametersHolder): FeedbackEligibility =
        FeedbackEligibility(
            deviceUtils = scope.get(),
            preferencesSettings = scope.get<AppSettings>().preferences,
            isInternalTrackingEnabledUseCase = scope.get(),
        )

    /**
     * loadPreferences() runs as part of construction, before the owner receives the view model.
     * Since view model definitions are kept per owner, this happens once per owner, not on every
     * lookup. As with the consent view model, coroutines go to GlobalScope.
     */
    private fun createTrackingViewModel(scope: Scope, parameters: ParametersHolder): OnboardingConsentViewModel =
        OnboardingConsentViewModel(
            dataProcessorPreferenceRepository = scope.get(),
            saveSdkSelectionUseCase = scope.get(),
            trackingEventNotifier = scope.get(),
            trackingSettings = scope.get<AppSettings>().tracking,
            appConfig = scope.get<AppConfig>(),
            applicationInfo = scope.get<ApplicationInfo>(),
            trackOnboardingCompletedUseCase = scope.get(),
            thirdPartyManager = scope.get(),
            initCoroutineScope = GlobalScope,
        ).apply { loadPreferences() }

    /**
     * Bound as the CacheStore interface and kept as a single. The SessionManager and
     * InstallTracker it receives are resolved once, at its first lookup.
     */
    private fun createCacheStore(scope: Scope, parameters: ParametersHolder): CacheStore =
        CacheStoreImpl(
            cacheManager = scope.get<CacheManager>(),
            trackingSettings = scope.get<AppSettings>().tracking,
            applicationInfo = scope.get<ApplicationInfo>(),
            installTracker = scope.get<InstallTracker>(),
            sessionManager = scope.get<SessionManager>(),
            isTrackingEnabled = scope.get<IsInternalTrackingEnabledUseCase>(),
        )

    /**
     * Reads the location permission status through LocationPermissionStatusUseCase and combines it
     * with the AbTestManager. StartupViewModel receives it as its A/B test location setter.
     */
    private fun createCouponPort(scope: Scope, parameters: ParametersHolder): LocationPermissionAbTestSync =
        LocationPermissionAbTestSync(
            locationPermissionOptInStateUseCase = scope.get<LocationPermissionStatusUseCase>(),
            abTestManager = scope.get<AbTestManager>(),
        )

    /**
     * CoroutineScope.plus returns a scope that keeps UseCaseScope.scope's Job but uses
     * Dispatchers.IO as its dispatcher. Work launched there runs on IO threads and is cancelled
     * whenever that shared scope is cancelled.
     */
    private fun createDataSource(scope: Scope, parameters: ParametersHolder): DataSource =
        DataSource(
            preferencesSettings = scope.get<AppSettings>().preferences,
            dispatcher = UseCaseScope.scope + Dispatchers.IO,
        )

    /**
     * A factory taking androidContext() and the AddressResolver definition by class.
     */
    private fun createTimeProvider(scope: Scope, parameters: ParametersHolder): AddressLocator =
        AddressLocator(
            context = scope.androidContext(),
            addressResolver = scope.get<AddressResolver>(),
        )

    /**
     * Combines ApplicationInfo, the PermissionRequester and preferences. StartupViewModel receives
     * it as the check for the background permission dialog.
     */
    private fun createRepositoryPort(scope: Scope, parameters: ParametersHolder): BackgroundLocationPolicy =
        BackgroundLocationPolicy(
            applicationInfo = scope.get<ApplicationInfo>(),
            permissionManager = scope.get<PermissionRequester>(),
            preferencesSettings = scope.get<AppSettings>().preferences,
        )

    /**
     * Each collaborator is named by type, which fixes the definitions it uses.
     * GeofenceStatusReporter comes from trackingModule. The opt-in handler, FeedbackEligibility,
     * the A/B sync and BackgroundLocationPolicy come from the providers in this class.
     * AppUpdateCheckUseCase and ObserveUserLocationUseCase come from homeModule. The badge and the
     * two checkers are the provider functions in the companion.
     */
    private fun createOffersViewModel(scope: Scope, parameters: ParametersHolder): StartupViewModel =
        StartupViewModel(
            configureGeofencesUseCase = scope.get<GeofenceStatusReporter>(),
            trackBackgroundLocationClickAfterRecreateUseCase = scope.get<LocationPermissionOptInHandler>(),
            shouldShowInterestPickerUseCase = scope.get<FeedbackEligibility>(),
            setLocationPermissionForAbTestUseCase = scope.get<LocationPermissionAbTestSync>(),
            shouldShowBackgroundPermissionDialogUseCase = scope.get<BackgroundLocationPolicy>(),
            getAppUpdateWithViewCountCheckUseCase = scope.get<AppUpdateCheckUseCase>(),
            observeUnacknowledgedFavoriteBrochuresCountUseCase = scope.get<UnacknowledgedBrochureBadge>(),
            shouldShowPrivacyPolicyChangeUseCase = scope.get<PrivacyPolicyChangeChecker>(),
            shouldShowWelcomeBottomSheetTourTutorialUseCase = scope.get<ShelfEligibilityChecker>(),
            tourAnimationsPreloader = scope.get<TourAnimationPreloader>(),
            observeUserLocationUseCase = scope.get<ObserveUserLocationUseCase>(),
            shouldShowLocationOnShelfTooltipUseCase = scope.get<NotificationsDisabledCheck>(),
            preferencesSettings = scope.get<AppSettings>().preferences,
            useCaseScope = UseCaseScope.scope,
        )

    private fun createEventMapper(scope: Scope, parameters: ParametersHolder): NextBrochureUseCase =
        NextBrochureUseCase(
            getNextBrochureSimpleUseCase = scope.get<QuameBexDataLoader>(),
        )

    /**
     * A single with no dependencies. The TabbedSectionPresenter in createRegistryHandle receives
     * this one instance.
     */
    private fun createEmptyRegistry(scope: Scope, parameters: ParametersHolder): HomeSectionsProvider =
        HomeSectionsProvider()

    /**
     * A view model with no dependencies, one per owner.
     */
    private fun createEmptyViewModel(scope: Scope, parameters: ParametersHolder): ToggleViewModel =
        ToggleViewModel()

    /**
     * A factory whose three collaborators are resolved by the constructor's parameter types at
     * each lookup.
     */
    private fun createLoaderFactory(scope: Scope, parameters: ParametersHolder): BrochureDetailsProvider =
        BrochureDetailsProvider(
            getBrochureUseCase = scope.get(),
            quameBexSharedHelper = scope.get(),
            observeFavoriteUseCase = scope.get(),
        )

    /**
     * Builds AppInfo and keeps only its config, so AppInfo itself is never registered. As a
     * single, the config is computed once, from the context and the DeviceInfo instance of the
     * first lookup, and every ApplicationInfo consumer shares it.
     */
    private fun createConfigRepository(scope: Scope, parameters: ParametersHolder): ApplicationInfo =
        AppInfo(
            context = scope.androidContext(),
            deviceUtils = scope.get<DeviceInfo>(),
        ).config

    /**
     * DefaultContextProvider is kept as a single under the ContextProvider interface. Looking it
     * up by its own class finds no definition here.
     */
    private fun createInMemoryStore(scope: Scope, parameters: ParametersHolder): ContextProvider =
        DefaultContextProvider()

    /**
     * A factory whose single collaborator is resolved from the constructor's parameter type.
     */
    private fun createLookupMapper(scope: Scope, parameters: ParametersHolder): BrochurePositionChecker =
        BrochurePositionChecker(
            nextBrochureManager = scope.get(),
        )

    /**
     * A single bound as TabbedSectionNavigator over the HomeSectionsProvider single.
     * provideScreenTracker resolves this same instance.
     */
    private fun createRegistryHandle(scope: Scope, parameters: ParametersHolder): TabbedSectionNavigator =
        TabbedSectionPresenter(
            homeSectionsProvider = scope.get(),
        )

    /**
     * BrochureLoadPresenter and BrochurePresenterImpl are aliases of app.brochure13 types,
     * unrelated to the app.brochure.viewer.BrochurePresenter in the fragment scope.
     * FavoriteGroupsSource is an alias too, so markBrochureAcknowledgedUseCase receives
     * MarkBrochureAcknowledgedUseCase.
     */
    private fun createSyncService(scope: Scope, parameters: ParametersHolder): BrochureLoadPresenter =
        BrochurePresenterImpl(
            coroutineScope = UseCaseScope.scope,
            getBrochureUseCase = scope.get<BrochureByIdFetcher>(),
            getDynamicBrochureUrlUseCase = scope.get<BrochureUrlBuilder>(),
            getShelfSortingUseCase = scope.get<GetShelfSortingUseCase>(),
            isUrlPartOfDynamicQuameBexUseCase = scope.get<ApiUrlChecker>(),
            markBrochureAcknowledgedUseCase = scope.get<FavoriteGroupsSource>(),
            trackingEventNotifier = scope.get<TrackingEventProcessor>(),
        )

    /**
     * A factory. createTrackerFactory, createEventMapper and provideBrochureViewModel2 resolve it
     * by class, and each gets a new loader.
     */
    private fun createCompositeFactory(scope: Scope, parameters: ParametersHolder): QuameBexDataLoader =
        QuameBexDataLoader(
            nextBrochureManager = scope.get(),
            validityFormatter = scope.get<ValidityFormatter>(),
        )

    /**
     * A single with no dependencies, so every lookup of SectionNavigationEventBus returns this one
     * instance.
     */
    private fun createEmptyHolder(scope: Scope, parameters: ParametersHolder): SectionNavigationEventBus =
        SectionNavigationEventBus()

    /**
     * A factory. createSyncService resolves it by class as the dynamic brochure URL builder.
     */
    private fun createLoggerFactory(scope: Scope, parameters: ParametersHolder): BrochureUrlBuilder =
        BrochureUrlBuilder(
            context = scope.androidContext(),
            apiConfigProvider = scope.get(),
            installationIdProvider = scope.get(),
        )

    /**
     * NextBrochurePreviewsUseCase is an alias of app.tracking9.NextBrochureUseCase, a different
     * class from the brochure2 one above. Its manager is the BrochurePreviewProvider single, so
     * every instance reads through that one provider.
     */
    private fun createAggregator(scope: Scope, parameters: ParametersHolder): NextBrochurePreviewsUseCase =
        NextBrochurePreviewsUseCase(
            nextBrochureManager = scope.get<BrochurePreviewProvider>(),
            validityFormatter = scope.get<ValidityFormatter>(),
        )

    /**
     * A single bound as SectionNavigator. provideScreenTracker resolves this instance, so the
     * tracker follows the same section state as the rest of the app.
     */
    private fun createHandleWrapper(scope: Scope, parameters: ParametersHolder): SectionNavigator =
        SectionNavigationState(
            bottomNavigationEventBusManager = scope.get(),
        )

    /**
     * A single. createSyncService receives it as the check for whether a URL belongs to the
     * dynamic viewer.
     */
    private fun createFilterSource(scope: Scope, parameters: ParametersHolder): ApiUrlChecker =
        ApiUrlChecker(
            apiConfigProvider = scope.get(),
        )

    /**
     * A single with no dependencies. provideFavoriteShelfViewModel looks it up by class as the
     * brand grouping use case.
     */
    private fun createCounterStore(scope: Scope, parameters: ParametersHolder): FavoriteGroupBuilder =
        FavoriteGroupBuilder()

    /**
     * Bound only as VisibilityListener. A new listener is built on each lookup.
     */
    private fun createBindingHandle(scope: Scope, parameters: ParametersHolder): VisibilityListener =
        EventBusVisibilityListener(
            bottomNavigationEventBusManager = scope.get(),
        )


    /*
     * Part of the dependency wiring for the app's modules. This section holds
     * factory functions that build services, stores and view models from the
     * Koin scope.
     */

    companion object {

        // registerDefinitions can call these even though they are private, because a class sees
        // its companion's private members.
        private fun provideAppSettingsGate(scope: Scope, params: ParametersHolder): AppSettingsGate {
            // The explicit form get(class, qualifier, parameters) with two nulls means no
            // qualifier and no call parameters. It resolves the same definition as
            // get<AppSettings>().
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return AppSettingsGate(appSettings)
        }

        // FavoritesRepository is an import alias, so the lookup key here is
        // app.favorites2.NotificationClickListener. As a single, the badge keeps the instance
        // resolved first. StartupViewModel receives it as the unacknowledged favourites count.
        private fun provideUnacknowledgedBrochureBadge(scope: Scope, params: ParametersHolder): UnacknowledgedBrochureBadge {
            val favoritesRepository: FavoritesRepository = scope.get(FavoritesRepository::class, null, null)
            return UnacknowledgedBrochureBadge(favoritesRepository)
        }

        // As a single, everything here, the language included, is read once, at the first
        // AppConfig lookup. A locale or resource change afterwards is not reflected until the
        // container is rebuilt.
        private fun provideAppConfig(scope: Scope, params: ParametersHolder): AppConfig {
            val context: Context = scope.androidContext()
            val resources = context.resources

            // The language part of the current platform locale, for example "de" for a German
            // device locale.
            val appLang = AppLocale.current.language
            // Picks the language whose code starts with the current locale's language, else German.
            val currentLocale = try {
                // Entries are tested in declaration order, so the first code with the prefix wins.
                // For example, with appLang "fr" the first entry whose code starts with "fr_" is
                // chosen. If no entry matches, first throws NoSuchElementException, and the catch
                // below turns that into German.
                Language.entries
                    .first { language ->
                        languageCode(language)
                            .startsWith("${appLang}_")
                    }
            } catch (e: NoSuchElementException) {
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
                        administrativeRegion = resources.getString(R.string.deeplink_region),
                        zip = resources.getString(R.string.deeplink_postal_code),
                        street = resources.getString(R.string.deeplink_street_address)
                    )
                ),
                UriScheme(resources.getString(R.string.scheme_name)),
                resources.getString(R.string.app_shortname),
                9,
                false,
                false,
                resources.getString(R.string.braze_api_key)
            )
        }

        // Wraps AppSettings. StartupViewModel receives it as the check for the welcome bottom
        // sheet tour.
        private fun provideShelfEligibilityChecker(scope: Scope, params: ParametersHolder): ShelfEligibilityChecker {
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return ShelfEligibilityChecker(appSettings)
        }

        // Reads the preferences from AppSettings at creation and sends its events through the
        // TrackingEventProcessor definition.
        private fun provideShelfSortingTracker(scope: Scope, params: ParametersHolder): ShelfSortingTracker {
            val trackingEventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return ShelfSortingTracker(
                trackingEventNotifier = trackingEventProcessor,
                preferencesSettings = appSettings.preferences
            )
        }

        // The credentials provider is handed androidContext() directly, while the image provider
        // gets a Context resolved by class from the container. appSettings.environment is read
        // once, because this is a single.
        private fun provideApiSettingsSource(scope: Scope, params: ParametersHolder): ApiSettingsSource {
            val context: Context = scope.androidContext()
            val imageContext: Context = scope.get(Context::class, null, null)
            val resourceProvider = RawResourceImageProvider(imageContext)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return ApiCredentialsProvider(
                context = context,
                resourceProvider = resourceProvider,
                environment = appSettings.environment
            )
        }

        private fun provideBrochureViewModel(scope: Scope, params: ParametersHolder): BrochureViewModel {
            val brochureByIdFetcher: BrochureByIdFetcher = scope.get(BrochureByIdFetcher::class, null, null)
            val getUserLocation: GetUserLocationUseCase = scope.get(GetUserLocationUseCase::class, null, null)
            return BrochureViewModel(
                getSolveRioUseCase = scope.get(),
                getBrochureUseCase = scope.get(),
                toggleAddItemToShoppingListUseCase = scope.get(),
                feedback = scope.get(),
                filterManager = scope.get(),
                getBVModeUseCase = scope.get(),
            )
        }

        private fun provideBrochureShelfRepository(scope: Scope, params: ParametersHolder): BrochureShelfRepository {
            val getShelfOffersUseCase: GetShelfOffersUseCase = scope.get(GetShelfOffersUseCase::class, null, null)
            val getShoppingListItemsByIds: GetShoppingListItemsByIds = scope.get(GetShoppingListItemsByIds::class, null, null)
            val priceFormatter: PriceFormatter = scope.get(PriceFormatter::class, null, null)

            // The dispatcher is Dispatchers.IO itself rather than one from the Koin
            // scope. Definitions or overrides in the container never reach them.
            return BrochureShelfRepository(
                solveRioUseCase = scope.get(),
                shoppingListItemsUseCase = scope.get(),
                priceFormatter = priceFormatter,
                ioDispatcher = Dispatchers.IO,
            )
        }

        // The user session loader is looked up by its concrete class RemoteConfig. Generic
        // arguments are erased, so a lookup typed only as StateLoader could not tell one
        // StateLoader apart from another.
        private fun provideTrackingParamsBuilder(scope: Scope, params: ParametersHolder): TrackingParamsBuilder {
            val trackingData: TrackingDataMapUseCase = scope.get(TrackingDataMapUseCase::class, null, null)
            val overridesLoader: StateLoader<UserSessionSnippet> = scope.get(RemoteConfig::class, null, null)
            val gsonHelper: GsonHelper = scope.get(GsonHelper::class, null, null)
            return TrackingParamsBuilder(
                getTrackingDataMapUseCase = trackingData,
                userSessionSnippetProvider = overridesLoader,
                jsonSerializer = gsonHelper
            )
        }

        // Passes only the location part of AppSettings, with the key callback and key provider
        // resolved by class.
        private fun provideConfigurePlacesAction(scope: Scope, params: ParametersHolder): ConfigurePlacesAction {
            val callback: KeyCallback = scope.get(KeyCallback::class, null, null)
            val settings: AppSettings = scope.get(AppSettings::class, null, null)
            val keyProvider: PlacesKeyProvider = scope.get(PlacesKeyProvider::class, null, null)

            return ConfigurePlacesAction(
                configurePlacesUseCase = callback,
                locationSettings = settings.location,
                getKeyForPlacesUseCase = keyProvider
            )
        }

        // Returns the SessionManager single under the CountedLabel type. Since SessionManager is a
        // single, every CountedLabel lookup yields that same session manager.
        private fun provideCountedLabel(scope: Scope, params: ParametersHolder): CountedLabel {
            val sessionManager: CountedLabel = scope.get(SessionManager::class, null, null)
            return sessionManager
        }

        // Every StateLoader is looked up by its concrete class, because erased generic types would
        // make StateLoader<AppSnippet> and the others share one lookup key. As a factory, this use
        // case is rebuilt for each consumer, including the params builder and the override script
        // builder.
        private fun provideTrackingDataMapUseCase(scope: Scope, params: ParametersHolder): TrackingDataMapUseCase {
            val applicationInfo: ApplicationInfo = scope.get(ApplicationInfo::class, null, null)
            val appSettingsStateLoader: StateLoader<AppSnippet> = scope.get(AppSettingsStateLoader::class, null, null)
            val deviceStateLoader: StateLoader<DeviceSnippet> = scope.get(DeviceStateLoader::class, null, null)
            val networkStateLoader: StateLoader<NetworkSnippet> = scope.get(NetworkStateLoader::class, null, null)
            val applicationStateProvider: ApplicationStateProvider = scope.get(ApplicationStateProvider::class, null, null)
            val remoteConfigLoader: StateLoader<UserSessionSnippet> = scope.get(RemoteConfig::class, null, null)
            val isTrackingInternalUseCase: IsInternalTrackingEnabledUseCase = scope.get(IsInternalTrackingEnabledUseCase::class, null, null)
            val permissionStateLoader: StateLoader<PermissionsSettingSnippet> = scope.get(PermissionStateLoader::class, null, null)

            return TrackingDataMapUseCase(
                applicationInfo = applicationInfo,
                appSnippetProvider = appSettingsStateLoader,
                deviceSnippetProvider = deviceStateLoader,
                networkSnippetProvider = networkStateLoader,
                applicationStateProvider = applicationStateProvider,
                userSessionSnippetProvider = remoteConfigLoader,
                isInternalTrackingEnabledUseCase = isTrackingInternalUseCase,
                permissionsSettingSnippetProvider = permissionStateLoader
            )
        }

        // As a single, getRoutes receives the same routes object on every call, along with the
        // position use case it captured at creation.
        private fun provideBrochureDeeplinkRoutes(scope: Scope, params: ParametersHolder): BrochureDeeplinkRoutes {
            val getBrochureOfferPositionUseCase: GetBrochureOfferPositionUseCase = scope.get(GetBrochureOfferPositionUseCase::class, null, null)
            return BrochureDeeplinkRoutes(getBrochureOfferPositionUseCase)
        }

        private fun provideBlogCarouselNotificationPrompt(scope: Scope, params: ParametersHolder): BlogCarouselNotificationPrompt {
            val context: Context = scope.androidContext()
            val trackingEventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val feedbackDisplay: FeedbackDisplay = scope.get(FeedbackDisplay::class, null, null)
            val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase = scope.get(HasNotificationPermissionUseCase::class, null, null)
            val eventUnsubscriber: EventUnsubscriber = scope.get(EventUnsubscriber::class, null, null)

            return BlogCarouselNotificationPrompt(
                context = context,
                trackingEventNotifier = trackingEventProcessor,
                preferencesSettings = appSettings.preferences,
                feedback = feedbackDisplay,
                hasNotificationPermissionUseCase = hasNotificationPermissionUseCase,
                requestNotificationPermissionUseCase = scope.get(),
            )
        }

        // A factory, so each script builder resolves a new TrackingDataMapUseCase with its own
        // state loaders.
        private fun provideTrackingOverrideScriptBuilder(scope: Scope, params: ParametersHolder): TrackingOverrideScriptBuilder {
            val gsonHelper: GsonHelper = scope.get(GsonHelper::class, null, null)
            val trackingDataUseCase: TrackingDataMapUseCase = scope.get(TrackingDataMapUseCase::class, null, null)
            return TrackingOverrideScriptBuilder(gsonHelper, trackingDataUseCase)
        }

        // Reads only the preferences. StartupViewModel receives it as the check for the location
        // tooltip on the shelf.
        private fun provideNotificationsDisabledCheck(scope: Scope, params: ParametersHolder): NotificationsDisabledCheck {
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return NotificationsDisabledCheck(
                preferencesSettings = appSettings.preferences
            )
        }

        private fun provideBlogCarouselDismissHandler(scope: Scope, params: ParametersHolder): BlogCarouselDismissHandler {
            val context: Context = scope.androidContext()
            val eventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val feedbackDisplay: FeedbackDisplay = scope.get(FeedbackDisplay::class, null, null)

            return BlogCarouselDismissHandler(
                context = context,
                trackingEventNotifier = eventProcessor,
                preferencesSettings = appSettings.preferences,
                feedback = feedbackDisplay
            )
        }

        // As a single, the provider keeps the collaborators resolved at its first lookup. The
        // previews use case in createAggregator reads through it.
        private fun provideBrochurePreviewProvider(scope: Scope, params: ParametersHolder): BrochurePreviewProvider {
            val updateBrochurePlacementUseCase: UpdateBrochurePlacementUseCase = scope.get(UpdateBrochurePlacementUseCase::class, null, null)
            val brochureRepository: BrochureByIdFetcher = scope.get(BrochureByIdFetcher::class, null, null)

            return BrochurePreviewProvider(
                getRelatedBrochurePreviewsUseCase = scope.get(),
                getBrochureUseCase = scope.get(),
            )
        }

        private fun provideShoppingListJsInterface(scope: Scope, params: ParametersHolder): ShoppingListJsInterface {
            val getShoppingListItems: GetBrochureItems = scope.get(GetBrochureItems::class, null, null)
            val shoppingListSyncUseCase: ShoppingListSyncUseCase = scope.get(ShoppingListSyncUseCase::class, null, null)
            val deleteShoppingListItemUseCase: DeleteShoppingListItemUseCase = scope.get(DeleteShoppingListItemUseCase::class, null, null)
            val feedbackDisplay: FeedbackDisplay = scope.get(FeedbackDisplay::class, null, null)

            return ShoppingListJsInterface(
                getClippingsForBrochureUseCase = scope.get(),
                addShoppingListItemByOfferIdUseCase = scope.get(),
                deleteShoppingListItemUseCase = deleteShoppingListItemUseCase,
                feedback = scope.get(),
                coroutineScope = UseCaseScope.get(),
            )
        }

        private fun provideBlogTileNotificationPrompt(scope: Scope, params: ParametersHolder): BlogTileNotificationPrompt {
            val context: Context = scope.androidContext()
            val eventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val feedbackDisplay: FeedbackDisplay = scope.get(FeedbackDisplay::class, null, null)
            val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase = scope.get(HasNotificationPermissionUseCase::class, null, null)
            val eventUnsubscriber: EventUnsubscriber = scope.get(EventUnsubscriber::class, null, null)

            return BlogTileNotificationPrompt(
                context = context,
                trackingEventNotifier = eventProcessor,
                preferencesSettings = appSettings.preferences,
                feedback = feedbackDisplay,
                hasNotificationPermissionUseCase = hasNotificationPermissionUseCase,
                requestNotificationPermissionUseCase = scope.get(),
            )
        }

        // Bound as UrlExpander. The IdentityProvider lookup lands on the IdentityProviderImpl
        // single through the alias in trackingModule.
        private fun provideUrlExpander(scope: Scope, params: ParametersHolder): UrlExpander {
            val idProvider: IdentityProvider = scope.get(IdentityProvider::class, null, null)
            val locationProvider: GetUserLocationUseCase = scope.get(GetUserLocationUseCase::class, null, null)
            return PlaceholderUrlExpander(idProvider, locationProvider)
        }

        // The flag checker is resolved under the app.experiments.AbTestManager class and then
        // typed as FeatureFlagChecker. The container must therefore hold an AbTestManager
        // definition, and PlacesKeySync sees only the interface.
        private fun providePlacesKeySync(scope: Scope, params: ParametersHolder): PlacesKeySync {
            val callback: KeyCallback = scope.get(KeyCallback::class, null, null)
            val featureFlagChecker: FeatureFlagChecker = scope.get(AbTestManager::class, null, null)
            val settings: AppSettings = scope.get(AppSettings::class, null, null)
            return PlacesKeySync(
                configurePlacesUseCase = callback,
                featureFlagResolver = featureFlagChecker,
                locationSettings = settings.location,
                useCaseScope = UseCaseScope.scope,
                getKeyForPlacesUseCase = scope.get(PlacesKeyProvider::class, null, null)
            )
        }

        // Built from the event processor and the preferences read from AppSettings at creation.
        private fun provideBlogTileCloseHandler(scope: Scope, params: ParametersHolder): BlogTileCloseHandler {
            val eventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            return BlogTileCloseHandler(
                trackingEventNotifier = eventProcessor,
                preferencesSettings = appSettings.preferences
            )
        }

        private fun provideAdvertisingIdHeaders(scope: Scope, params: ParametersHolder): AdvertisingIdHeaders {
            val advertisingIdProvider: ValueProvider = scope.get(ValueProvider::class, null, null)
            val isTrackingInternal: IsInternalTrackingEnabledUseCase = scope.get(IsInternalTrackingEnabledUseCase::class, null, null)

            return AdvertisingIdHeaders(
                advertiserIdProvider = scope.get(),
                isInternalTrackingEnabledUseCase = isTrackingInternal,
            )
        }

        private fun provideMapsRenderer(scope: Scope, params: ParametersHolder): MapsRenderer {
            return MapsRenderer(
                context = scope.androidContext()
            )
        }

        // A factory, so each consumer gets its own mapper built around androidContext().
        private fun provideOfferUiMapper(scope: Scope, params: ParametersHolder): OfferUiMapper {
            return OfferUiMapper(scope.androidContext())
        }

        // The IdentityProvider lookup resolves to the IdentityProviderImpl single, so every
        // headers instance shares the same identity source.
        private fun provideInstallationIdHeaders(scope: Scope, params: ParametersHolder): InstallationIdHeaders {
            val installationIdProvider: IdentityProvider = scope.get(IdentityProvider::class, null, null)
            return InstallationIdHeaders(installationIdProvider)
        }

        private fun providePushTokenTracker(scope: Scope, params: ParametersHolder): PushTokenTracker {
            val pushTokenProvider: TokenResultSource = scope.get(TokenResultSource::class, null, null)
            val adjustEventHandler: AdjustEventHandler = scope.get(AdjustEventHandler::class, null, null)
            val marketingTrackers: MarketingTracker = scope.get(MarketingTracker::class, null, null)

            return PushTokenTracker(
                pushTokenProvider = pushTokenProvider,
                adjustTracker = scope.get(),
                thirdPartyMarketingTracker = scope.get(),
                useCaseScope = UseCaseScope.scope,
            )
        }

        private fun provideTopicShelfFetcher(scope: Scope, params: ParametersHolder): TopicShelfFetcher {
            val catalogRepository: CatalogRepository = scope.get(CatalogRepository::class, null, null)
            val getUserLocationWithFallbackUseCase: GetUserLocationWithFallbackUseCase = scope.get(GetUserLocationWithFallbackUseCase::class, null, null)
            val getShoppingListItemsByIds: GetShoppingListItemsByIds = scope.get(GetShoppingListItemsByIds::class, null, null)
            val formatOfferUiFlowUseCase: OfferUiMapper = scope.get(OfferUiMapper::class, null, null)

            return TopicShelfFetcher(
                topicShelfRepository = scope.get(),
                getUserLocationUseCase = scope.get(),
                observeShoppingListItemsUseCase = scope.get(),
                topicShelfItemsMapper = scope.get(),
                ioDispatcher = Dispatchers.IO,
            )
        }

        // Passes only the user part of AppSettings, with the internal tracking check.
        private fun provideAccountIdHeaders(scope: Scope, params: ParametersHolder): AccountIdHeaders {
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val isTrackingInternal: IsInternalTrackingEnabledUseCase = scope.get(IsInternalTrackingEnabledUseCase::class, null, null)

            return AccountIdHeaders(
                userSettings = appSettings.user,
                isInternalTrackingEnabledUseCase = isTrackingInternal
            )
        }

        private fun provideBackgroundPermissionViewModel(scope: Scope, params: ParametersHolder): BackgroundPermissionViewModel {
            val applicationInfo: ApplicationInfo = scope.get(ApplicationInfo::class, null, null)
            val appSettings: AppSettings = scope.get(AppSettings::class, null, null)
            val domainPreferences: LocationPreferences = scope.get(LocationPreferences::class, null, null)
            val locationPermissionRequester: RequestLocationPermissionsUseCase = scope.get(RequestLocationPermissionsUseCase::class, null, null)
            val getLocationPermissionStatusUseCase: LocationPermissionStatusUseCase = scope.get(LocationPermissionStatusUseCase::class, null, null)
            val trackingEventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)

            return BackgroundPermissionViewModel(
                applicationInfo = applicationInfo,
                preferencesSettings = appSettings.preferences,
                requestBackgroundLocationPermissionUseCase = scope.get(),
                requestForegroundOrFullLocationPermissionsUseCase = scope.get(),
                getLocationPermissionOptInStateUseCase = scope.get(),
                trackingEventNotifier = trackingEventProcessor,
            )
        }

        private fun provideClippingOfferTracker(scope: Scope, params: ParametersHolder): ClippingOfferTracker {
            val toggleShoppingList: ToggleShoppingListItemUseCase = scope.get(ToggleShoppingListItemUseCase::class, null, null)
            val eventProcessor: TrackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
            return ClippingOfferTracker(
                toggleAddItemToShoppingListUseCase = scope.get(),
                trackingEventNotifier = eventProcessor,
            )
        }

        // As a single, it resolves its four injectors once, at its first lookup. It keeps those
        // instances even where their own definitions are factories.
        private fun provideHeadersRegistrar(scope: Scope, params: ParametersHolder): HeadersRegistrar {
            return HeadersRegistrar(
                accountIdHeadersInjector = scope.get(),
                installationHeadersInjector = scope.get(),
                trackingHeadersInjector = scope.get(),
                userConsentHeadersInjector = scope.get(),
            )
        }
    }


    /**
     * Part of the Koin module declaration: provides the factory, single and view model bindings
     * for the brochure, favorites, shelf, tracking and settings features.
     */

    private fun provideNotificationsConfig(scope: Scope, params: ParametersHolder): NotificationsConfig =
        NotificationsConfig(
            names = NotificationNames(
                dealsDescription = scope.androidContext().resources.getString(R.string.menu_notifications_deal_channel_description),
                dealsName = scope.androidContext().resources.getString(R.string.menu_notifications_deal_channel_name),
                favoritesDescription = scope.androidContext().resources.getString(R.string.menu_notifications_saved_channel_description),
                favoritesName = scope.androidContext().resources.getString(R.string.menu_notifications_saved_channel_name),

                shoppingListDescription = scope.androidContext().resources.getString(R.string.menu_notifications_shopping_list_channel_description),
                shoppingListName = scope.androidContext().resources.getString(R.string.menu_notifications_shopping_list_channel_name),

                testDescription = scope.androidContext().resources.getString(R.string.menu_notifications_test_channel_description),
                testName = scope.androidContext().resources.getString(R.string.menu_notifications_test_channel_name)
            ),
            iconTint = scope.androidContext().getColor(R.color.notification_icon_tint),
            notificationIcon = R.drawable.ic_notification_citdroid_icon,
        )

    /**
     * A factory with one collaborator, resolved from the constructor's parameter type.
     */
    private fun provideBrochurePagesLoader(scope: Scope, params: ParametersHolder) = BrochurePagesLoader(
        getBrochurePagesUseCase = scope.get(),
    )

    /**
     * A view model whose three collaborators are resolved by parameter type when it is created for
     * an owner.
     */
    private fun provideCategoriesViewModel(scope: Scope, params: ParametersHolder) = CategoriesViewModel(
        categoriesUseCase = scope.get(),
        userLocationUseCase = scope.get(),
        navigationController = scope.get(),
    )


     /**
      * A single, so every consumer shares the one tracker and the event processor it captured.
      */
     private fun provideShareLinkTracker(scope: Scope, params: ParametersHolder) = ShareLinkTracker(
        scope.get(TrackingEventProcessor::class, null, null)
    )

    /**
     * One RoomDatabase per container, stored in a file named "widget".
     * fallbackToDestructiveMigration means that if the schema version changes without a migration,
     * Room drops and recreates the tables, and the stored widget data is lost.
     */
    private fun provideWidgetDatabase(scope: Scope, params: ParametersHolder): WidgetBrochuresRoomDatabase = Room.databaseBuilder(
        scope.get(Context::class, null, null),
        WidgetBrochuresRoomDatabase::class.java,
        "widget"
    ).fallbackToDestructiveMigration().build()

    /**
     * Bound as PriceFormatter. The Context comes from a lookup by class.
     * provideBrochureShelfRepository and other PriceFormatter consumers share this single.
     */
    private fun provideCurrencyFormatter(scope: Scope, params: ParametersHolder): PriceFormatter = PriceFormatterImpl(
        context = scope.get(Context::class, null, null),
    )

    /**
     * FavoritesFilterTracker is an alias of app.tracking11.CarouselSwipeTracker, distinct from the
     * app.home.CarouselSwipeTracker built in provideCarouselSwipeTracker.
     */
    private fun provideFavoritesFilterTracker(scope: Scope, params: ParametersHolder) = FavoritesFilterTracker(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * Wraps the database single above. The repository is a single too, so both live as long as the
     * container.
     */
    private fun provideWidgetRepository(scope: Scope, params: ParametersHolder) = WidgetRepository(
        widgetBrochuresDatabase = scope.get(WidgetBrochuresRoomDatabase::class, null, null),
        coroutineDispatchers = Dispatchers.IO,
    )




    /**
     * Registered with factory, not viewModel, so every lookup constructs a new instance and
     * nothing here keeps it per owner.
     */
    private fun provideBrochureViewModel2(scope: Scope, params: ParametersHolder) = BrochureViewModel2(
        addFavoriteUseCase = scope.get(FavoriteAdder::class, null, null),
        removeFavoriteUseCase = scope.get(LocaleProvider::class, null, null),
        getFavoriteUseCase = scope.get(FavoriteChecker::class, null, null),
        getNextBrochureUseCase = scope.get(NextBrochurePreviewsUseCase::class, null, null),
        getNextBrochureSimpleUseCase = scope.get(QuameBexDataLoader::class, null, null),
        getNextBrochureButtonStateUseCase = scope.get(NextBrochureButtonStateUseCase::class, null, null),
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
        sharingCopyProvider = scope.get(ShareLinkBuilder::class, null, null),
        feedback = scope.get(FeedbackDisplay::class, null, null),
        navigationController = scope.get(Navigator::class, null, null),
    )


    /**
     * A factory. Each lookup returns a new tracker around the TrackingEventProcessor definition.
     */
    private fun provideFilterBubbleTracker(scope: Scope, params: ParametersHolder) = FilterBubbleTracker(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * The tracking settings are read once, when this instance is created, and passed in.
     */
    private fun provideActivityTrackingCallbacks(scope: Scope, params: ParametersHolder) = ActivityTrackingCallbacks(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
        thirdPartyMarketingTracker = scope.get(MarketingTracker::class, null, null),
        sessionManager = scope.get(SessionManager::class, null, null),
        screenTrackingManager =  scope.get(ScreenTracker::class, null, null),
        trackingSettings = (scope.get<AppSettings>(AppSettings::class, null, null)).tracking
    )

    /**
     * A factory with no dependencies.
     */
    private fun provideLastPageVariantMapper(scope: Scope, params: ParametersHolder) = LastPageVariantMapper()

    /**
     * A single, so the tracking event processor it receives is resolved once, at its first lookup.
     */
    private fun provideOfferRepository(scope: Scope, params: ParametersHolder) = OfferRepository(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * Both collaborators are resolved by parameter type. The database is expected to match the
     * widget database single by that type.
     */
    private fun provideBrochureStore(scope: Scope, params: ParametersHolder) = BrochureStore(
        widgetBrochuresDatabase = scope.get(),
        validityFormatter = scope.get(),
    )

    /**
     * The event processor and resource provider are looked up by class, and the other four by
     * parameter type, when the view model is created.
     */
    private fun provideNextBrochureViewModel(scope: Scope, params: ParametersHolder) = NextBrochureViewModel(
        sharedHelper = scope.get(),
        getDynamicBrochureStateUseCase = scope.get(),
        getBVModeUseCase = scope.get(),
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
        showShareUseCase = scope.get(),
        resourceProvider = scope.get(ResourceProvider::class, null, null),
    )

    /**
     * A single built around the AdidStore definition looked up by class.
     */
    private fun provideProductInterests(scope: Scope, params: ParametersHolder) = ProductInterests(
        adidStore = scope.get(AdidStore::class, null, null)
    )

    /**
     * Uses Dispatchers.IO as its default dispatcher and reads AppConfig and ValidityFormatter by
     * class.
     */
    private fun provideWidgetBrochuresLoader(scope: Scope, params: ParametersHolder) = WidgetBrochuresLoader(
        appConfig = scope.get(AppConfig::class, null, null),
        getFavoritesUseCase = scope.get(),
        getUserLocationUseCase = scope.get(),
        defaultDispatcher = Dispatchers.IO,
        deviceUtils = scope.get(),
        validityFormatter = scope.get(ValidityFormatter::class, null, null),
    )

    /**
     * maxOffers comes from a column count resource, read each time the view model is created.
     * toolTipHelper is resolved through the ShelfTipTransitionDetector alias, so it gets an
     * AppSettingsGate from provideAppSettingsGate. The filter manager is the named single it
     * shares with the filter bar.
     */
    private fun provideFavoriteShelfViewModel(scope: Scope, params: ParametersHolder) = FavoriteShelfViewModel(
        maxOffers = scope.androidContext().resources.getInteger(R.integer.product_search_results_mobile_column_count),
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
        getFavoriteShelfContentUseCase = scope.get(GetFavoriteShelfContentUseCase::class, null, null),
        filterManager = scope.get(CategoryFilterController::class, named(
            ShelfKind.FavoriteShelf), null),
        resolveDataForFavoritesFilterManagerUseCase = scope.get(HeaderTitleResolver::class, null, null),
        groupBrandBrochuresUseCase = scope.get(FavoriteGroupBuilder::class, null, null),
        groupBrochurePagesUseCase = scope.get(PublisherRunGrouper::class, null, null),
        getFavoriteOffersUseCase = scope.get(FavoriteRemover::class, null, null),
        observeFavoritesUseCase = scope.get(ObserveFavoritesUseCase::class, null, null),
        trackFavoritesBrochureOfferClickUseCase = scope.get(QuameBexTracker::class, null, null),
        toggleAddItemToShoppingListUseCase = scope.get(ToggleShoppingListItemUseCase::class, null, null),
        handleMoreButtonStateUseCase = scope.get(ExpandedFavoritesFilter::class, null, null),
        cleanExpandedSearchFavoriteIdsUseCase = scope.get(FavoriteIdFilter::class, null, null),
        trackFavoritesSearchMoreButtonClickUseCase = scope.get(ExpandToggleTracker::class, null, null),
        getEmptyScreenBrochuresUseCase = scope.get(LoadShelfBrochuresUseCase::class, null, null),
        feedback = scope.get(FeedbackDisplay::class, null, null),
        preferencesSettings = (scope.get<AppSettings>(AppSettings::class, null, null)).preferences,
        toolTipHelper = scope.get(ShelfTipTransitionDetector::class, null, null),
        handleAllowNotificationPermissionInFavoritesUseCase = scope.get(RequestNotificationPermission::class, null, null),
        handleDenyNotificationPermissionInFavoritesUseCase = scope.get(NotificationLaterHandler::class, null, null),

     )

    /**
     * Resolves ShelfPreferences from favoritesModule and takes UseCaseScope.scope as an object.
     */
    private fun provideShelfUseCase(scope: Scope, params: ParametersHolder) = ShelfUseCase(
        productOpenInternalWebTracker = scope.get(TrackingEventProcessor::class, null, null),
        shelfPreferences = scope.get(ShelfPreferences::class, null, null),
        coroutineScope = UseCaseScope.scope
    )

    /**
     * A single whose repository is resolved by parameter type once, at its first lookup.
     */
    private fun provideBrochureListSource(scope: Scope, params: ParametersHolder) =
        BrochureListSource(
            repository = scope.get(),
        )

    /**
     * The named lookup takes its type from filterManager's parameter and returns the favourite
     * shelf's shared controller. The other four collaborators are resolved by parameter type.
     */
    private fun provideFavoritesFilterViewModel(scope: Scope, params: ParametersHolder) =
        FavoritesFilterViewModel(
            favoriteShelfContentUseCase = scope.get(),
            observeFavoritesChangeUseCase = scope.get(),
            filterManager = scope.get(named(ShelfKind.FavoriteShelf)),
            trackCarouselScrollUseCase = scope.get(),
            trackFilterItemClickUseCase = scope.get(),
        )

    /**
     * A factory that builds a BrochureOpenTracker around the event processor looked up by class.
     */
    private fun provideStoreClient(scope: Scope, params: ParametersHolder) = BrochureOpenTracker(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * A factory. Each saver resolves its repository by parameter type when it is created.
     */
    private fun provideBrochureListSaver(scope: Scope, params: ParametersHolder) =
        BrochureListSaver(
            repository = scope.get(),
        )

    /**
     * remoteSource goes through the OfferRemoteSource binding in homeModule, so every
     * OfferViewModel gets its own SyteLorLoader.
     */
    private fun provideOfferViewModel(scope: Scope, params: ParametersHolder) = OfferViewModel(
        remoteSource = scope.get(OfferRemoteSource::class, null, null),
        favoriteAdder = scope.get(FavoriteAdder::class, null, null),
        offerRepository = scope.get(OfferRepository::class, null, null),
        feedbackDisplay = scope.get(FeedbackDisplay::class, null, null),
    )

    private fun provideBrochureDetailsTracker(scope: Scope, params: ParametersHolder) =  BrochureDetailsTracker(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * One holder per container, so every consumer reads the same session id state.
     */
    private fun provideSessionIdHolder(scope: Scope, params: ParametersHolder) =  SessionIdHolder()



    /**
     * Reads the preferences from AppSettings when the view model is created.
     */
    private fun provideInterestPickerViewModel(scope: Scope, params: ParametersHolder) =  InterestPickerViewModel(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
        preferencesSettings = (scope.get<AppSettings>(AppSettings::class, null, null)).preferences,
    )
    /**
     * A factory around the TrackingEventProcessor looked up by class.
     */
    private fun provideStoryTracker(scope: Scope, params: ParametersHolder) =  StoryTracker(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null)

    )

    /**
     * The experiment filter is resolved by class, and Dispatchers.IO is passed as an object.
     */
    private fun provideProcessExperimentsTrigger(scope: Scope, params: ParametersHolder) =  ProcessExperimentsTrigger(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null),
        processExperimentsUseCase = scope.get(NewExperimentsFilter::class, null, null),
        ioDispatcher = Dispatchers.IO,

    )

    /**
     * The context comes from the scope's androidContext(), not from a scope lookup of Context as
     * in the database and price formatter providers.
     */
    private fun provideInterestPostViewModel(scope: Scope, params: ParametersHolder) =  InterestPostViewModel(
        context = scope.androidContext(),
        getPostBodyDataInterestsUseCase = scope.get(),
        getParametersInterestsUseCase = scope.get(),
    )

    /**
     * This is app.home.CarouselSwipeTracker, the class imported without an alias.
     */
    private fun provideCarouselSwipeTracker(scope: Scope, params: ParametersHolder) = CarouselSwipeTracker(
        trackingEventNotifier = scope.get(TrackingEventProcessor::class, null, null)
    )


    /**
     * A factory with no dependencies, so each lookup returns a new formatter.
     */
    private fun provideHtmlBulletFormatter(scope: Scope, params: ParametersHolder) = HtmlBulletFormatter()



    /**
     * FavoriteBrochureOpenTracker is an alias of favorites2.QuameBexTracker. This factory is what
     * provideFavoriteShelfViewModel receives when it looks up QuameBexTracker by class.
     */
    private fun Scope.provideFavoriteBrochureOpenTracker(params: ParametersHolder) =
        FavoriteBrochureOpenTracker(get(), get(), get())

    /**
     * A view model whose two collaborators are resolved by the constructor's parameter types when
     * it is created for an owner.
     */
    private fun Scope.providePageOverviewViewModel(params: ParametersHolder) =
        PageOverviewViewModel(get(), get())

    /**
     * images.ImageLoader is kept as its own single, separate from the q8.ImageLoader single that
     * registerDefinitions registers under the StartupImageLoader alias.
     */
    private fun Scope.provideImageLoader(params: ParametersHolder) = ImageLoader(get(), get(), get())

    /**
     * Arguments are positional and typed by each get()'s place in the constructor. The preferences
     * value must stay at its fixed position among them.
     */
    private fun Scope.provideShelfViewModel(params: ParametersHolder) = ShelfViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get<AppSettings>().preferences,
        get(),
        get(),
        get(),
        get(),
        get(),
    )

    /**
     * The favourites set-up that the splash screen runs at each start.
     */
    private fun Scope.provideFavoritesManager(params: ParametersHolder): FavoritesManager = FavoritesManager(
        get(),
        get(),
        get(),
        UseCaseScope.scope,
        get<AppSettings>().preferences,
        get()
    )

    /**
     * A single. provideCountedLabel re-exports it, and CacheStoreImpl and
     * ActivityTrackingCallbacks receive this same instance. The session and tracking settings are
     * read from AppSettings once, when it is created.
     */
    private fun Scope.provideSessionManager(params: ParametersHolder) = SessionManager(
        get(),
        get<AppSettings>().sessionSettings,
        get<AppSettings>().tracking,
        get(),
        get()
    )

    /**
     * Preferences come first, then two collaborators resolved by parameter type. StartupViewModel
     * receives it through createOffersViewModel.
     */
    private fun Scope.provideLocationPermissionOptInHandler(params: ParametersHolder) = LocationPermissionOptInHandler(
        get<AppSettings>().preferences,
        get(),
        get()
    )

    /**
     * A factory with four resolved collaborators and Dispatchers.IO passed as an object.
     */
    private fun Scope.provideGetFavoriteShelfContentUseCase(params: ParametersHolder) = GetFavoriteShelfContentUseCase(
        get(),
        get(),
        get(),
        get(),
        Dispatchers.IO
    )

    /**
     * A factory whose seven collaborators are all resolved by the constructor's parameter types.
     */
    private fun Scope.provideGeofenceStarter(params: ParametersHolder) = GeofenceStarter(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )

    /**
     * The preferences value is the first argument, read from AppSettings when the handler is
     * built.
     */
    private fun Scope.provideRateUsAnswerHandler(params: ParametersHolder) = RateUsAnswerHandler(
        get<AppSettings>().preferences,
        get(),
        get(),
        get(),
    )

    /**
     * A factory with three collaborators resolved by parameter type.
     */
    private fun Scope.provideBrochureLinkOpener(params: ParametersHolder) = BrochureLinkOpener(
        get(),
        get(),
        get(),
    )

    /**
     * A factory with one collaborator resolved by parameter type.
     */
    private fun Scope.provideWebLinkHandler(params: ParametersHolder) = WebLinkHandler(
        get(),
    )

    /**
     * Shares UseCaseScope.scope with the other offer trackers. provideOfferDetailsViewModel
     * resolves it by class.
     */
    private fun Scope.provideOfferScrollTracker(params: ParametersHolder) = OfferScrollTracker(
        get(),
        get(),
        UseCaseScope.scope
    )

    /**
     * A factory whose eight collaborators are all resolved by the constructor's parameter types.
     */
    private fun Scope.provideDeeplinkResolver(params: ParametersHolder) = DeeplinkResolver(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )

    /**
     * Each collaborator is resolved into a named local first. The call passes resourceProvider
     * before shareDialogLauncher, the reverse of the locals' order, so the argument order must
     * follow the constructor and not the order of the locals.
     */
    private fun Scope.provideOfferDetailsViewModel(params: ParametersHolder): OfferDetailsViewModel {
        val offerDetailsLoader = get<OfferDetailsLoader>()
        val observeOfferFavorite = get<ObserveOfferFavorite>()
        val clippingOfferTracker = get<ClippingOfferTracker>()
        val offerViewTracker = get<OfferViewTracker>()
        val offerEnterTracker = get<OfferEnterTracker>()
        val brochureOfferEnterTracker = get<BrochureOfferEnterTracker>()
        val offerScrollTracker = get<OfferScrollTracker>()
        val offerEventTracker = get<OfferEventTracker>()
        val shareDialogLauncher = get<ShareDialogLauncher>()
        val resourceProvider = get<ResourceProvider>()
        val dispatcher = Dispatchers.IO
        val feedbackDisplay = get<FeedbackDisplay>()
        return OfferDetailsViewModel(
            offerDetailsLoader,
            observeOfferFavorite,
            clippingOfferTracker,
            offerViewTracker,
            offerEnterTracker,
            brochureOfferEnterTracker,
            offerScrollTracker,
            offerEventTracker,
            resourceProvider,
            shareDialogLauncher,
            dispatcher,
            feedbackDisplay,
        )
    }

    /**
     * Same pattern as the scroll tracker: two collaborators plus the shared UseCaseScope.scope.
     */
    private fun Scope.provideOfferViewTracker(params: ParametersHolder) = OfferViewTracker(
        get(),
        get(),
        UseCaseScope.scope
    )

    /**
     * A factory with one collaborator resolved by parameter type.
     */
    private fun Scope.provideItemClickTracker(params: ParametersHolder) = ItemClickTracker(
        get()
    )

    /**
     * A factory with two collaborators resolved by parameter type.
     */
    private fun Scope.provideBrochureItemTracker(params: ParametersHolder) = BrochureItemTracker(
        get(),
        get()
    )

    /**
     * The call passes adidStore before observeUserHasFavoritesUseCase, so the constructor order,
     * not the order of the locals, decides which argument each parameter gets.
     */
    private fun Scope.provideSyteLorViewModel(params: ParametersHolder): SyteLorViewModel {
        val syteLorLoader = get<SyteLorLoader>()
        val observeUserHasFavoritesUseCase = get<ObserveUserHasFavoritesUseCase>()
        val adidStore = get<AdidStore>()
        return SyteLorViewModel(
            syteLorLoader,
            adidStore,
            observeUserHasFavoritesUseCase
        )
    }

    /**
     * A view model whose six collaborators are resolved by the constructor's parameter types.
     */
    private fun Scope.provideSearchViewModel(params: ParametersHolder) = SearchViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )

    private fun Scope.provideScreenTracker(params: ParametersHolder): ScreenTracker {
        // The three navigators resolved here are singles: TabbedSectionNavigator from
        // createRegistryHandle, SectionNavigator from createHandleWrapper and TabNavigator from
        // widgetModule. The tracker observes the same instances the rest of the app uses. If the
        // registered ApplicationStateProvider is another implementation, the cast below throws
        // ClassCastException and this single cannot be created.
        val cacheManager = get<CacheManager>()
        val trackingEventProcessor = get<TrackingEventProcessor>()
        val tabbedSectionNavigator = get<TabbedSectionNavigator>()
        val sectionNavigator = get<SectionNavigator>()
        val tabNavigator = get<TabNavigator>()
        // The registered provider is expected to be the concrete implementation
        val applicationStateProvider = get<app.language4.ApplicationStateProvider>() as ApplicationStateHolderImpl
        // The result is returned as ScreenTracker, so consumers depend only on that interface.
        // ScreenTrackingManagerImpl is the fullest version of app.tracking15's ScreenTrackingManager
        // (it adds the "background" referrer and counts both viewer tabs as left).
        return ScreenTrackingManagerImpl(
            AndroidCoroutineContextProvider(),
            trackingEventProcessor,
            sectionNavigator,
            tabbedSectionNavigator,
            tabNavigator,
            applicationStateProvider,
            GlobalScope,
            cacheManager
        )
    }

    /**
     * A factory with one collaborator resolved by parameter type.
     */
    private fun Scope.provideBrochureOpenTracker(params: ParametersHolder) = BrochureOpenTracker(
        get(),
    )

    /**
     * Takes androidContext(), one resolved collaborator and Dispatchers.IO as an object.
     */
    private fun Scope.providePdfUtils(params: ParametersHolder) = PdfUtils(
        androidContext(),
        get(),
        Dispatchers.IO,
    )

    /**
     * Takes androidContext() and two collaborators resolved by parameter type.
     */
    private fun Scope.provideOfferItemsFactory(params: ParametersHolder) = OfferItemsFactory(
        androidContext(),
        get(),
        get()
    )

    /**
     * Reads from the global container, so Koin must be started and these definitions loaded, which
     * the init of any AppModule instance does. BrochureDeeplinkRoutes is a single and is the same
     * object on every call. The other four entries are created anew each time, with
     * UnifiedSearchDeeplinks' argument resolved by its parameter type.
     */
    override fun getRoutes(): List<NavigationEntry> {
        val brochureDeeplinkRoutes = GlobalContext.get().get<BrochureDeeplinkRoutes>()
        return listOf(
            DeeplinkRoutes(),
            HomeDeeplinkRoutes(),
            brochureDeeplinkRoutes,
            PrivacyNavigationProvider(),
            UnifiedSearchDeeplinks(GlobalContext.get().get()),
        )
    }
}
