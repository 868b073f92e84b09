package app.di7

import android.content.Context
import app.brochure11.BrochureSummariesFetcher
import app.brochure13.NextBrochureViewModel
import app.brochures.BrochureStore
import app.categories.CategoriesViewModel
import app.categories.load.CategoryListLoader
import app.category.filter.CategoryFilterController
import app.common.DeviceInfo
import app.context.AndroidContexts
import app.coroutines.CoroutineDispatchers
import app.experiments3.ProcessExperimentsTrigger
import app.favorites.FavoriteShelfViewModel
import app.favorites2.FavoriteAdder
import app.favorites2.FavoriteChecker
import app.favorites2.FavoriteRemover
import app.favorites2.FavoritesFetcher
import app.favorites2.FavoriteStore
import app.favorites2.LocaleProvider
import app.favorites2.ObserveFavoritesUseCase
import app.favorites2.ShelfPreferences
import favorites3.FavoritesFilterViewModel
import app.home.BrochureDetailsTracker
import app.home.BrochureOpenTracker
import app.home.CarouselSwipeTracker
import app.home.StoryTracker
import app.adjust.AdidStore
import app.interests.InterestPickerViewModel
import app.interests.InterestPostViewModel
import app.koin.KoinScope
import app.language4.AppConfig
import app.lastpage.LastPageVariantMapper
import app.marketing.MarketingTracker
import app.offer.OfferRemoteSource
import app.offer.OfferRepository
import app.sytelor.OfferViewModel
import pricing.PriceFormatterImpl
import app.qualifier.QualifierFactory
import app.resources.ResourceProvider
import app.session.SessionIdHolder
import app.session.SessionManager
import app.settings.AppSettings
import app.shelf2.ProductInterests
import app.shelf2.ShelfUseCase
import app.shoppinglist2.ToggleShoppingListItemUseCase
import share.link.ShareLinkBuilder
import app.share2.ShareDialogLauncher
import app.sharelink.ShareLinkTracker
import app.shelf.usecase.LoadShelfBrochuresUseCase
import app.state.ApplicationStateProvider
import app.tips.ShelfTipTransitionDetector
import app.tracking11.FavoritesFilterTracker
import app.tracking11.FilterBubbleTracker
import app.tracking13.ActivityTrackingCallbacks
import app.tracking2.TrackingEventProcessor
import app.tracking9.BrochureDetailsProvider
import app.tracking9.ContentItemDto
import app.tracking9.NextBrochureUseCase
import app.text.bullet.HtmlBulletFormatter
import app.quatefen.TrackingParamsBuilder
import app.quatefen.QuateFenBuilder
import app.validity.ValidityFormatter
import app.viewsettings.LayoutModeProvider
import app.widget.WidgetSyncUseCase
import app.widget.brochures.BrochureListSaver
import app.widget.brochures.BrochureListSource
import app.widget.brochures.WidgetBrochuresLoader
import app.widget.repository.WidgetRepository
import brochure.pages2.BrochurePagesLoader
import brochure2.PagesLoader
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.widget.db.WidgetBrochuresRoomDatabase
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.navigation.Navigator
import androidx.room.Room
import di.NavigationRoutesProvider
import domain.GetUserLocationWithFallbackUseCase
import domain.UserLocationFlowUseCase
import experiments2.NewExperimentsFilter
import feedback.FeedbackDisplay
import favorites2.QuameBexTracker
import favorites2.ExpandToggleTracker
import favorites2.ExpandedFavoritesFilter
import favorites2.FavoriteGroupBuilder
import favorites2.FavoriteIdFilter
import favorites2.GetFavoriteShelfContentUseCase
import favorites2.HeaderTitleResolver
import favorites2.PublisherRunGrouper
import notifications.config.NotificationNames
import notifications.config.NotificationsConfig
import notifications2.NotificationLaterHandler
import notifications2.RequestNotificationPermission
import parameters.InjectionParameters
import usecase.UseCaseScope

/**
 * Part of the Koin module declaration: provides the factory, single and view model bindings
 * for the brochure, favorites, shelf, tracking and settings features.
 */
class AppModule : NavigationRoutesProvider {

    /**
     * Every channel name and description is read from the context's resources when this config is
     * built, so the text follows the locale active at that moment. It is not re-read if the locale
     * changes later. The names come in pairs (deal, saved, shopping list, test), and each
     * description belongs with the name beside it.
     */
    private fun provideLabelsConfig(scope: KoinScope, params: InjectionParameters): NotificationsConfig =
        NotificationsConfig(
            notificationNames = NotificationNames(
                dealDescription = AndroidContexts.provideContext(scope).resources.getString(R.string.menu_notifications_deal_channel_description),
                dealName = AndroidContexts.provideContext(scope).resources.getString(R.string.menu_notifications_deal_channel_name),
                savedDescription = AndroidContexts.provideContext(scope).resources.getString(R.string.menu_notifications_saved_channel_description),
                savedName = AndroidContexts.provideContext(scope).resources.getString(R.string.menu_notifications_saved_channel_name),

                shopDescription = AndroidContexts.provideContext(scope).resources.getString(R.string.menu_notifications_shopping_list_channel_description),
                shopName = AndroidContexts.provideContext(scope).resources.getString(R.string.menu_notifications_shopping_list_channel_name),

                testDescription = AndroidContexts.provideContext(scope).resources.getString(R.string.menu_notifications_test_channel_description),
                testName = AndroidContexts.provideContext(scope).resources.getString(R.string.menu_notifications_test_channel_name)
            ),
            notificationColorResId = 2131099679,
            notificationIconResId = R.drawable.ic_notification_citdroid_icon,
        )

    private fun provideCatalogSource(scope: KoinScope, params: InjectionParameters) = BrochurePagesLoader(
        brochurePagesMapper = scope.get(BrochureSummariesFetcher::class, null, null),

    )

    /**
     * Passing null for both qualifier and parameters resolves the default, unnamed binding of each
     * type. This holds for every lookup in this module except the qualified
     * CategoryFilterController ones.
     */
    private fun provideShelfViewModel(scope: KoinScope, params: InjectionParameters) = CategoriesViewModel(
        getCategoryListUseCase = scope.get(CategoryListLoader::class, null, null),
        getUserLocationWithFallbackUseCase = scope.get(GetUserLocationWithFallbackUseCase::class, null, null),
        navigator = scope.get(Navigator::class, null, null)
    )


     private fun provideProductSearch(scope: KoinScope, params: InjectionParameters) = ShareLinkTracker(
        scope.get(TrackingEventProcessor::class, null, null)
    )

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the database whenever the schema
     * version changes without a matching migration, so stored widget brochures are lost rather
     * than the app failing to open. The file name "widget" locates the existing data, and renaming
     * it leaves the old file unused.
     */
    private fun provideWidgetDatabase(scope: KoinScope, params: InjectionParameters): WidgetBrochuresRoomDatabase = Room.databaseBuilder(
        context = scope.get(Context::class, null, null),
        klass = WidgetBrochuresRoomDatabase::class.java,
        name = "widget"
    ).fallbackToDestructiveMigration().build()

    /**
     * The formatter is built from the scoped Context. Its output therefore depends on that
     * context's configuration at the time of formatting.
     */
    private fun provideCurrencyFormatter(scope: KoinScope, params: InjectionParameters): PriceFormatter = PriceFormatterImpl(
        context = scope.get(Context::class, null, null),
    )

    private fun provideShelfRemoteSource(scope: KoinScope, params: InjectionParameters) = FavoritesFilterTracker(
        trackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * Gets the widget database from the scope instead of building one, so it uses the Room
     * instance bound above. It is handed the IO dispatcher.
     */
    private fun provideWidgetRepository(scope: KoinScope, params: InjectionParameters) = WidgetRepository(
        widgetBrochuresDatabase = scope.get(WidgetBrochuresRoomDatabase::class, null, null),
        coroutineDispatchers = CoroutineDispatchers.ioDispatcher(),
    )




    private fun provideWidgetSync(scope: KoinScope, params: InjectionParameters) = WidgetSyncUseCase(
        addFavorite = scope.get(FavoriteAdder::class, null, null),
        determineLocale = scope.get(LocaleProvider::class, null, null),
        isFavorite = scope.get(FavoriteChecker::class, null, null),
        nextBrochureUseCase = scope.get(NextBrochureUseCase::class, null, null),
        productCollectUseCase = scope.get(ContentItemDto::class, null, null),
        pagesLoader = scope.get(PagesLoader::class, null, null),
        trackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null),
        shareLinkBuilder = scope.get(ShareLinkBuilder::class, null, null),
        feedbackDisplay = scope.get(FeedbackDisplay::class, null, null),
        navigator = scope.get(Navigator::class, null, null),
    )


    private fun provideOfferSource(scope: KoinScope, params: InjectionParameters) = FilterBubbleTracker(
        trackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * appSettings() is called once, when this instance is created, and the result is passed in.
     * Whether later settings changes reach the callbacks depends on what that call returns.
     */
    private fun provideBrochureDataSource2(scope: KoinScope, params: InjectionParameters) = ActivityTrackingCallbacks(
        trackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null),
        marketingTracker = scope.get(MarketingTracker::class, null, null),
        sessionManager = scope.get(SessionManager::class, null, null),
        appSettingsProvider =  scope.get(ApplicationStateProvider::class, null, null),
        appSettings = (scope.get(AppSettings::class, null, null)).appSettings()
    )

    /**
     * Takes no dependencies, and each call returns a new instance. Whether callers share one
     * depends on how the binding is registered.
     */
    private fun provideEmptyStateFactory(scope: KoinScope, params: InjectionParameters) = LastPageVariantMapper()

    private fun provideOfferRepository2(scope: KoinScope, params: InjectionParameters) = OfferRepository(
        trackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * Sits on top of the widget database chain: Room database, then WidgetRepository, then this
     * store. Both BrochureListSource and BrochureListSaver read and write through it.
     */
    private fun provideFavoriteRepository(scope: KoinScope, params: InjectionParameters) = BrochureStore(
        repository = scope.get(WidgetRepository::class, null, null),
        formatter = scope.get(ValidityFormatter::class, null, null),
    )

    private fun provideBrochureViewModel(scope: KoinScope, params: InjectionParameters) = NextBrochureViewModel(
        brochureShareDelegate = scope.get(WidgetSyncUseCase::class, null, null),
        isBrochureAddedToFavoritesUseCase = scope.get(BrochureDetailsProvider::class, null, null),
        drawableProvider = scope.get(LayoutModeProvider::class, null, null),
        trackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null),
        shareDialogLauncher = scope.get(ShareDialogLauncher::class, null, null),
        resourceProvider = scope.get(ResourceProvider::class, null, null),

    )

    private fun provideProductRepositoryLocal(scope: KoinScope, params: InjectionParameters) = ProductInterests(
        adidStore = scope.get(AdidStore::class, null, null)
    )

    /**
     * Runs on the default dispatcher, unlike the IO-bound repositories in this module. The
     * location source is the flow-based UserLocationFlowUseCase.
     */
    private fun provideBrochureShelfUseCase(scope: KoinScope, params: InjectionParameters) = WidgetBrochuresLoader(
        appConfig = scope.get(AppConfig::class, null, null),
        favoritesFetcher = scope.get(FavoritesFetcher::class, null, null),
        getUserLocationWithFallbackUseCase = scope.get(UserLocationFlowUseCase::class, null, null),
        dispatcher = CoroutineDispatchers.defaultDispatcher(),
        deviceInfo =  scope.get(DeviceInfo::class, null, null),
        validityFormatter = scope.get(ValidityFormatter::class, null, null),
    )

    /**
     * The column count is read from an integer resource, so it can differ by device configuration
     * through resource qualifiers. The controller is resolved under the ShelfKind.FavoriteShelf
     * qualifier, the same one used by the filter view model, so both reach the same named binding.
     * Changing the qualifier in only one place splits them onto different bindings.
     */
    private fun provideFavoriteShelfViewModel(scope: KoinScope, params: InjectionParameters) = FavoriteShelfViewModel(
        mobileColumnCount = AndroidContexts.provideContext(scope).resources.getInteger(R.integer.product_search_results_mobile_column_count),
        productOpenTracker = scope.get(TrackingEventProcessor::class, null, null),
        favoritesRemoteDataSource = scope.get(GetFavoriteShelfContentUseCase::class, null, null),
        productGroupVisibilityController = scope.get(CategoryFilterController::class, QualifierFactory.provideNamedQualifier(
            ShelfKind.FavoriteShelf), null),
        headerTitleResolver = scope.get(HeaderTitleResolver::class, null, null),
        groupingRepository = scope.get(FavoriteGroupBuilder::class, null, null),
        triggerFavoriteTutorial = scope.get(PublisherRunGrouper::class, null, null),
        selectedKeysController = scope.get(FavoriteRemover::class, null, null),
        timelineController = scope.get(ObserveFavoritesUseCase::class, null, null),
        observeFavoritesUseCase = scope.get(QuameBexTracker::class, null, null),
        shoppingListUpdater = scope.get(ToggleShoppingListItemUseCase::class, null, null),
        favoriteGroupToggler = scope.get(ExpandedFavoritesFilter::class, null, null),
        selectionModeController = scope.get(FavoriteIdFilter::class, null, null),
        productGroupVisibility = scope.get(ExpandToggleTracker::class, null, null),
        brochureFetchMonitor = scope.get(LoadShelfBrochuresUseCase::class, null, null),
        errorAlertDisplayer = scope.get(FeedbackDisplay::class, null, null),
        initialShelfFilter = (scope.get(AppSettings::class, null, null)).preferencesSettings(),
        shelfTipTransitionDetector = scope.get(ShelfTipTransitionDetector::class, null, null),
        notificationPermissionBottomSheetBridgeFactory = scope.get(RequestNotificationPermission::class, null, null),
        notificationsContainerViewModelFactory = scope.get(NotificationLaterHandler::class, null, null),

     )

    /**
     * The coroutine scope comes from UseCaseScope, not from the Koin scope passed in here.
     */
    private fun provideShelfUseCase(scope: KoinScope, params: InjectionParameters) = ShelfUseCase(
        productOpenInternalWebTracker = scope.get(TrackingEventProcessor::class, null, null),
        shelfPreferences = scope.get(ShelfPreferences::class, null, null),
        coroutineScope = UseCaseScope.getScope()
    )

    /**
     * Reads through the same BrochureStore that BrochureListSaver writes to.
     */
    private fun provideFavoriteUseCase(scope: KoinScope, params: InjectionParameters) =
        BrochureListSource(
            store = scope.get(BrochureStore::class, null, null),


        )

    /**
     * Must use the same ShelfKind.FavoriteShelf qualifier as the favorite shelf view model. The
     * filter chosen here only reaches that shelf if both resolve the same controller binding.
     */
    private fun provideShelfOverviewModel(scope: KoinScope, params: InjectionParameters) =
        FavoritesFilterViewModel(
            groupingRepository = scope.get(GetFavoriteShelfContentUseCase::class, null, null),
            selectedKeysController = scope.get(FavoriteStore::class, null, null),
            productGroupController = scope.get(CategoryFilterController::class, QualifierFactory.provideNamedQualifier(
                ShelfKind.FavoriteShelf), null),
            endTrackingSessionUseCase = scope.get(FavoritesFilterTracker::class, null, null),
            trackingEventProcessor = scope.get(FilterBubbleTracker::class, null, null),
        )

    private fun provideStoreClient(scope: KoinScope, params: InjectionParameters) = BrochureOpenTracker(
        tracker = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * Writes through the same BrochureStore that BrochureListSource reads from.
     */
    private fun provideFavoriteSyncUseCase(scope: KoinScope, params: InjectionParameters) =
        BrochureListSaver(
            store = scope.get(BrochureStore::class, null, null),
        )

    private fun provideOfferViewModel(scope: KoinScope, params: InjectionParameters) = OfferViewModel(
        remoteSource = scope.get(OfferRemoteSource::class, null, null),
        favoriteAdder = scope.get(FavoriteAdder::class, null, null),
        offerRepository = scope.get(OfferRepository::class, null, null),
        feedbackDisplay = scope.get(FeedbackDisplay::class, null, null),
    )

    private fun provideLocationClient(scope: KoinScope, params: InjectionParameters) =  BrochureDetailsTracker(
        tracker = scope.get(TrackingEventProcessor::class, null, null),
    )

    /**
     * Takes no dependencies, and each call creates a new holder. Any shared session id relies on
     * the binding being registered as a single.
     */
    private fun provideNetworkStatus(scope: KoinScope, params: InjectionParameters) =  SessionIdHolder()



    /**
     * Receives the preferences settings object, not the whole AppSettings, taken when the view
     * model is created.
     */
    private fun provideSettingsViewModel(scope: KoinScope, params: InjectionParameters) =  InterestPickerViewModel(
        tracker = scope.get(TrackingEventProcessor::class, null, null),
        settings = (scope.get(AppSettings::class, null, null)).preferencesSettings(),
    )
    private fun provideCurrencyRates(scope: KoinScope, params: InjectionParameters) =  StoryTracker(
        tracker = scope.get(TrackingEventProcessor::class, null, null)

    )

    /**
     * Given the IO dispatcher along with the tracking processor and the experiments filter.
     */
    private fun provideTrackingRepository(scope: KoinScope, params: InjectionParameters) =  ProcessExperimentsTrigger(
        remoteData = scope.get(TrackingEventProcessor::class, null, null),
        persistExperimentsEventUseCase = scope.get(NewExperimentsFilter::class, null, null),
        dispatcherIO = CoroutineDispatchers.ioDispatcher(),

    )

    /**
     * The context comes from AndroidContexts.provideContext, not from a scope lookup of Context as
     * in the database and price formatter providers.
     */
    private fun provideAppViewModel(scope: KoinScope, params: InjectionParameters) =  InterestPostViewModel(
        context = AndroidContexts.provideContext(scope),
        trackingParams = scope.get(TrackingParamsBuilder::class, null, null),
        quateFenBuilder = scope.get(QuateFenBuilder::class, null, null)
    )

    private fun provideDeviceInfo(scope: KoinScope, params: InjectionParameters) = CarouselSwipeTracker(
        trackingEventProcessor = scope.get(TrackingEventProcessor::class, null, null)
    )


    /**
     * Takes no dependencies, and each call returns a new formatter.
     */
    private fun provideLoggerFactory(scope: KoinScope, params: InjectionParameters) = HtmlBulletFormatter()
}
