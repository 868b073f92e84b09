package com.taltatia.zenrorix.dependency_injection;
import android.content.Context;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallReferrerProvider;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.settings.UserSettings;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.images.ImageLoader;
import com.taltatia.images.ImageLoaderManager;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.SplashActivity;
import com.taltatia.zenrorix.SplashActivity_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMVPFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresFragment;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresFragment_MembersInjector;
import com.taltatia.zenrorix.categories.Categories;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.categories.CategoriesModule_ProvideCategoriesInteractorFactory;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBex;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule_ProvideDynamicQuameBexInteractorFactory;
import com.taltatia.zenrorix.gcm.LocalyticsNotificationController;
import com.taltatia.zenrorix.gcm.StatefulNotificationGenerator;
import com.taltatia.zenrorix.gcm.WatcherGcmListenerService;
import com.taltatia.zenrorix.gcm.WatcherGcmListenerService_MembersInjector;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.images.ImageLoaderAbTestSolution;
import com.taltatia.zenrorix.login.Login;
import com.taltatia.zenrorix.login.LoginInteractor;
import com.taltatia.zenrorix.login.LoginInteractor_Factory;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.login.LoginModule_ProvideLoginInteractorFactory;
import com.taltatia.zenrorix.login.LoginPresenter;
import com.taltatia.zenrorix.login.LoginPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideAvailableProgramsInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideEditMyCardInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideLoyaltyCardsLoginInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardDetailInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardsInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideNewCardInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardContract;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsContract;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginContract;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginInteractor;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardContract;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter_MembersInjector;
import com.taltatia.zenrorix.onboarding.TourUserLocationPreferenceFragment;
import com.taltatia.zenrorix.onboarding.TourUserLocationPreferenceFragment_MembersInjector;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelf.ShelfTabContract;
import com.taltatia.zenrorix.shelf.ShelfTabFragment;
import com.taltatia.zenrorix.shelf.ShelfTabFragment_MembersInjector;
import com.taltatia.zenrorix.shoppinglist.notification.ShoppingListNotificationWorker;
import com.taltatia.zenrorix.shoppinglist.notification.ShoppingListNotificationWorker_MembersInjector;
import com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker;
import com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker_MembersInjector;
import com.taltatia.zenrorix.sio.details.SharingReceiver;
import com.taltatia.zenrorix.sio.details.SharingReceiver_MembersInjector;
import com.taltatia.zenrorix.sio.last_page.LastPagePresenter;
import com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder;
import com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder_MembersInjector;
import com.taltatia.zenrorix.storefinder.StoreFinderFragment;
import com.taltatia.zenrorix.storefinder.StoreFinderFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.zenrorix.tracking.external.ExternalTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.user_location.Location;
import com.taltatia.zenrorix.user_location.LocationInteractor;
import com.taltatia.zenrorix.user_location.LocationModule;
import com.taltatia.zenrorix.user_location.LocationModule_ProvideLocationInteractorFactory;
import com.taltatia.zenrorix.user_location.LocationPresenter;
import com.taltatia.settings.AppSettings;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Generated Dagger component: wires up injection for several screens and creates
// interactors and presenters for them.
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are not final, so they are assigned after construction. Whether repeated get()
   * calls return one shared object or a new one depends on how each provider was built.
   */
  private Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  private Provider<ExternalTrackerImpl> externalTrackerImplProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<HomeSectionsProvider> homeSectionsProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<KrakenTrackerImpl> krakenTrackerImplProvider;

  private Provider<HomeSectionEventBus> provideHomeSectionEventBusProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<AbTestManager> providesAbTestManagerProvider;

  private Provider<String> providesAppNameProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<BrochuresRepository> providesBrochuresRepositoryProvider;

  private Provider<Context> providesContextProvider;

  private Provider<DeviceUtils> providesDeviceUtilsProvider;

  private Provider<ImageLoaderManager> providesImageLoaderManagerProvider;

  private Provider<ImageLoader> providesImageLoaderProvider;

  private Provider<ImageUrlMapper> providesImageUrlMapperProvider;

  private Provider<ImpressionTracker> providesImpressionTrackerProvider;

  private Provider<LocalyticsTracker> providesLocalyticsTrackerProvider;

  private Provider<LoginRepository> providesLoginRepositoryProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private Provider<ShelfTabContract.Presenter> providesShelfTabPresenterProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<TrackingPreferences> providesTrackingPreferencesProvider;

  private Provider<UserSettings> providesUserSettingsProvider;

  private Provider<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;

  private Provider<StatefulNotificationGenerator> statefulNotificationGeneratorProvider;

  /**
   * Module instances are fixed for the component's lifetime. Every static factory call below
   * receives the same module object.
   */
  private final KoinModule koinModule;

  private final LoginModule loginModule;

  private final CategoriesModule categoriesModule;

  private final DynamicQuameBexModule dynamicQuameBexModule;

  private final LocationModule locationModule;

  private final LoyaltyCardsModule loyaltyCardsModule;

  /**
   * Each inject method sets the members on the given instance and returns that same instance, so
   * it can be used inline.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectDeviceUtils(instance, providesDeviceUtilsProvider.get());
    SettingsFragment_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    return instance;
  }

  private SharingReceiver injectSharingReceiver(SharingReceiver instance) {
    SharingReceiver_MembersInjector.injectTrackOfferSharedUseCase(instance, trackOfferSharedUseCase());
    return instance;
  }

  /**
   * Base-class members are injected before ShelfTabFragment's own, following the class hierarchy.
   * The presenter therefore reaches the fragment through the BaseMVPFragment injector, not a
   * ShelfTabFragment one.
   */
  private ShelfTabFragment injectShelfTabFragment(ShelfTabFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    BaseMVPFragment_MembersInjector.injectPresenter(instance, providesShelfTabPresenterProvider.get());
    ShelfTabFragment_MembersInjector.injectHomeSectionEventBus(instance, provideHomeSectionEventBusProvider.get());
    ShelfTabFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    return instance;
  }

  /**
   * The repository, HTTP client and schedulers are read from providers at injection time. A worker
   * keeps whatever the providers returned then.
   */
  private ShoppingListImagesSyncWorker injectShoppingListImagesSyncWorker(
      ShoppingListImagesSyncWorker instance) {
    ShoppingListImagesSyncWorker_MembersInjector.injectImageUrlMapper(instance, providesImageUrlMapperProvider.get());
    ShoppingListImagesSyncWorker_MembersInjector.injectShoppingListRepository(instance, shoppingListRepositoryImplProvider.get());
    ShoppingListImagesSyncWorker_MembersInjector.injectOkHttpClient(instance, providesOkHttpClientProvider.get());
    ShoppingListImagesSyncWorker_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private ShoppingListNotificationWorker injectShoppingListNotificationWorker(
      ShoppingListNotificationWorker instance) {
    ShoppingListNotificationWorker_MembersInjector.injectShoppingListRepository(instance, shoppingListRepositoryImplProvider.get());
    return instance;
  }

  /**
   * similarBrochuresPresenter() is called once per injection, so each fragment gets the presenter
   * built by that call.
   */
  private SimilarBrochuresFragment injectSimilarBrochuresFragment(SimilarBrochuresFragment instance) {
    SimilarBrochuresFragment_MembersInjector.injectPresenter(instance, similarBrochuresPresenter());
    SimilarBrochuresFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  /**
   * lastPagePresenter() constructs a new LastPagePresenter on every call. Each view holder gets
   * its own presenter, while the image loader, repository and tracker come from providers.
   */
  private SimilarBrochuresLastPageViewHolder injectSimilarBrochuresLastPageViewHolder(
      SimilarBrochuresLastPageViewHolder instance) {
    SimilarBrochuresLastPageViewHolder_MembersInjector.injectPresenter(instance, lastPagePresenter());
    SimilarBrochuresLastPageViewHolder_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    SimilarBrochuresLastPageViewHolder_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    SimilarBrochuresLastPageViewHolder_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  /**
   * Members are set in the order listed, each value resolved at that moment. If any get() or
   * factory call throws, the fields above it stay set and the rest stay unset. The instance is
   * then only partly injected.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    SplashActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    SplashActivity_MembersInjector.injectExternalTracker(instance, externalTrackerImplProvider.get());
    SplashActivity_MembersInjector.injectKrakenTracker(instance, krakenTrackerImplProvider.get());
    SplashActivity_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    SplashActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    // The use case comes straight from the KoinModule factory on every injection, not from a
    // cached Provider field. Whether repeated calls share an object depends on the module method.
    SplashActivity_MembersInjector.injectPreloadTaltatiaAccountIdUseCase(instance, KoinModule_ProvidesPreloadTaltatiaAccountIdUseCaseFactory.providesPreloadTaltatiaAccountIdUseCase(koinModule));
    SplashActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    SplashActivity_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    SplashActivity_MembersInjector.injectInitializePlacesUseCase(instance, initializePlacesUseCase());
    SplashActivity_MembersInjector.injectImageLoaderManager(instance, providesImageLoaderManagerProvider.get());
    SplashActivity_MembersInjector.injectAbTestManager(instance, providesAbTestManagerProvider.get());
    // A new ImageLoaderAbTestSolution is built on every injection instead of coming from a
    // provider. Two SplashActivity instances never share one.
    SplashActivity_MembersInjector.injectImageLoaderAbTestSolution(instance, new ImageLoaderAbTestSolution());
    return instance;
  }

  /**
   * The presenter and both adapters are built by method calls per injection. The feature flag
   * resolver and permission use case come straight from KoinModule factories.
   */
  private StoreFinderFragment injectStoreFinderFragment(StoreFinderFragment instance) {
    StoreFinderFragment_MembersInjector.injectPresenter(instance, storeFinderPresenter());
    StoreFinderFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    StoreFinderFragment_MembersInjector.injectBottomSheetBrochuresAdapter(instance, bottomSheetBrochuresAdapter());
    StoreFinderFragment_MembersInjector.injectAggregatedStoresAdapter(instance, aggregatedStoresAdapter());
    StoreFinderFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    StoreFinderFragment_MembersInjector.injectFeatureFlagResolver(instance, KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule));
    StoreFinderFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    StoreFinderFragment_MembersInjector.injectHasLocationPermissionsUseCase(instance, KoinModule_ProvidesHasLocationPermissionsUseCaseFactory.providesHasLocationPermissionsUseCase(koinModule));
    return instance;
  }

  private SuggestedPublisherListAdapter injectSuggestedPublisherListAdapter(
      SuggestedPublisherListAdapter instance) {
    SuggestedPublisherListAdapter_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    SuggestedPublisherListAdapter_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    SuggestedPublisherListAdapter_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  private TourUserLocationPreferenceFragment injectTourUserLocationPreferenceFragment(
      TourUserLocationPreferenceFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    TourUserLocationPreferenceFragment_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    return instance;
  }

  private WatcherGcmListenerService injectWatcherGcmListenerService(
      WatcherGcmListenerService instance) {
    WatcherGcmListenerService_MembersInjector.injectNotificationGenerator(instance, statefulNotificationGeneratorProvider.get());
    WatcherGcmListenerService_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    return instance;
  }

  /**
   * Constructed with new on every call. The settings and tracking preferences come from the
   * providers at that moment.
   */
  private InstallReferrerProvider installReferrerProvider() {
    return new InstallReferrerProvider(providesAppSettingsProvider.get(), providesTrackingPreferencesProvider.get());
  }

  /**
   * Builds the concrete categories interactor first, then lets the module decide what is exposed
   * as Categories.Interactor. All provided*Interactor methods below follow this pattern.
   */
  private Categories.Interactor interactor() {
    return CategoriesModule_ProvideCategoriesInteractorFactory.provideCategoriesInteractor(categoriesModule, categoriesInteractor());
  }

  /**
   * As with every provided* method here, a new concrete interactor is built per call before the
   * module maps it to the contract type.
   */
  private MyCardContract.Interactor providedMyCardInteractor() {
    return LoyaltyCardsModule_ProvideMyCardInteractorFactory.provideMyCardInteractor(loyaltyCardsModule, myCardInteractor());
  }

  /**
   * Every call builds a fresh LoginInteractor and hands it to the module. Callers such as
   * loginPresenter() and loyaltyCardsLoginInteractor() each get their own.
   */
  private Login.Interactor providedLoginInteractor() {
    return LoginModule_ProvideLoginInteractorFactory.provideLoginInteractor(loginModule, loginInteractor());
  }

  private MyCardsContract.Interactor providedMyCardsInteractor() {
    return LoyaltyCardsModule_ProvideMyCardsInteractorFactory.provideMyCardsInteractor(loyaltyCardsModule, myCardsInteractor());
  }

  private DynamicQuameBex.Interactor providedDynamicQuameBexInteractor() {
    return DynamicQuameBexModule_ProvideDynamicQuameBexInteractorFactory.provideDynamicQuameBexInteractor(dynamicQuameBexModule, dynamicQuameBexInteractor());
  }

  private LoyaltyProgramsContract.Interactor providedLoyaltyProgramsInteractor() {
    return LoyaltyCardsModule_ProvideAvailableProgramsInteractorFactory.provideAvailableProgramsInteractor(loyaltyCardsModule, loyaltyProgramsInteractor());
  }

  private NewCardContract.Interactor providedNewCardInteractor() {
    return LoyaltyCardsModule_ProvideNewCardInteractorFactory.provideNewCardInteractor(loyaltyCardsModule, newCardInteractor());
  }

  private LoyaltyCardsLoginContract.Interactor providedLoyaltyCardsLoginInteractor() {
    return LoyaltyCardsModule_ProvideLoyaltyCardsLoginInteractorFactory.provideLoyaltyCardsLoginInteractor(loyaltyCardsModule, loyaltyCardsLoginInteractor());
  }

  private MyCardDetailContract.Interactor providedMyCardDetailInteractor() {
    return LoyaltyCardsModule_ProvideMyCardDetailInteractorFactory.provideMyCardDetailInteractor(loyaltyCardsModule, myCardDetailInteractor());
  }

  private EditMyCardContract.Interactor providedEditMyCardInteractor() {
    return LoyaltyCardsModule_ProvideEditMyCardInteractorFactory.provideEditMyCardInteractor(loyaltyCardsModule, editMyCardInteractor());
  }

  /**
   * Five dependencies in constructor order: repository, last-location use case, validity
   * formatter, favorites repository, schedulers. The formatter comes from daysValidityFormatter()
   * on each call.
   */
  private LastPagePresenter lastPagePresenter() {
    return new LastPagePresenter(providesBrochuresRepositoryProvider.get(), KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), daysValidityFormatter(), favoriteRepositoryImplProvider.get(), provideSchedulersProvider.get());
  }

  /**
   * Constructed with new per call. The app name, loader, tracker, settings and schedulers are read
   * from their providers each time.
   */
  private LocalyticsNotificationController localyticsNotificationController() {
    return new LocalyticsNotificationController(providesAppNameProvider.get(), providesImageLoaderProvider.get(), providesLocalyticsTrackerProvider.get(), providesUserSettingsProvider.get(), provideSchedulersProvider.get());
  }

  /**
   * Four separate KoinModule factory calls feed one LocationInteractor: history, current location,
   * manual set and GPS set. A new interactor, and a new set of those calls, is made on every
   * invocation.
   */
  private LocationInteractor locationInteractor() {
    return new LocationInteractor(providesAppSettingsProvider.get(), KoinModule_ProvidesGetUserLocationHistoryUseCaseFactory.providesGetUserLocationHistoryUseCase(koinModule), KoinModule_ProvidesGetUserLocationRxUseCaseFactory.providesGetUserLocationRxUseCase(koinModule), KoinModule_ProvidesSetManualUserLocationUseCaseFactory.providesSetManualUserLocationUseCase(koinModule), KoinModule_ProvidesSetGpsUserLocationUseCaseFactory.providesSetGpsUserLocationUseCase(koinModule), provideSchedulersProvider.get());
  }

  /**
   * Wraps locationInteractor(), so each Location.Interactor returned here sits on top of its own
   * newly built LocationInteractor.
   */
  private Location.Interactor providedLocationInteractor() {
    return LocationModule_ProvideLocationInteractorFactory.provideLocationInteractor(locationModule, locationInteractor());
  }

  /**
   * Each presenter gets its own interactor chain through providedLocationInteractor(). The
   * permission use case is fetched from KoinModule again here, separately from
   * StoreFinderFragment's injection.
   */
  private LocationPresenter locationPresenter() {
    return new LocationPresenter(providesContextProvider.get(), providedLocationInteractor(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), KoinModule_ProvidesHasLocationPermissionsUseCaseFactory.providesHasLocationPermissionsUseCase(koinModule), enableGeofencesUseCaseProvider.get());
  }

  /**
   * The preload account use case comes from the same KoinModule factory that SplashActivity's
   * injection calls. Whether both receive one object depends on that module method.
   */
  private LoginInteractor loginInteractor() {
    return LoginInteractor_Factory.newInstance(providesLoginRepositoryProvider.get(), KoinModule_ProvidesPreloadTaltatiaAccountIdUseCaseFactory.providesPreloadTaltatiaAccountIdUseCase(koinModule));
  }

  /**
   * Calls providedLoginInteractor(), so every presenter gets a newly built interactor chain rather
   * than a shared one.
   */
  private LoginPresenter loginPresenter() {
    return LoginPresenter_Factory.newInstance(providedLoginInteractor(), provideSchedulersProvider.get(), providesContextProvider.get());
  }

  /**
   * Built through providedLoginInteractor(), so each call creates its own LoginInteractor. It
   * shares no interactor state with a LoginPresenter built by loginPresenter().
   */
  private LoyaltyCardsLoginInteractor loyaltyCardsLoginInteractor() {
    return LoyaltyCardsLoginInteractor_Factory.newInstance(providedLoginInteractor());
  }
}
