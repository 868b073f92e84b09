package com.taltatia.zenrorix.dependency_injection;
import android.content.Context;
import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.dependency_injection.UserSupportModule_ProvidesZendeskFactory;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.text.PriceFormatter;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.MainApplication;
import com.taltatia.zenrorix.abtest.TestParticipationChangedListener;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule_ProvidesPagesOverviewPresenterFactory;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule_ProvidesSimilarBrochuresPresenterFactory;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverview;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewPresenter_Factory;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochures;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresPresenter;
import com.taltatia.zenrorix.deeplinks.ReverseGeocodeUseCase;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBex;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule_ProvideDynamicQuameBexPresenterFactory;
import com.taltatia.zenrorix.login.Login;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.login.LoginModule_ProvideLoginPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideAvailableProgramsPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideEditMyCardPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideLoyaltyCardsLoginPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardDetailPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardsPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideNewCardPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideScannerPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardContract;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsContract;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardContract;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerContract;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerPresenter;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuContract;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.navigation.home.HomeModule_ProvidesHomeExtraMenuContractPresenterFactory;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.navigation.home.SectionNavigationChange;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferImpressionUseCase;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.repository.topicshelf.mapper.TopicShelfItemsMapper;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogNetworkModelMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogsMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfDornetecNetworkModelMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfSuperbannersMapper;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfBrochureClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfOfferClickUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadCancelledUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadCompletedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadFailedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadOpenedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadRetriedUseCase;
import com.taltatia.zenrorix.storefinder.ClusterMarkerViewModelToMarkerViewModelMapper;
import com.taltatia.zenrorix.storefinder.ShoppingLocationToMarkerViewModelMapper;
import com.taltatia.zenrorix.storefinder.SimpleBrochureToStoreBrochureViewModelMapper;
import com.taltatia.zenrorix.storefinder.StoreFinderContainerPresenter;
import com.taltatia.zenrorix.storefinder.StoreFinderContract;
import com.taltatia.zenrorix.storefinder.StoreFinderPresenter;
import com.taltatia.zenrorix.tracking.TrackBrochureImpressionUseCase;
import com.taltatia.zenrorix.tracking.TrackNotificationOpenedUseCase;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.user_location.Location;
import com.taltatia.zenrorix.user_location.LocationModule;
import com.taltatia.zenrorix.user_location.LocationModule_ProvideLocationPresenterFactory;
import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.zenrorix.user_support.ZendeskImpl;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import javax.inject.Provider;

/**
 * Component that hands out the app's shared objects and builds presenters, use cases and mappers
 * on demand. Only the Provider fields can hand back a shared object, and whether get() returns the
 * same instance or a new one is decided by each binding. Every private helper here uses new or a
 * factory on each call, so two calls never share the result. The Provider fields are not final:
 * each must be assigned before its accessor or any helper that reads it runs, or get() throws
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AgofManager> providesAgofManagerProvider;
  private Provider<BrochureViewStatsSettings> providesBrochureViewStatsSettingsProvider;

  private Provider<ImageUrlMapper> providesImageUrlMapperProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<CognitoRepository> provideCognitoRepositoryProvider;

  private Provider<Context> providesContextProvider;

  private Provider<PriceFormatter> providesPriceFormatterProvider;

  /**
   * The $ in this field name is a legal Java identifier character; keep the name exactly as it is.
   */
  private Provider<StoreFinderContract.Interactor> provideStoreFinderInteractor$app_taltatiaReleaseProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private Provider<LoginRepository> providesLoginRepositoryProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<BrochuresRepository> providesBrochuresRepositoryProvider;

  private Provider<HomeSectionEventBus> provideHomeSectionEventBusProvider;

  private Provider<BottomNavigationEventBus>
      provideBottomNavigationSectionEventBusProvider;

  private Provider<ClusterMarkerViewModelToMarkerViewModelMapper>
      clusterMarkerViewModelToMarkerViewModelMapperProvider;

  private Provider<BrochureRepository> providesBrochureRepositoryProvider;

  private Provider<LocalyticsTracker> providesLocalyticsTrackerProvider;

  private Provider<OfferRepository> providesOfferRepositoryProvider;

  private Provider<ShoppingLocationToMarkerViewModelMapper>
      shoppingLocationToMarkerViewModelMapperProvider;

  private Provider<SimpleBrochureToStoreBrochureViewModelMapper>
      simpleBrochureToStoreBrochureViewModelMapperProvider;

  /**
   * Module instances are kept so the provide methods below can be called on them. Each presenter
   * is built as a concrete class first, then passed through its module, and callers get whatever
   * the module method returns.
   */
  private final HomeModule homeModule;

  private final LocationModule locationModule;

  private final LoyaltyCardsModule loyaltyCardsModule;

  private final DynamicQuameBexModule dynamicQuameBexModule;

  private final QuameBexUiModule quameBexUiModule;

  private final LoginModule loginModule;

  private final KoinModule koinModule;

  private final UserSupportModule userSupportModule;

  /**
   * Builds a new ZendeskImpl with all of its dependencies on every call, so callers that need one
   * shared instance must keep the result themselves.
   */
  @Override
  public Zendesk zendesk() {
    return UserSupportModule_ProvidesZendeskFactory.providesZendesk(userSupportModule, zendeskImpl());
  }

  @Override
  public void inject(MainApplication application) {
    injectMainApplication(application);
  }

  @Override
  public AgofManager agofManager() {
    return providesAgofManagerProvider.get();
  }

  @Override
  public BrochureViewStatsSettings brochureViewStatsSettings() {
    return providesBrochureViewStatsSettingsProvider.get();
  }

  /**
   * Not cached here: every call asks koinModule again. The same call is repeated inline in several
   * helpers below, so they all follow whatever koinModule returns.
   */
  @Override
  public GetLastUserLocationUseCase getLastUserLocationUseCase() {
    return KoinModule_ProvidesGetLastUserLocationUseCaseFactory
        .providesGetLastUserLocationUseCase(koinModule);
  }

  /**
   * The bottom navigation bus is passed first and the home section bus second, matching the
   * constructor. A new SectionNavigationChange is made on each call, but the buses come from
   * providers.
   */
  private SectionNavigationChange sectionNavigationChange() {
    return new SectionNavigationChange(
        provideBottomNavigationSectionEventBusProvider.get(),
        provideHomeSectionEventBusProvider.get());
  }

  /**
   * The brochures repository, schedulers and location use case come from shared sources. The days
   * validity formatter is built fresh for each presenter.
   */
  private SimilarBrochuresPresenter similarBrochuresPresenter() {
    return new SimilarBrochuresPresenter(
        providesBrochuresRepositoryProvider.get(),
        KoinModule_ProvidesGetLastUserLocationUseCaseFactory
            .providesGetLastUserLocationUseCase(koinModule),
        provideSchedulersProvider.get(),
        daysValidityFormatter());
  }

  @Override
  public ScreenTrackingManager screenTrackingManager() {
    return providesScreenTrackingManagerProvider.get();
  }

  @Override
  public TrackingEventNotifier trackingEventNotifier() {
    return providesTrackingEventNotifierProvider.get();
  }

  /**
   * Hands out the InstallationManagerImpl binding under its interface type. zendeskImpl reads the
   * same provider, so both see one instance whenever that binding returns one.
   */
  @Override
  public InstallationManager installationManager() {
    return installationManagerImplProvider.get();
  }

  private ReverseGeocodeUseCase reverseGeocodeUseCase() {
    return new ReverseGeocodeUseCase(providesContextProvider.get());
  }

  /**
   * The store suggestions use case comes from koinModule on every call, so each container
   * presenter gets whatever that factory returns at that moment.
   */
  private StoreFinderContainerPresenter storeFinderContainerPresenter() {
    return new StoreFinderContainerPresenter(
        KoinModule_ProvidesGetStoreSuggestionsUseCaseFactory.providesGetStoreSuggestionsUseCase(
            koinModule));
  }

  /**
   * Argument order follows the constructor. The current location use case comes before the last
   * known one, and both come from koinModule on each call. The three view model mappers come last,
   * in the order brochure, shopping location, cluster marker.
   */
  private StoreFinderPresenter storeFinderPresenter() {
    return new StoreFinderPresenter(
        provideStoreFinderInteractor$app_taltatiaReleaseProvider.get(),
        KoinModule_ProvidesGetUserLocationRxUseCaseFactory.providesGetUserLocationRxUseCase(
            koinModule),
        KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory
            .providesGetLastUserLocationRxUseCase(koinModule),
        favoriteRepositoryImplProvider.get(),
        provideSchedulersProvider.get(),
        simpleBrochureToStoreBrochureViewModelMapperProvider.get(),
        shoppingLocationToMarkerViewModelMapperProvider.get(),
        clusterMarkerViewModelToMarkerViewModelMapperProvider.get());
  }

  private Login.Presenter presenter2() {
    return LoginModule_ProvideLoginPresenterFactory
        .provideLoginPresenter(loginModule, loginPresenter());
  }

  private MyCardsContract.Presenter presenter3() {
    return LoyaltyCardsModule_ProvideMyCardsPresenterFactory
        .provideMyCardsPresenter(loyaltyCardsModule, myCardsPresenter());
  }

  /**
   * The pages overview presenter takes no dependencies. A new one is made on each call before it
   * passes through quameBexUiModule.
   */
  private PagesOverview.Presenter presenter4() {
    return QuameBexUiModule_ProvidesPagesOverviewPresenterFactory
        .providesPagesOverviewPresenter(quameBexUiModule,
            PagesOverviewPresenter_Factory.newInstance());
  }

  private SimilarBrochures.Presenter presenter5() {
    return QuameBexUiModule_ProvidesSimilarBrochuresPresenterFactory
        .providesSimilarBrochuresPresenter(quameBexUiModule, similarBrochuresPresenter());
  }

  private DynamicQuameBex.Presenter presenter6() {
    return DynamicQuameBexModule_ProvideDynamicQuameBexPresenterFactory
        .provideDynamicQuameBexPresenter(dynamicQuameBexModule,
            dynamicQuameBexPresenter());
  }

  private LoyaltyProgramsContract.Presenter presenter7() {
    return LoyaltyCardsModule_ProvideAvailableProgramsPresenterFactory
        .provideAvailableProgramsPresenter(loyaltyCardsModule, loyaltyProgramsPresenter());
  }

  private NewCardContract.Presenter presenter8() {
    return LoyaltyCardsModule_ProvideNewCardPresenterFactory
        .provideNewCardPresenter(loyaltyCardsModule, newCardPresenter());
  }

  private LoyaltyCardsLoginContract.Presenter presenter9() {
    return LoyaltyCardsModule_ProvideLoyaltyCardsLoginPresenterFactory
        .provideLoyaltyCardsLoginPresenter(loyaltyCardsModule, loyaltyCardsLoginPresenter());
  }

  private MyCardDetailContract.Presenter presenter10() {
    return LoyaltyCardsModule_ProvideMyCardDetailPresenterFactory
        .provideMyCardDetailPresenter(loyaltyCardsModule, myCardDetailPresenter());
  }

  private EditMyCardContract.Presenter presenter11() {
    return LoyaltyCardsModule_ProvideEditMyCardPresenterFactory
        .provideEditMyCardPresenter(loyaltyCardsModule, editMyCardPresenter());
  }

  private HomeExtraMenuContract.Presenter presenter12() {
    return HomeModule_ProvidesHomeExtraMenuContractPresenterFactory
        .providesHomeExtraMenuContractPresenter(homeModule, homeExtraMenuPresenterImpl());
  }

  private Location.Presenter presenter13() {
    return LocationModule_ProvideLocationPresenterFactory
        .provideLocationPresenter(locationModule, locationPresenter());
  }

  private MyCardContract.Presenter presenter14() {
    return LoyaltyCardsModule_ProvideMyCardPresenterFactory
        .provideMyCardPresenter(loyaltyCardsModule, myCardPresenter());
  }

  private ScannerContract.Presenter presenter15() {
    return LoyaltyCardsModule_ProvideScannerPresenterFactory
        .provideScannerPresenter(loyaltyCardsModule, scannerPresenter());
  }

  /**
   * Every RegularPriceMapper built here formats through the shared PriceFormatter provider, so
   * changing that binding changes all regular price text.
   */
  private RegularPriceMapper regularPriceMapper() {
    return new RegularPriceMapper(providesPriceFormatterProvider.get());
  }

  private ShelfBlogNetworkModelMapper shelfBlogNetworkModelMapper() {
    return new ShelfBlogNetworkModelMapper(providesImageUrlMapperProvider.get());
  }

  private ShelfBlogsMapper shelfBlogsMapper() {
    return new ShelfBlogsMapper(shelfBlogNetworkModelMapper());
  }

  /**
   * The dornetec network mapper needs no dependencies and is built inline with new. The blog
   * mapper, by contrast, needs the image URL mapper.
   */
  private ShelfSuperbannersMapper shelfSuperbannersMapper() {
    return new ShelfSuperbannersMapper(new ShelfDornetecNetworkModelMapper());
  }

  /**
   * Both price mappers and the trackable offer mapper are built fresh on each call. The image URL
   * mapper is passed both here and inside shelfBlogNetworkModelMapper, so the two mappers use the
   * same binding.
   */
  private TopicShelfItemsMapper topicShelfItemsMapper() {
    return new TopicShelfItemsMapper(
        regularPriceMapper(),
        discountedPriceMapper(),
        offerNetworkTrackableOfferMapper(),
        providesImageUrlMapperProvider.get());
  }

  /**
   * Needs the shopping list repository as well as the event notifier, unlike the other tracking
   * use cases, which take only the notifier.
   */
  private TrackOfferEngagementUseCase trackOfferEngagementUseCase() {
    return new TrackOfferEngagementUseCase(
        providesTrackingEventNotifierProvider.get(),
        shoppingListRepositoryImplProvider.get());
  }

  private TrackOfferImpressionUseCase trackOfferImpressionUseCase() {
    return new TrackOfferImpressionUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackTopicShelfOfferClickUseCase trackTopicShelfOfferClickUseCase() {
    return new TrackTopicShelfOfferClickUseCase(
        providesTrackingEventNotifierProvider.get(),
        KoinModule_ProvidesGetLastUserLocationUseCaseFactory
            .providesGetLastUserLocationUseCase(koinModule));
  }

  private TrackTopicShelfBrochureClickUseCase trackTopicShelfBrochureClickUseCase() {
    return new TrackTopicShelfBrochureClickUseCase(providesTrackingEventNotifierProvider.get());
  }

  /**
   * The add and delete shopping list use cases are built anew for every toggle use case. The
   * repositories and schedulers come from providers.
   */
  private ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase() {
    return new ToggleAddItemToShoppingListUseCase(
        providesBrochureRepositoryProvider.get(),
        providesOfferRepositoryProvider.get(),
        shoppingListRepositoryImplProvider.get(),
        addShoppingListItemUseCase(),
        deleteShoppingListItemUseCase(),
        provideSchedulersProvider.get());
  }

  private ScannerPresenter scannerPresenter() {
    return new ScannerPresenter(provideSchedulersProvider.get());
  }

  private TestParticipationChangedListener testParticipationChangedListener() {
    return new TestParticipationChangedListener(providesTrackingEventNotifierProvider.get());
  }

  private TrackBrochureImpressionUseCase trackBrochureImpressionUseCase() {
    return new TrackBrochureImpressionUseCase(providesTrackingEventNotifierProvider.get());
  }

  /**
   * Takes both the general event notifier and the Localytics tracker, so an opened notification
   * can reach both.
   */
  private TrackNotificationOpenedUseCase trackNotificationOpenedUseCase() {
    return new TrackNotificationOpenedUseCase(
        providesTrackingEventNotifierProvider.get(),
        providesLocalyticsTrackerProvider.get());
  }

  private TrackDownloadOpenedUseCase trackDownloadOpenedUseCase() {
    return new TrackDownloadOpenedUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackDownloadCompletedUseCase trackDownloadCompletedUseCase() {
    return new TrackDownloadCompletedUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackDownloadFailedUseCase trackDownloadFailedUseCase() {
    return new TrackDownloadFailedUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackDownloadCancelledUseCase trackDownloadCancelledUseCase() {
    return new TrackDownloadCancelledUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackDownloadRetriedUseCase trackDownloadRetriedUseCase() {
    return new TrackDownloadRetriedUseCase(providesTrackingEventNotifierProvider.get());
  }

  /**
   * Takes the offer repository before the notifier, matching the constructor.
   */
  private TrackOfferSharedUseCase trackOfferSharedUseCase() {
    return new TrackOfferSharedUseCase(
        providesOfferRepositoryProvider.get(),
        providesTrackingEventNotifierProvider.get());
  }

  /**
   * Argument order must match the ZendeskImpl constructor. The location use case is fetched from
   * koinModule here, not from a provider, so each ZendeskImpl gets its own call result.
   */
  private ZendeskImpl zendeskImpl() {
    return new ZendeskImpl(
        providesContextProvider.get(),
        providesLoginRepositoryProvider.get(),
        installationManagerImplProvider.get(),
        provideCognitoRepositoryProvider.get(),
        KoinModule_ProvidesGetLastUserLocationUseCaseFactory
            .providesGetLastUserLocationUseCase(koinModule),
        providesAppSettingsProvider.get(),
        providesApplicationInfoProvider.get());
  }
}
