package com.taltatia.zenrorix.dependency_injection;
import android.content.Context;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.cards.BrochureSimpleCardView;
import com.taltatia.common.cards.BrochureSimpleCardView_MembersInjector;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment;
import com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment_MembersInjector;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.ui_common.FavoriteButtonListener;
import com.taltatia.common.ui_common.FavoriteButtonListener_MembersInjector;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.abtest.domain.usecase.InitializeAbTestManagerUseCase;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMVPFragment_MembersInjector;
import com.taltatia.zenrorix.debug.DebugInfoFragment;
import com.taltatia.zenrorix.debug.DebugInfoFragment_MembersInjector;
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity;
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity_MembersInjector;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexFragment;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexFragment_MembersInjector;
import com.taltatia.zenrorix.favorites.AddFavoriteService;
import com.taltatia.zenrorix.favorites.AddFavoriteService_MembersInjector;
import com.taltatia.zenrorix.favorites.FavoriteButton;
import com.taltatia.zenrorix.favorites.FavoriteButton_MembersInjector;
import com.taltatia.zenrorix.favorites.view.FavoriteListFragment;
import com.taltatia.zenrorix.favorites.view.FavoriteListFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.BaseNewCardFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.EnterNewCardDetailsFragment;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.EnterNewCustomCardDetailsFragment;
import com.taltatia.zenrorix.loyaltycards.add.list.ChooseNewLoyaltyProgramFragment;
import com.taltatia.zenrorix.loyaltycards.add.list.ChooseNewLoyaltyProgramFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.BaseEditCardFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCustomCardFragment;
import com.taltatia.zenrorix.navigation.adapter.CategoryAdapter;
import com.taltatia.zenrorix.navigation.adapter.CategoryAdapter_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment;
import com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder;
import com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder_MembersInjector;
import com.taltatia.zenrorix.places.domain.usecase.InitializePlacesUseCase;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment_MembersInjector;
import com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment;
import com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment_MembersInjector;
import com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment;
import com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment_MembersInjector;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver_MembersInjector;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker_MembersInjector;
import com.taltatia.zenrorix.storefinder.BottomSheetBrochuresAdapter_MembersInjector;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesInitializeAbTestManagerUseCaseFactory;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.widget.BrochuresRemoteViewsService;
import com.taltatia.zenrorix.widget.BrochuresRemoteViewsService_MembersInjector;
import com.taltatia.zenrorix.widget.BrochuresWidgetProvider;
import com.taltatia.zenrorix.widget.BrochuresWidgetProvider_MembersInjector;
import com.taltatia.network.client.UnauthenticatedOkHttpClient;
import com.taltatia.settings.AppSettings;

import javax.inject.Provider;

/**
 * Fills the members of objects that are built elsewhere (fragments, services, receivers, views and
 * adapters). Each inject method sets fields on the instance it is given and returns that same
 * instance. Values come either from the stored providers or from private helpers that run again on
 * every call.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Both modules are final and fixed for the life of the component. Every module factory call
   * below receives these same module objects.
   */
  private final KoinModule koinModule;

  private final TrackingModule trackingModule;

  /**
   * The provider fields are not final and are read with get() only at injection time, so a field
   * that is still null at that point throws NullPointerException. Whether get() hands out a shared
   * object or a new one depends on the provider, not on this class.
   */
  private Provider<AbTestManager> providesAbTestManagerProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private Provider<ImageLoader> providesImageLoaderProvider;

  private Provider<Context> providesContextProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<UnauthenticatedOkHttpClient> providesUnauthenticatedOkHttpClientProvider;

  private Provider<CoroutineContextProvider> providesCoroutineContextProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<ImpressionTracker> providesImpressionTrackerProvider;

  private Provider<ValidityFormatter> providesDaysValidityFormatterProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<ApplicationConfig> providesApplicationConfigProvider;

  /**
   * Each call runs the factory again, and context and the A/B test manager are fetched at that
   * moment. The participation listener also comes from a fresh helper call each time.
   */
  private InitializeAbTestManagerUseCase initializeAbTestManagerUseCase() {
    return TrackingModule_ProvidesInitializeAbTestManagerUseCaseFactory.providesInitializeAbTestManagerUseCase(trackingModule, providesContextProvider.get(), providesAbTestManagerProvider.get(), testParticipationChangedListener());
  }

  /**
   * The configure-places use case and the feature flag resolver come straight from koinModule
   * rather than from a stored provider. Nothing here keeps them between calls.
   */
  private InitializePlacesUseCase initializePlacesUseCase() {
    return KoinModule_ProvidesInitializePlacesUseCaseFactory.providesInitializePlacesUseCase(koinModule, providesContextProvider.get(), KoinModule_ProvidesConfigurePlacesUseCaseFactory.providesConfigurePlacesUseCase(koinModule), KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule), providesAppSettingsProvider.get());
  }

  /**
   * Returns the argument so a caller can inject and use the object in one expression. Every inject
   * method below follows this pattern.
   */
  private AddFavoriteService injectAddFavoriteService(AddFavoriteService instance) {
    AddFavoriteService_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    AddFavoriteService_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private BlockingInAppMessageDialogFragment injectBlockingInAppMessageDialogFragment(
      BlockingInAppMessageDialogFragment instance) {
    // Receives the concrete InstallationManagerImpl type from its provider, the same provider
    // DebugInfoFragment uses.
    BlockingInAppMessageDialogFragment_MembersInjector.injectMInstallationManager(instance, installationManagerImplProvider.get());
    return instance;
  }

  /**
   * Both the parameter and the return value are typed Object, so the compiler does not check the
   * argument at this call. The caller must pass the adapter type that the injector works on.
   */
  private Object injectBottomSheetBrochuresAdapter(Object instance) {
    BottomSheetBrochuresAdapter_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  private BrochureBottomSheetBrochuresFragment injectBrochureBottomSheetBrochuresFragment(
      BrochureBottomSheetBrochuresFragment instance) {
    // The presenter comes from a helper call on each injection. Injecting a second fragment
    // therefore asks the helper again instead of reusing a stored presenter.
    BrochureBottomSheetBrochuresFragment_MembersInjector.injectPresenter(instance, brochureBottomSheetBrochuresPresenter());
    BrochureBottomSheetBrochuresFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BrochureBottomSheetBrochuresFragment_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  private BrochureBottomSheetOffersFragment injectBrochureBottomSheetOffersFragment(
      BrochureBottomSheetOffersFragment instance) {
    BrochureBottomSheetOffersFragment_MembersInjector.injectPresenter(instance, brochureBottomSheetOffersPresenter());
    BrochureBottomSheetOffersFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    BrochureBottomSheetOffersFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BrochureBottomSheetOffersFragment_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  private BrochureBottomSheetStoreFinderFragment injectBrochureBottomSheetStoreFinderFragment(
      BrochureBottomSheetStoreFinderFragment instance) {
    BrochureBottomSheetStoreFinderFragment_MembersInjector.injectPresenter(instance, brochureBottomSheetStoreFinderPresenter());
    BrochureBottomSheetStoreFinderFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    // The resolver is taken directly from koinModule, the same source that initializePlacesUseCase
    // uses, rather than through a provider field.
    BrochureBottomSheetStoreFinderFragment_MembersInjector.injectFeatureFlagResolver(instance, KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule));
    BrochureBottomSheetStoreFinderFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  private BrochureDownloadReceiver injectBrochureDownloadReceiver(
      BrochureDownloadReceiver instance) {
    // Each of the three tracking use cases is built by its own helper on every injection of a
    // receiver.
    BrochureDownloadReceiver_MembersInjector.injectTrackDownloadCancelledUseCase(instance, trackDownloadCancelledUseCase());
    BrochureDownloadReceiver_MembersInjector.injectTrackDownloadRetriedUseCase(instance, trackDownloadRetriedUseCase());
    BrochureDownloadReceiver_MembersInjector.injectTrackDownloadOpenedUseCase(instance, trackDownloadOpenedUseCase());
    return instance;
  }

  private BrochureDownloadWorker injectBrochureDownloadWorker(BrochureDownloadWorker instance) {
    // Notification channels and the two tracking use cases come from helpers, while the HTTP
    // client and coroutine context come from providers. Only the provider-backed values depend on
    // how those providers are set up.
    BrochureDownloadWorker_MembersInjector.injectNotificationChannels(instance, notificationChannels());
    BrochureDownloadWorker_MembersInjector.injectHttpClient(instance, providesUnauthenticatedOkHttpClientProvider.get());
    BrochureDownloadWorker_MembersInjector.injectCoroutineContextProvider(instance, providesCoroutineContextProvider.get());
    BrochureDownloadWorker_MembersInjector.injectTrackDownloadFailedUseCase(instance, trackDownloadFailedUseCase());
    BrochureDownloadWorker_MembersInjector.injectTrackDownloadCompletedUseCase(instance, trackDownloadCompletedUseCase());
    return instance;
  }

  private BrochureSimpleCardView injectBrochureSimpleCardView(BrochureSimpleCardView instance) {
    BrochureSimpleCardView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  private BrochuresRemoteViewsService injectBrochuresRemoteViewsService(
      BrochuresRemoteViewsService instance) {
    BrochuresRemoteViewsService_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BrochuresRemoteViewsService_MembersInjector.injectValidityFormatter(instance, providesDaysValidityFormatterProvider.get());
    // The empty-screen use case is built per injection, while the loader and formatter go through
    // providers.
    BrochuresRemoteViewsService_MembersInjector.injectGetEmptyScreenBrochuresUseCase(instance, getEmptyScreenBrochuresUseCase());
    return instance;
  }

  private BrochuresWidgetProvider injectBrochuresWidgetProvider(BrochuresWidgetProvider instance) {
    BrochuresWidgetProvider_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    BrochuresWidgetProvider_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    BrochuresWidgetProvider_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private CategoryAdapter injectCategoryAdapter(CategoryAdapter instance) {
    // All three binders are helper results obtained for each adapter instance. The impression
    // tracker comes from the same provider the bottom-sheet fragments use.
    CategoryAdapter_MembersInjector.injectBrochureCardBinder(instance, brochureCardBinder());
    CategoryAdapter_MembersInjector.injectCardFavoriteBinder(instance, cardFavoriteBinder());
    CategoryAdapter_MembersInjector.injectCardLocationInfoBinder(instance, cardLocationInfoBinder());
    CategoryAdapter_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  private CategoryGridFragment injectCategoryGridFragment(CategoryGridFragment instance) {
    // Base-class injectors run first (BaseFragment, then BaseMVPFragment), followed by
    // CategoryGridFragment's own. The other fragments keep this base-first order, so new members
    // belong after the base calls.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    // presenter() is called once per injection, so each fragment gets whatever that helper returns
    // on that call.
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenter());
    CategoryGridFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    CategoryGridFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    CategoryGridFragment_MembersInjector.injectSectionNavigationChange(instance, sectionNavigationChange());
    return instance;
  }

  private ChooseNewLoyaltyProgramFragment injectChooseNewLoyaltyProgramFragment(
      ChooseNewLoyaltyProgramFragment instance) {
    // presenter7() and loyaltyProgramAdapter() are both called anew for every fragment injected.
    ChooseNewLoyaltyProgramFragment_MembersInjector.injectPresenter(instance, presenter7());
    ChooseNewLoyaltyProgramFragment_MembersInjector.injectAdapter(instance, loyaltyProgramAdapter());
    return instance;
  }

  /**
   * Reads the same A/B test, settings, application info and installation providers that other
   * classes use. The token provider is the result of gcmManager() rather than a provider field.
   */
  private DebugInfoFragment injectDebugInfoFragment(DebugInfoFragment instance) {
    DebugInfoFragment_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    DebugInfoFragment_MembersInjector.injectAbTestManager(instance, providesAbTestManagerProvider.get());
    DebugInfoFragment_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    DebugInfoFragment_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    DebugInfoFragment_MembersInjector.injectTokenProvider(instance, gcmManager());
    DebugInfoFragment_MembersInjector.injectDebugInfoAdapter(instance, debugInfoAdapter());
    DebugInfoFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private DeeplinkDispatcherActivity injectDeeplinkDispatcherActivity(
      DeeplinkDispatcherActivity instance) {
    DeeplinkDispatcherActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    DeeplinkDispatcherActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    DeeplinkDispatcherActivity_MembersInjector.injectDeeplinkIntentHandler(instance, deeplinkIntentHandler());
    DeeplinkDispatcherActivity_MembersInjector.injectAppConfig(instance, providesApplicationConfigProvider.get());
    return instance;
  }

  private DynamicQuameBexFragment injectDynamicQuameBexFragment(
      DynamicQuameBexFragment instance) {
    // The presenter and the post-body use case come from helpers per injection. The HTTP client is
    // the same unauthenticated client that BrochureDownloadWorker receives.
    DynamicQuameBexFragment_MembersInjector.injectPresenter(instance, presenter6());
    DynamicQuameBexFragment_MembersInjector.injectGetPostBodyDataDynamicViewerUseCase(instance, getPostBodyDataDynamicViewerUseCase());
    DynamicQuameBexFragment_MembersInjector.injectHttpClient(instance, providesUnauthenticatedOkHttpClientProvider.get());
    return instance;
  }

  /**
   * EditMyCardFragment and EditMyCustomCardFragment are wired identically through the
   * BaseEditCardFragment injectors, and both take presenter11(). A change here usually belongs in
   * both methods.
   */
  private EditMyCardFragment injectEditMyCardFragment(EditMyCardFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    // This goes through the base-class injector, so the field being set is declared in the base
    // class and shared by both edit fragments.
    BaseEditCardFragment_MembersInjector.injectPresenter(instance, presenter11());
    BaseEditCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BaseEditCardFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  private EditMyCustomCardFragment injectEditMyCustomCardFragment(EditMyCustomCardFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    BaseEditCardFragment_MembersInjector.injectPresenter(instance, presenter11());
    BaseEditCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BaseEditCardFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  private EmptyFragmentBrochuresBinder injectEmptyFragmentBrochuresBinder(
      EmptyFragmentBrochuresBinder instance) {
    EmptyFragmentBrochuresBinder_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    EmptyFragmentBrochuresBinder_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    EmptyFragmentBrochuresBinder_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    EmptyFragmentBrochuresBinder_MembersInjector.injectTrackBrochureImpressionUseCase(instance, trackBrochureImpressionUseCase());
    return instance;
  }

  /**
   * Mirrors injectEnterNewCustomCardDetailsFragment. Both fragments use only the
   * BaseNewCardFragment injectors and presenter8().
   */
  private EnterNewCardDetailsFragment injectEnterNewCardDetailsFragment(
      EnterNewCardDetailsFragment instance) {
    // Unlike the edit fragments, these fragments get no BaseFragment screen tracking manager.
    BaseNewCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BaseNewCardFragment_MembersInjector.injectPresenter(instance, presenter8());
    BaseNewCardFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  private EnterNewCustomCardDetailsFragment injectEnterNewCustomCardDetailsFragment(
      EnterNewCustomCardDetailsFragment instance) {
    BaseNewCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BaseNewCardFragment_MembersInjector.injectPresenter(instance, presenter8());
    BaseNewCardFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  /**
   * FavoriteButton, AddFavoriteService, BrochuresWidgetProvider and EmptyFragmentBrochuresBinder
   * all read favoriteRepositoryImplProvider. Whether they share one repository is decided by that
   * provider.
   */
  private FavoriteButton injectFavoriteButton(FavoriteButton instance) {
    FavoriteButton_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    FavoriteButton_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  /**
   * Only app settings are injected here. The listener gets no repository or schedulers, unlike
   * FavoriteButton.
   */
  private FavoriteButtonListener injectFavoriteButtonListener(FavoriteButtonListener instance) {
    FavoriteButtonListener_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    return instance;
  }

  private FavoriteListFragment injectFavoriteListFragment(FavoriteListFragment instance) {
    // The screen tracking manager is set through BaseFragment before the class's own members,
    // matching the other fragments.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    FavoriteListFragment_MembersInjector.injectPresenter(instance, favoritesPresenter());
    FavoriteListFragment_MembersInjector.injectAdapter(instance, favoritesAdapter());
    FavoriteListFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }
}
