package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;
import android.content.res.Resources;
import androidx.lifecycle.ViewModelProvider;
import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.navigation.CustomTabsHelper;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseMVPActivity_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmActivity_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.PdfUtils;
import com.taltatia.zenrorix.brochure_viewer.overlays.OverlayLinkHandler;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenActivity;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenActivity_MembersInjector;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenContract;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsSettingsActivityInjector;
import com.taltatia.zenrorix.interests.InterestsSettingsActivity;
import com.taltatia.zenrorix.loyaltycards.add.AddCardActivity;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.navigation.homev2.HomeActivity;
import com.taltatia.zenrorix.navigation.homev2.HomeActivity_MembersInjector;
import com.taltatia.zenrorix.privacy.RemarketingViewModel;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchSuggestionsUseCase;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager;
import com.taltatia.zenrorix.sio.BrochureActivity;
import com.taltatia.zenrorix.sio.BrochureActivity_MembersInjector;
import com.taltatia.zenrorix.sio.BrochureDownloadSolution;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.widget.AppWidgetConfigureActivity;
import com.taltatia.zenrorix.widget.AppWidgetConfigureActivity_MembersInjector;
import com.taltatia.settings.AppSettings;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated subcomponents for the activities, where each one injects its members from the
 * shared providers of the component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for BrochureActivity injection, where the AbTestResolver is taken from this module on
   * every call rather than through a stored Provider.
   */
  private final KoinModule koinModule;

  /**
   * Every Provider field below must be assigned before any subcomponent injects, because each
   * inject method calls get() on it without a null check. Each injection calls get() again, so
   * whether two activities share an object depends on how that provider is bound.
   */
  private Provider<AgofManager> providesAgofManagerProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<BlockingScreenContract.Presenter> providesBlockinScreenPresenterProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<SearchSuggestionsRepository> providesSearchSuggestionsRepositoryProvider;

  private Provider<SearchHistoryManager> searchHistoryManagerProvider;

  private Provider<ProductResultToGroupedSearchSuggestionMapper> productResultToGroupedSearchSuggestionMapperProvider;

  private Provider<Context> providesContextProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<BottomNavigationEventBus> provideBottomNavigationSectionEventBusProvider;

  private Provider<HomeSectionsProvider> homeSectionsProvider;

  private Provider<HomeSectionEventBus> provideHomeSectionEventBusProvider;

  private Provider<LocalyticsWrapper> providesLocalyticsWrapperProvider;

  private Provider<QuameBexNextBrochureManager> providesQuameBexNextBrochureManagerProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<RemarketingViewModel> remarketingViewModelProvider;

  private Provider<SearchIdManager> bindsSearchIdManagerImplProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<ImpressionTracker> providesImpressionTrackerProvider;

  private Provider<ImageLoader> providesImageLoaderProvider;

  private Provider<DeviceUtils> providesDeviceUtilsProvider;

  private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private Provider<CoroutineContextProvider> providesCoroutineContextProvider;

  /**
   * Null is rejected with a NullPointerException before any subcomponent exists. Each call returns
   * a new subcomponent, and no state is shared between them except the outer component's
   * providers.
   */
  private final class BrochureActivitySubcomponentFactory implements UiModule_BindBrochureActivity.BrochureActivitySubcomponent.Factory {
    @Override
    public UiModule_BindBrochureActivity.BrochureActivitySubcomponent create(BrochureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrochureActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is a non-static inner class, so it reads the outer component's providers and helper
   * methods directly.
   */
  private final class BrochureActivitySubcomponentImpl implements UiModule_BindBrochureActivity.BrochureActivitySubcomponent {
    /**
     * The activity given to the factory is not kept. Injection acts only on the instance later
     * passed to inject(), which is assumed to be that same activity.
     */
    private BrochureActivitySubcomponentImpl(BrochureActivity activity) {
    }

    @Override
    public void inject(BrochureActivity activity) {
      injectBrochureActivity(activity);
    }

    /**
     * Fields are filled base class first: BaseFragmentActivity, then the BaseMVPActivity
     * presenter, then BrochureActivity's own. Every activity subcomponent here repeats the same
     * five base injections so the shared base fields are never left unset.
     */
    private BrochureActivity injectBrochureActivity(BrochureActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      BaseMVPActivity_MembersInjector.injectPresenter(instance, brochurePresenter());
      BrochureActivity_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
      BrochureActivity_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      BrochureActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      BrochureActivity_MembersInjector.injectDeviceUtils(instance, providesDeviceUtilsProvider.get());
      BrochureActivity_MembersInjector.injectTrackOfferEngagementUseCase(instance, trackOfferEngagementUseCase());
      BrochureActivity_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BrochureActivity_MembersInjector.injectOverlayLinkHandler(instance, overlayLinkHandler());
      // pdfUtils() is called here and again inside overlayLinkHandler(). The activity and its
      // OverlayLinkHandler therefore hold two separate PdfUtils instances built from the same
      // Context.
      BrochureActivity_MembersInjector.injectPdfUtils(instance, pdfUtils());
      BrochureActivity_MembersInjector.injectCustomTabs(instance, customTabs());
      // This CustomTabsHelper is a fresh object per injection. It is not the one handed to
      // OverlayLinkHandler, which gets its own.
      BrochureActivity_MembersInjector.injectCustomTabsHelper(instance, new CustomTabsHelper());
      // The resolver is fetched through the module on each injection and is not cached in this
      // component.
      BrochureActivity_MembersInjector.injectAbTestResolver(instance, KoinModule_ProvidesAbTestResolverFactory.providesAbTestResolver(koinModule));
      // A new BrochureDownloadSolution is built per injection, so it is never shared between
      // BrochureActivity instances.
      BrochureActivity_MembersInjector.injectBrochureDownloadSolution(instance, new BrochureDownloadSolution());
      return instance;
    }

    /**
     * Built anew for every BrochureActivity injection, along with its own CustomTabsHelper and
     * PdfUtils.
     */
    private OverlayLinkHandler overlayLinkHandler() {
      return new OverlayLinkHandler(customTabs(), providesCoroutineContextProvider.get(), new CustomTabsHelper(), pdfUtils());
    }

    private PdfUtils pdfUtils() {
      return new PdfUtils(providesContextProvider.get());
    }
  }

  /**
   * Like the other factories, it rejects a null activity and creates a new subcomponent per call.
   */
  private final class BlockingScreenActivitySubcomponentFactory implements UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent.Factory {
    @Override
    public UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent create(BlockingScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BlockingScreenActivitySubcomponentImpl(activity);
    }
  }

  private final class BlockingScreenActivitySubcomponentImpl implements UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent {
    private BlockingScreenActivitySubcomponentImpl(BlockingScreenActivity activity) {
    }

    @Override
    public void inject(BlockingScreenActivity activity) {
      injectBlockingScreenActivity(activity);
    }

    /**
     * Only the presenter is specific to this screen. It comes from a Provider, so whether each
     * BlockingScreenActivity gets its own presenter depends on that binding.
     */
    private BlockingScreenActivity injectBlockingScreenActivity(BlockingScreenActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      BlockingScreenActivity_MembersInjector.injectPresenter(instance, providesBlockinScreenPresenterProvider.get());
      return instance;
    }
  }

  private final class AppWidgetConfigureActivitySubcomponentFactory implements UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent.Factory {
    @Override
    public UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent create(AppWidgetConfigureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AppWidgetConfigureActivitySubcomponentImpl(activity);
    }
  }

  private final class AppWidgetConfigureActivitySubcomponentImpl implements UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent {
    private AppWidgetConfigureActivitySubcomponentImpl(AppWidgetConfigureActivity activity) {
    }

    @Override
    public void inject(AppWidgetConfigureActivity activity) {
      injectAppWidgetConfigureActivity(activity);
    }

    /**
     * Apart from the shared base fields, this screen receives only a SchedulersProvider.
     */
    private AppWidgetConfigureActivity injectAppWidgetConfigureActivity(
        AppWidgetConfigureActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      AppWidgetConfigureActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }
  }

  private final class AddCardActivitySubcomponentFactory implements UiModule_BindAddCardActivity.AddCardActivitySubcomponent.Factory {
    @Override
    public UiModule_BindAddCardActivity.AddCardActivitySubcomponent create(AddCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddCardActivitySubcomponentImpl(activity);
    }
  }

  private final class AddCardActivitySubcomponentImpl implements UiModule_BindAddCardActivity.AddCardActivitySubcomponent {
    private AddCardActivitySubcomponentImpl(AddCardActivity activity) {
    }

    @Override
    public void inject(AddCardActivity activity) {
      injectAddCardActivity(activity);
    }

    /**
     * AddCardActivity gets nothing beyond the five BaseFragmentActivity fields.
     */
    private AddCardActivity injectAddCardActivity(AddCardActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentFactory implements UiModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public UiModule_ContributesHomeActivity.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  private final class HomeActivitySubcomponentImpl implements UiModule_ContributesHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Order is base class first, then the BaseMvvmActivity view model factory, then HomeActivity's
     * own fields.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      HomeActivity_MembersInjector.injectBottomNavigationEventBus(instance, provideBottomNavigationSectionEventBusProvider.get());
      HomeActivity_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      HomeActivity_MembersInjector.injectHomeSectionEventBus(instance, provideHomeSectionEventBusProvider.get());
      HomeActivity_MembersInjector.injectLocalyticsWrapper(instance, providesLocalyticsWrapperProvider.get());
      HomeActivity_MembersInjector.injectNextBrochureManager(instance, providesQuameBexNextBrochureManagerProvider.get());
      HomeActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      HomeActivity_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
      HomeActivity_MembersInjector.injectRemarketingViewModel(instance, remarketingViewModelProvider.get());
      HomeActivity_MembersInjector.injectSearchIdManager(instance, bindsSearchIdManagerImplProvider.get());
      // The adapter and its use case are built fresh for each HomeActivity injection. The
      // repositories and mapper inside them come from providers.
      HomeActivity_MembersInjector.injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapter());
      HomeActivity_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
      return instance;
    }

    /**
     * Builds a new GetSearchSuggestionsUseCase per adapter, so two adapters never share one use
     * case object.
     */
    private SearchSuggestionsAdapter searchSuggestionsAdapter() {
      return new SearchSuggestionsAdapter(providesContextProvider.get(), getSearchSuggestionsUseCase());
    }

    private GetSearchSuggestionsUseCase getSearchSuggestionsUseCase() {
      // Resources are passed in alongside the repository, history manager and mapper.
      return new GetSearchSuggestionsUseCase(providesSearchSuggestionsRepositoryProvider.get(), searchHistoryManagerProvider.get(), productResultToGroupedSearchSuggestionMapperProvider.get(), providesResourcesProvider.get());
    }
  }

  private final class InterestsSettingsActivitySubcomponentFactory implements InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent.Factory {
    @Override
    public InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent create(InterestsSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InterestsSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class InterestsSettingsActivitySubcomponentImpl implements InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent {
    private InterestsSettingsActivitySubcomponentImpl(InterestsSettingsActivity activity) {
    }

    @Override
    public void inject(InterestsSettingsActivity activity) {
      injectInterestsSettingsActivity(activity);
    }

    /**
     * Like AddCardActivity, this screen receives only the five BaseFragmentActivity fields.
     */
    private InterestsSettingsActivity injectInterestsSettingsActivity(
        InterestsSettingsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
  }
}
