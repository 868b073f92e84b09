package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.portal.data.PortalApi;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.installation.in_app_message.InAppMessageDialogFragment;
import com.taltatia.common.installation.in_app_message.InAppMessageDialogFragment_MembersInjector;
import com.taltatia.common.tracking.TrackingActivityLifecycleCallbacks;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.library.ViewImpressionUpdateTimer;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.MainApplication;
import com.taltatia.zenrorix.MainApplication_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMVPFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewFragment;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewFragment_MembersInjector;
import com.taltatia.zenrorix.databinding.ImagesBindingAdapter;
import com.taltatia.zenrorix.favorites.FavoriteReloader;
import com.taltatia.zenrorix.favorites.FavoriteReloader_MembersInjector;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabaseImpl;
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter_MembersInjector;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.gcm.LocalyticsGCMBroadcastReceiver;
import com.taltatia.zenrorix.gcm.LocalyticsGCMBroadcastReceiver_MembersInjector;
import com.taltatia.zenrorix.gcm.NotificationMapper;
import com.taltatia.zenrorix.gcm.NotificationMapper_MembersInjector;
import com.taltatia.zenrorix.gcm.RegistrationIntentService;
import com.taltatia.zenrorix.gcm.RegistrationIntentService_MembersInjector;
import com.taltatia.zenrorix.gcm.StatefulNotificationGenerator;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.login.LoginFragment;
import com.taltatia.zenrorix.login.LoginFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivityFragment;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivityFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardFragment_MembersInjector;
import com.taltatia.zenrorix.map.ReportWrongDataFragment;
import com.taltatia.zenrorix.map.ReportWrongDataFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuFragment;
import com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment;
import com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.NotificationSettingsFragment;
import com.taltatia.zenrorix.navigation.fragment.NotificationSettingsFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment;
import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter;
import com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.navigation.home.InAppMessageDialogHandler;
import com.taltatia.zenrorix.navigation.home.InAppMessageDialogHandler_MembersInjector;
import com.taltatia.zenrorix.network.NetworkModuleConfigurator;
import com.taltatia.zenrorix.network.WebUrlParametersMapper;
import com.taltatia.zenrorix.notifications.PushTrackingActivity;
import com.taltatia.zenrorix.notifications.PushTrackingActivity_MembersInjector;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepository;
import com.taltatia.zenrorix.repository.login.HeadlessLoginGoogleActivity;
import com.taltatia.zenrorix.repository.login.HeadlessLoginGoogleActivity_MembersInjector;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchRecyclerAdapter;
import com.taltatia.zenrorix.search.SearchRecyclerAdapter_MembersInjector;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTracker;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTracker;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.settings.AppSettings;

import javax.inject.Provider;

/**
 * Generated dependency injection component: provider fields and the members-injection
 * helpers for several app screens and services.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The one KoinModule handed to every KoinModule_*Factory call below. Because the field is final,
   * every injection resolves through the same module instance.
   */
  private final KoinModule koinModule;

  /**
   * Provider fields are not final and are read without null checks. Each must hold a provider
   * before any inject method below runs, or that call throws a NullPointerException.
   */
  private Provider<AdjustEventRegisterer> adjustEventRegistererProvider;

  private Provider<LoginRepository> providesLoginRepositoryProvider;

  private Provider<ImageLoader> providesImageLoaderProvider;

  private Provider<ImpressionTracker> providesImpressionTrackerProvider;

  private Provider<BrochureAndPagePreviewToFavoriteBrochureResultMapper> brochureAndPagePreviewToFavoriteBrochureResultMapperProvider;

  private Provider<BrochureViewStatsSettings> providesBrochureViewStatsSettingsProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<LocalyticsWrapper> providesLocalyticsWrapperProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<BottomNavigationEventBus> provideBottomNavigationSectionEventBusProvider;

  private Provider<FavoritesDatabaseImpl> favoritesDatabaseImplProvider;

  private Provider<PortalApi> providesPortalApiProvider;

  private Provider<BrochureRepository> providesBrochureRepositoryProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<QuameBexExternalTracker> providesQuameBexExternalTrackerProvider;

  private Provider<TrackingActivityLifecycleCallbacks> trackingActivityLifecycleCallbacksProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  /**
   * This is a separate field from trackingEventNotifierImplProvider. ResultBrochuresFragment reads
   * this one and MainApplication reads the Impl one, so whether both receive the same notifier
   * depends on how the two fields are bound.
   */
  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<StatefulNotificationGenerator> statefulNotificationGeneratorProvider;

  private Provider<LocalyticsTracker> providesLocalyticsTrackerProvider;

  private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private Provider<ImagesBindingAdapter> providesImagesBindingAdapterProvider;

  private Provider<WebUrlParametersMapper> providesWebUrlParametersMapperProvider;

  private Provider<KrakenTrackerImpl> krakenTrackerImplProvider;

  private Provider<KrakenV3Tracker> providesKrakenV3TrackerProvider;

  private Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider;

  /**
   * Typed as ThirdPartyManager. MainApplication receives it through injectThirdPartyManager.
   */
  private Provider<ThirdPartyManager> bindsSdkHandlerProvider;

  private Provider<ThirdPartyImpressionTracker> providesThirdPartyImpressionTrackerProvider;

  private Provider<GoogleSignInRepository> providesGoogleSignInRepositoryProvider;

  private Provider<NetworkModuleConfigurator> providesNetworkModuleConfiguratorProvider;

  private Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  private Provider<FacebookWrapper> providesFacebookWrapperProvider;

  private Provider<HomeSectionsProvider> homeSectionsProvider;

  private Provider<AdjustTracker> providesAdjustManagerProvider;

  private Provider<FirebaseWrapper> providesFirebaseProvider;

  private Provider<ViewImpressionUpdateTimer> providesViewImpressionUpdateTimerProvider;

  /**
   * Fills the injectable members of an existing FavoriteReloader and returns the same reference,
   * so a caller can inject and use it in one expression. Every Provider.get() and helper call here
   * runs again on each invocation. Whether that yields a fresh object depends on the binding
   * behind it.
   */
  private FavoriteReloader injectFavoriteReloader(FavoriteReloader instance) {
    FavoriteReloader_MembersInjector.injectFavoritesDatabase(instance, favoritesDatabaseImplProvider.get());
    // gcmManager() is a method call, not a provider field, so it is invoked once per
    // FavoriteReloader injection.
    FavoriteReloader_MembersInjector.injectGcmManager(instance, gcmManager());
    FavoriteReloader_MembersInjector.injectPortalApi(instance, providesPortalApiProvider.get());
    FavoriteReloader_MembersInjector.injectBrochureRepository(instance, providesBrochureRepositoryProvider.get());
    FavoriteReloader_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    // Not held in a provider field. The use case is requested from koinModule every time a
    // FavoriteReloader is injected.
    FavoriteReloader_MembersInjector.injectGetLastUserLocationUseCase(instance, KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule));
    FavoriteReloader_MembersInjector.injectBrochureViewStatsSettings(instance, providesBrochureViewStatsSettingsProvider.get());
    FavoriteReloader_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  /**
   * Only the impression tracker is assigned here. Any other field of the adapter keeps whatever
   * its constructor set.
   */
  private FavoritesAdapter injectFavoritesAdapter(FavoritesAdapter instance) {
    FavoritesAdapter_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  /**
   * Three members come from provider fields. The fourth comes from
   * getEmptyScreenBrochuresUseCase(), which is called once per injection.
   */
  private GenericEmptyFragment injectGenericEmptyFragment(GenericEmptyFragment instance) {
    GenericEmptyFragment_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    GenericEmptyFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    GenericEmptyFragment_MembersInjector.injectBottomNavigationEventBus(instance, provideBottomNavigationSectionEventBusProvider.get());
    GenericEmptyFragment_MembersInjector.injectGetEmptyScreenBrochuresUseCase(instance, getEmptyScreenBrochuresUseCase());
    return instance;
  }

  private HeadlessLoginGoogleActivity injectHeadlessLoginGoogleActivity(HeadlessLoginGoogleActivity instance) {
    HeadlessLoginGoogleActivity_MembersInjector.injectGoogleSignInRepository(instance, providesGoogleSignInRepositoryProvider.get());
    return instance;
  }

  /**
   * Both injectors act on the same instance. The screen tracking manager from
   * BaseFragment_MembersInjector is assigned before the presenter from
   * BaseMVPFragment_MembersInjector.
   */
  private HomeExtraMenuFragment injectHomeExtraMenuFragment(HomeExtraMenuFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenter12());
    return instance;
  }

  /**
   * The sections provider comes from a stored provider. The feature flag resolver is requested
   * from koinModule on each injection.
   */
  private HomeSectionsPagerAdapter injectHomeSectionsPagerAdapter(
      HomeSectionsPagerAdapter instance) {
    HomeSectionsPagerAdapter_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    HomeSectionsPagerAdapter_MembersInjector.injectFeatureFlagResolver(instance, KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule));
    return instance;
  }

  /**
   * The WebUrlParametersMapper is the only member this method assigns on the dialog fragment.
   */
  private InAppMessageDialogFragment injectInAppMessageDialogFragment(
      InAppMessageDialogFragment instance) {
    InAppMessageDialogFragment_MembersInjector.injectWebUrlParametersMapper(instance, providesWebUrlParametersMapperProvider.get());
    return instance;
  }

  /**
   * The use case is requested from koinModule on each call, not read from a provider field.
   */
  private InAppMessageDialogHandler injectInAppMessageDialogHandler(
      InAppMessageDialogHandler instance) {
    InAppMessageDialogHandler_MembersInjector.injectGetInAppNewsMessageUseCase(instance, KoinModule_ProvidesGetInAppNewsMessageUseCaseFactory.providesGetInAppNewsMessageUseCase(koinModule));
    return instance;
  }

  /**
   * localyticsNotificationController() is invoked once for every receiver passed in.
   */
  private LocalyticsGCMBroadcastReceiver injectLocalyticsGCMBroadcastReceiver(
      LocalyticsGCMBroadcastReceiver instance) {
    LocalyticsGCMBroadcastReceiver_MembersInjector.injectController(instance, localyticsNotificationController());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectPresenter(instance, presenter2());
    return instance;
  }

  private LoyaltyCardsLoginActivityFragment injectLoyaltyCardsLoginActivityFragment(
      LoyaltyCardsLoginActivityFragment instance) {
    LoyaltyCardsLoginActivityFragment_MembersInjector.injectPresenter(instance, presenter9());
    return instance;
  }

  /**
   * Runs all of the application's member assignments in sequence. Each get() or helper call
   * happens in exactly this order, so any side effects of creating those objects follow the same
   * order. Members the application reads are only in place once this method returns.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    MainApplication_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    MainApplication_MembersInjector.injectLocalyticsTracker(instance, providesLocalyticsTrackerProvider.get());
    MainApplication_MembersInjector.injectLocalyticsWrapper(instance, providesLocalyticsWrapperProvider.get());
    // Uses the Impl-typed provider, not providesTrackingEventNotifierProvider.
    MainApplication_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierImplProvider.get());
    MainApplication_MembersInjector.injectNotificationChannels(instance, notificationChannels());
    MainApplication_MembersInjector.injectKrakenTracker(instance, krakenTrackerImplProvider.get());
    MainApplication_MembersInjector.injectKrakenV3Tracker(instance, providesKrakenV3TrackerProvider.get());
    MainApplication_MembersInjector.injectQuameBexExternalTracker(instance, providesQuameBexExternalTrackerProvider.get());
    MainApplication_MembersInjector.injectLoginRepository(instance, providesLoginRepositoryProvider.get());
    // Fetched from koinModule on each call rather than through a stored provider.
    MainApplication_MembersInjector.injectGetUserLocationUseCase(instance, KoinModule_ProvidesGetUserLocationUseCaseFactory.providesGetUserLocationUseCase(koinModule));
    MainApplication_MembersInjector.injectThirdPartyImpressionTracker(instance, providesThirdPartyImpressionTrackerProvider.get());
    MainApplication_MembersInjector.injectViewImpressionUpdateTimer(instance, providesViewImpressionUpdateTimerProvider.get());
    MainApplication_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    MainApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    MainApplication_MembersInjector.injectAdjustTracker(instance, providesAdjustManagerProvider.get());
    MainApplication_MembersInjector.injectAdjustEventRegisterer(instance, adjustEventRegistererProvider.get());
    MainApplication_MembersInjector.injectThirdPartyManager(instance, bindsSdkHandlerProvider.get());
    MainApplication_MembersInjector.injectFacebookWrapper(instance, providesFacebookWrapperProvider.get());
    MainApplication_MembersInjector.injectTrackingActivityLifecycleCallbacks(instance, trackingActivityLifecycleCallbacksProvider.get());
    MainApplication_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    // installReferrerProvider() is a helper call, invoked once per application injection.
    MainApplication_MembersInjector.injectInstallReferrerProvider(instance, installReferrerProvider());
    MainApplication_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    MainApplication_MembersInjector.injectNetworkModuleConfigurator(instance, providesNetworkModuleConfiguratorProvider.get());
    MainApplication_MembersInjector.injectZenrorixImagesBindingAdapter(instance, providesImagesBindingAdapterProvider.get());
    MainApplication_MembersInjector.injectEnableGeofencesUseCase(instance, enableGeofencesUseCaseProvider.get());
    // Both initializer use cases come from helper methods called here, not from provider fields.
    MainApplication_MembersInjector.injectInitializePlacesUseCase(instance, initializePlacesUseCase());
    MainApplication_MembersInjector.injectFirebaseWrapper(instance, providesFirebaseProvider.get());
    MainApplication_MembersInjector.injectInitializeAbTestManagerUseCase(instance, initializeAbTestManagerUseCase());
    return instance;
  }

  /**
   * The presenter comes from presenter10(), called per injection. The image loader comes from the
   * provider shared with ReportWrongDataFragment.
   */
  private MyCardFragment injectMyCardFragment(MyCardFragment instance) {
    MyCardFragment_MembersInjector.injectPresenter(instance, presenter10());
    MyCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  /**
   * The presenter and the adapter both come from helper methods, so each injection calls both of
   * them again.
   */
  private MyCardsFragment injectMyCardsFragment(MyCardsFragment instance) {
    MyCardsFragment_MembersInjector.injectPresenter(instance, presenter3());
    MyCardsFragment_MembersInjector.injectMyLoyaltyCardsAdapter(instance, myLoyaltyCardsAdapter());
    return instance;
  }

  /**
   * Shares favoritesDatabaseImplProvider with FavoriteReloader. Whether both receive the same
   * database object depends on that provider's binding.
   */
  private NotificationMapper injectNotificationMapper(NotificationMapper instance) {
    NotificationMapper_MembersInjector.injectFavoritesDatabase(instance, favoritesDatabaseImplProvider.get());
    NotificationMapper_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    NotificationSettingsFragment_MembersInjector.injectLocalyticsTracker(instance, providesLocalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The presenter and the cover adapter are obtained from helper methods on every injection.
   */
  private PagesOverviewFragment injectPagesOverviewFragment(PagesOverviewFragment instance) {
    PagesOverviewFragment_MembersInjector.injectPresenter(instance, presenter4());
    PagesOverviewFragment_MembersInjector.injectAdapter(instance, pagesOverviewCoverAdapter());
    return instance;
  }

  /**
   * trackNotificationOpenedUseCase() is invoked each time an activity is injected.
   */
  private PushTrackingActivity injectPushTrackingActivity(PushTrackingActivity instance) {
    PushTrackingActivity_MembersInjector.injectLocalyticsTracker(instance, providesLocalyticsTrackerProvider.get());
    PushTrackingActivity_MembersInjector.injectTrackNotificationOpenedUseCase(instance, trackNotificationOpenedUseCase());
    return instance;
  }

  /**
   * googleInstanceId() is a helper call made on every service injection. The other three members
   * come from provider fields.
   */
  private RegistrationIntentService injectRegistrationIntentService(
      RegistrationIntentService instance) {
    RegistrationIntentService_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    RegistrationIntentService_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    RegistrationIntentService_MembersInjector.injectInstanceId(instance, googleInstanceId());
    RegistrationIntentService_MembersInjector.injectLocalyticsWrapper(instance, providesLocalyticsWrapperProvider.get());
    return instance;
  }

  private ReportWrongDataFragment injectReportWrongDataFragment(ReportWrongDataFragment instance) {
    ReportWrongDataFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  /**
   * All eight members come from provider fields. The impression tracker provider is also used by
   * FavoritesAdapter, and the brochure repository provider is also used by FavoriteReloader.
   */
  private ResultBrochuresFragment injectResultBrochuresFragment(ResultBrochuresFragment instance) {
    ResultBrochuresFragment_MembersInjector.injectNotificationGenerator(instance, statefulNotificationGeneratorProvider.get());
    ResultBrochuresFragment_MembersInjector.injectBrochureRepository(instance, providesBrochureRepositoryProvider.get());
    ResultBrochuresFragment_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    ResultBrochuresFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    ResultBrochuresFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    ResultBrochuresFragment_MembersInjector.injectBrochureViewStatsSettings(instance, providesBrochureViewStatsSettingsProvider.get());
    ResultBrochuresFragment_MembersInjector.injectBrochureMapper(instance, brochureAndPagePreviewToFavoriteBrochureResultMapperProvider.get());
    ResultBrochuresFragment_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  /**
   * All three card binders come from helper methods, each invoked once per injection. No provider
   * field is read here.
   */
  private SearchRecyclerAdapter injectSearchRecyclerAdapter(SearchRecyclerAdapter instance) {
    SearchRecyclerAdapter_MembersInjector.injectBrochureCardBinder(instance, brochureCardBinder());
    SearchRecyclerAdapter_MembersInjector.injectCardFavoriteBinder(instance, cardFavoriteBinder());
    SearchRecyclerAdapter_MembersInjector.injectCardLocationInfoBinder(instance, cardLocationInfoBinder());
    return instance;
  }
}
