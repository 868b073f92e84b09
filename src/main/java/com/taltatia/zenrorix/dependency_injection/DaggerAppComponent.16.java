package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;
import android.content.res.Resources;
import androidx.lifecycle.ViewModelProvider;
import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.architecture.BaseMVPActivity_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.overlays.VideoActivity;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity_MembersInjector;
import com.taltatia.zenrorix.map.ReportNewStoreActivity;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity;
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity_MembersInjector;
import com.taltatia.zenrorix.onboarding.TourActivity;
import com.taltatia.zenrorix.onboarding.TourActivity_MembersInjector;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchSuggestionsUseCase;
import com.taltatia.zenrorix.settings_screen.SettingsActivity;
import com.taltatia.zenrorix.storefinder.StoreFinderActivity;
import com.taltatia.zenrorix.storefinder.StoreFinderActivity_MembersInjector;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component wiring each activity to its members. Every activity gets its own subcomponent
 * pair: a factory that rejects null, and an impl that copies dependencies into the activity's
 * injectable members.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields are not final. They must be assigned before any subcomponent injects, or the
   * first get() throws NullPointerException. Whether a get() returns a shared or a fresh object
   * depends on how each provider was built, not on the calls here.
   */
  private Provider<ThirdPartyManager> bindsSdkHandlerProvider;

  private Provider<ThirdPartyOptInStateRepository> bindsGdprSdkListManagerProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<DeviceUtils> providesDeviceUtilsProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<SearchSuggestionsRepository> providesSearchSuggestionsRepositoryProvider;

  private Provider<SearchHistoryManager> searchHistoryManagerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  /**
   * Unlike the others, the Koin-backed use cases have no Provider field. Every TourActivity
   * injection calls the static module factories against this module again.
   */
  private final KoinModule koinModule;

  private Provider<ProductResultToGroupedSearchSuggestionMapper> productResultToGroupedSearchSuggestionMapperProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<FacebookWrapper> providesFacebookWrapperProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<AgofManager> providesAgofManagerProvider;

  /**
   * Factory handed to the Android injector for VideoActivity. The other factories below follow the
   * same contract.
   */
  private final class VideoActivitySubcomponentFactory implements UiModule_BindVideoActivity.VideoActivitySubcomponent.Factory {
    @Override
    public UiModule_BindVideoActivity.VideoActivitySubcomponent create(VideoActivity activity) {
      // Fails fast on a null activity, so the impl constructor never sees null even though it
      // keeps nothing.
      Preconditions.checkNotNull(activity);
      return new VideoActivitySubcomponentImpl(activity);
    }
  }

  private final class VideoActivitySubcomponentImpl implements UiModule_BindVideoActivity.VideoActivitySubcomponent {
    /**
     * The activity argument is deliberately unused. The instance to fill arrives later through
     * inject(), so one subcomponent holds no reference to it.
     */
    private VideoActivitySubcomponentImpl(VideoActivity activity) {
    }

    /**
     * Superclass members (BaseFragmentActivity) are set first, then any subclass members. Keep
     * this order when adding fields, so subclass setters can rely on base members already being
     * present.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      // The token provider comes from gcmManager(), a method rather than a Provider field. It is
      // called once per injection.
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    /**
     * Returns nothing. The filled instance from injectVideoActivity is discarded because the
     * caller already holds it.
     */
    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }
  }

  private final class TourActivitySubcomponentFactory implements UiModule_BindTourActivity.TourActivitySubcomponent.Factory {
    @Override
    public UiModule_BindTourActivity.TourActivitySubcomponent create(TourActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TourActivitySubcomponentImpl(activity);
    }
  }

  private final class TourActivitySubcomponentImpl implements UiModule_BindTourActivity.TourActivitySubcomponent {
    private TourActivitySubcomponentImpl(TourActivity activity) {
    }

    /**
     * TourActivity needs the widest set: the base members plus tracking, consent and location
     * dependencies.
     */
    private TourActivity injectTourActivity(TourActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      TourActivity_MembersInjector.injectFacebookWrapper(instance, providesFacebookWrapperProvider.get());
      TourActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      // The two consent-related members are taken from separate providers. Each get() is
      // independent, so the manager and the opt-in repository are not tied together here.
      TourActivity_MembersInjector.injectThirdPartyManager(instance, bindsSdkHandlerProvider.get());
      TourActivity_MembersInjector.injectThirdPartyOptInStateRepository(instance, bindsGdprSdkListManagerProvider.get());
      // The ViewModel factory is injected, not built by the activity. The activity must create its
      // ViewModels through it to receive dependencies.
      TourActivity_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      TourActivity_MembersInjector.injectDeviceUtils(instance, providesDeviceUtilsProvider.get());
      TourActivity_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
      // The five location use cases are resolved straight from koinModule on every injection. A
      // recreated TourActivity gets whatever the module returns at that moment.
      TourActivity_MembersInjector.injectSetGpsUserLocationUseCase(instance, KoinModule_ProvidesSetGpsUserLocationUseCaseFactory.providesSetGpsUserLocationUseCase(koinModule));
      TourActivity_MembersInjector.injectGetUserLocationUse(instance, KoinModule_ProvidesGetUserLocationUseCaseFactory.providesGetUserLocationUseCase(koinModule));
      TourActivity_MembersInjector.injectGetUserLocationChangeUseCase(instance, KoinModule_ProvidesGetUserLocationChangeUseCaseFactory.providesGetUserLocationChangeUseCase(koinModule));
      TourActivity_MembersInjector.injectHasLocationPermissionsUseCase(instance, KoinModule_ProvidesHasLocationPermissionsUseCaseFactory.providesHasLocationPermissionsUseCase(koinModule));
      TourActivity_MembersInjector.injectRequestLocationPermissionsUseCase(instance, KoinModule_ProvidesRequestLocationPermissionsUseCaseFactory.providesRequestLocationPermissionsUseCase(koinModule));
      return instance;
    }

    @Override
    public void inject(TourActivity activity) {
      injectTourActivity(activity);
    }
  }

  private final class SettingsActivitySubcomponentFactory implements UiModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public UiModule_BindSettingsActivity.SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsActivitySubcomponentImpl implements UiModule_BindSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity activity) {
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  private final class ScannerActivitySubcomponentFactory implements UiModule_BindScannerActivity.ScannerActivitySubcomponent.Factory {
    @Override
    public UiModule_BindScannerActivity.ScannerActivitySubcomponent create(ScannerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ScannerActivitySubcomponentImpl(activity);
    }
  }

  private final class ScannerActivitySubcomponentImpl implements UiModule_BindScannerActivity.ScannerActivitySubcomponent {
    private ScannerActivitySubcomponentImpl(ScannerActivity activity) {
    }

    private ScannerActivity injectScannerActivity(ScannerActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // presenter15() is invoked per injection. Its lifetime follows that method, not this
      // subcomponent.
      ScannerActivity_MembersInjector.injectPresenter(instance, presenter15());
      return instance;
    }

    @Override
    public void inject(ScannerActivity activity) {
      injectScannerActivity(activity);
    }
  }

  private final class ReportNewStoreActivitySubcomponentFactory implements UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent.Factory {
    @Override
    public UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent create(ReportNewStoreActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReportNewStoreActivitySubcomponentImpl(activity);
    }
  }

  private final class ReportNewStoreActivitySubcomponentImpl implements UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent {
    private ReportNewStoreActivitySubcomponentImpl(ReportNewStoreActivity activity) {
    }

    private ReportNewStoreActivity injectReportNewStoreActivity(ReportNewStoreActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(ReportNewStoreActivity activity) {
      injectReportNewStoreActivity(activity);
    }
  }

  private final class NotificationSettingsActivitySubcomponentFactory implements UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent create(
        NotificationSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class NotificationSettingsActivitySubcomponentImpl implements UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent {
    private NotificationSettingsActivitySubcomponentImpl(NotificationSettingsActivity activity) {
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // gcmManager() is called a second time for this field, separately from the token provider.
      // The two members refer to the same object only if gcmManager() returns a shared one.
      NotificationSettingsActivity_MembersInjector.injectGcmManager(instance, gcmManager());
      return instance;
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }
  }

  private final class StoreFinderActivitySubcomponentFactory implements UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent.Factory {
    @Override
    public UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent create(StoreFinderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StoreFinderActivitySubcomponentImpl(activity);
    }
  }

  private final class StoreFinderActivitySubcomponentImpl implements UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent {
    private StoreFinderActivitySubcomponentImpl(StoreFinderActivity activity) {
    }

    /**
     * Builds a new use case on each call from four providers. No instance is cached in this
     * subcomponent.
     */
    private GetSearchSuggestionsUseCase getSearchSuggestionsUseCase() {
      return new GetSearchSuggestionsUseCase(providesSearchSuggestionsRepositoryProvider.get(), searchHistoryManagerProvider.get(), productResultToGroupedSearchSuggestionMapperProvider.get(), providesResourcesProvider.get());
    }

    /**
     * A new adapter and a new use case are created per injection. Two StoreFinderActivity
     * instances never share an adapter.
     */
    private SearchSuggestionsAdapter searchSuggestionsAdapter() {
      return new SearchSuggestionsAdapter(providesContextProvider.get(), getSearchSuggestionsUseCase());
    }

    private StoreFinderActivity injectStoreFinderActivity(StoreFinderActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // The presenter goes through the MVP base injector after the fragment-activity members and
      // before the activity's own adapter. This matches the class hierarchy order.
      BaseMVPActivity_MembersInjector.injectPresenter(instance, storeFinderContainerPresenter());
      // searchSuggestionsAdapter() depends on providesContextProvider and four more providers. All
      // five must be assigned before a StoreFinderActivity is injected.
      StoreFinderActivity_MembersInjector.injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapter());
      return instance;
    }

    @Override
    public void inject(StoreFinderActivity activity) {
      injectStoreFinderActivity(activity);
    }
  }

  private final class MyCardActivitySubcomponentFactory implements UiModule_BindMyCardActivity.MyCardActivitySubcomponent.Factory {
    @Override
    public UiModule_BindMyCardActivity.MyCardActivitySubcomponent create(MyCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyCardActivitySubcomponentImpl(activity);
    }
  }

  private final class MyCardActivitySubcomponentImpl implements UiModule_BindMyCardActivity.MyCardActivitySubcomponent {
    private MyCardActivitySubcomponentImpl(MyCardActivity activity) {
    }

    private MyCardActivity injectMyCardActivity(MyCardActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // presenter14() is invoked once per injection, like presenter15() for the scanner.
      MyCardActivity_MembersInjector.injectPresenter(instance, presenter14());
      return instance;
    }

    @Override
    public void inject(MyCardActivity activity) {
      injectMyCardActivity(activity);
    }
  }

  /**
   * Only the shared base members are set for LoyaltyCardsLoginActivity. It has no
   * activity-specific members.
   */
  private final class LoyaltyCardsLoginActivitySubcomponentImpl implements UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent {
    /**
     * Returns the same instance it was given, after setting the five base members.
     */
    private LoyaltyCardsLoginActivity injectLoyaltyCardsLoginActivity(
        LoyaltyCardsLoginActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
  }
}
