package app.di7

import app.adjust.AdidStore
import pelvebex.BrochureLinkOpener
import com.taltatia.common.app.ApplicationStateProvider
import com.taltatia.common.app.ApplicationStateProviderImpl
import com.taltatia.common.cache.CacheManager
import com.taltatia.navigation.NavigationEntry
import app.deeplink2.DeeplinkResolver
import deeplinks.BrochureDeeplinkRoutes
import deeplinks.DeeplinkRoutes
import deeplinks.HomeDeeplinkRoutes
import deeplinks.PrivacyNavigationProvider
import di.NavigationRoutesProvider
import app.favorites2.ObserveUserHasFavoritesUseCase
import favoritesdata.FavoritesManager
import favoritesdata.FavoritesRepository
import favoriteshelf.FavoriteBrochureOpenTracker
import favorites2.GetFavoriteShelfContentUseCase
import feedback.FeedbackDisplay
import geofence.GeofenceStarter
import app.home.BrochureItemTracker
import app.home.BrochureOpenTracker
import app.home.ItemClickTracker
import images.ImageLoader
import app.permissions2.LocationPermissionOptInHandler
import app.offer2.BrochureOfferEnterTracker
import app.offer2.ClippingOfferTracker
import app.offer2.OfferDetailsLoader
import app.offer2.OfferEnterTracker
import app.offer2.OfferEventTracker
import app.offer2.OfferScrollTracker
import app.offer2.OfferViewTracker
import app.offerdetails.OfferDetailsViewModel
import app.deals.items.OfferItemsFactory
import app.onboarding.SearchViewModel
import app.onboarding.SyteLorViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import parameters.ParametersHolder
import org.koin.core.scope.Scope
import brochure.overview.PageOverviewViewModel
import pdf.PdfUtils
import pdf.WebLinkHandler
import sytelor.SyteLorLoader
import app.rateus.RateUsAnswerHandler
import resources.ResourceProvider
import rg.i0_2
import rg.y0_2
import screentracking.ScreenTracker
import app.bottomsection.SectionNavigator
import app.bottomsection.TabbedSectionNavigator
import app.session.SessionManager
import settings.AppSettings
import app.share2.ShareDialogLauncher
import app.shelf2.ShelfViewModel
import app.shoppinglist2.ObserveOfferFavorite
import app.brochure.viewer2.TabNavigator
import app.tracking15.ScreenTrackingManager
import app.tracking2.TrackingEventProcessor
import usecase.UseCaseScope

/**
 * Each provider is a Scope extension so that get() resolves constructor arguments by type from the
 * Koin container. The params argument is never read.
 */
class AppModule : NavigationRoutesProvider {

    private fun Scope.provideFavoriteBrochureOpenTracker(params: ParametersHolder) =
        FavoriteBrochureOpenTracker(get(), get(), get())

    private fun Scope.providePageOverviewViewModel(params: ParametersHolder) =
        PageOverviewViewModel(get(), get())

    private fun Scope.provideImageLoader(params: ParametersHolder) = ImageLoader(get(), get(), get())

    /**
     * Arguments are passed by position, so their order must match the ShelfViewModel constructor.
     * Only the eighteenth argument is narrowed to AppSettings.settings instead of being resolved
     * by its own type.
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
        get<AppSettings>().settings,
        get(),
        get(),
        get(),
        get(),
        get(),
    )

    /**
     * The return type is declared as FavoritesRepository, so callers asking for the repository
     * receive this FavoritesManager.
     */
    private fun Scope.provideFavoritesRepository(params: ParametersHolder): FavoritesRepository = FavoritesManager(
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )

    /**
     * Session and tracking settings are both taken from the single AppSettings instance the
     * container resolves.
     */
    private fun Scope.provideSessionManager(params: ParametersHolder) = SessionManager(
        get(),
        get<AppSettings>().sessionSettings,
        get<AppSettings>().trackingSettings,
        get(),
        get()
    )

    private fun Scope.provideLocationPermissionOptInHandler(params: ParametersHolder) = LocationPermissionOptInHandler(
        get<AppSettings>().settings,
        get(),
        get()
    )

    private fun Scope.provideGetFavoriteShelfContentUseCase(params: ParametersHolder) = GetFavoriteShelfContentUseCase(
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )

    private fun Scope.provideGeofenceStarter(params: ParametersHolder) = GeofenceStarter(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )

    private fun Scope.provideRateUsAnswerHandler(params: ParametersHolder) = RateUsAnswerHandler(
        get<AppSettings>().settings,
        get(),
        get(),
        get(),
    )

    private fun Scope.provideBrochureLinkOpener(params: ParametersHolder) = BrochureLinkOpener(
        get(),
        get(),
        get(),
    )

    private fun Scope.provideWebLinkHandler(params: ParametersHolder) = WebLinkHandler(
        get(),
    )

    /**
     * The coroutine scope comes from UseCaseScope, not from the container, so it cannot be swapped
     * through Koin bindings.
     */
    private fun Scope.provideOfferScrollTracker(params: ParametersHolder) = OfferScrollTracker(
        get(),
        get(),
        UseCaseScope.scope()
    )

    private fun Scope.provideDeeplinkResolver(params: ParametersHolder) = DeeplinkResolver(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )

    /**
     * Dependencies are resolved into locals first. The call below passes them by position in
     * constructor order, where resourceProvider comes before shareDialogLauncher.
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
        // The dispatcher is obtained outside Koin, unlike every other argument here.
        val dispatcher = i0_2.b()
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
     * As with OfferScrollTracker, the coroutine scope bypasses the container.
     */
    private fun Scope.provideOfferViewTracker(params: ParametersHolder) = OfferViewTracker(
        get(),
        get(),
        UseCaseScope.scope()
    )

    private fun Scope.provideItemClickTracker(params: ParametersHolder) = ItemClickTracker(
        get()
    )

    private fun Scope.provideBrochureItemTracker(params: ParametersHolder) = BrochureItemTracker(
        get(),
        get()
    )

    /**
     * adidStore is passed second even though it is resolved last; the call follows the constructor
     * order.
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

    private fun Scope.provideSearchViewModel(params: ParametersHolder) = SearchViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )

    /**
     * The cast below throws ClassCastException if ApplicationStateProvider is bound to any other
     * implementation.
     */
    private fun Scope.provideScreenTracker(params: ParametersHolder): ScreenTracker {
        val cacheManager = get<CacheManager>()
        val trackingEventProcessor = get<TrackingEventProcessor>()
        val tabbedSectionNavigator = get<TabbedSectionNavigator>()
        val sectionNavigator = get<SectionNavigator>()
        val tabNavigator = get<TabNavigator>()
        // The registered provider is expected to be the concrete implementation
        val applicationStateProvider = get<ApplicationStateProvider>() as ApplicationStateProviderImpl
        // The result is returned as ScreenTracker, so consumers depend only on that interface.
        return ScreenTrackingManager(
            trackingEventProcessor,
            tabbedSectionNavigator,
            sectionNavigator,
            tabNavigator,
            applicationStateProvider,
            y0_2.a,
            i0_2.b(),
            cacheManager
        )
    }

    private fun Scope.provideBrochureOpenTracker(params: ParametersHolder) = BrochureOpenTracker(
        get(),
        get(),
        get(),
    )

    /**
     * androidContext() throws if Koin was started without an Android context.
     */
    private fun Scope.providePdfUtils(params: ParametersHolder) = PdfUtils(
        androidContext(),
        get(),
        i0_2.b(),
    )

    private fun Scope.provideOfferItemsFactory(params: ParametersHolder) = OfferItemsFactory(
        androidContext(),
        get(),
        get()
    )

    /**
     * This is not a Scope extension, so the brochure routes come from GlobalContext. Koin must
     * already be started before this runs, or the lookup throws. The other three entries are
     * created new on every call.
     */
    override fun getRoutes(): List<NavigationEntry> {
        val brochureDeeplinkRoutes = GlobalContext.get().get<BrochureDeeplinkRoutes>()
        return listOf(
            DeeplinkRoutes(),
            HomeDeeplinkRoutes(),
            brochureDeeplinkRoutes,
            PrivacyNavigationProvider(),
        )
    }
}
