package com.taltatia.zenrorix.dependency_injection;

import androidx.lifecycle.ViewModelProvider;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.architecture.BaseBottomSheetDialogFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmActivity_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.WebActivity;
import com.taltatia.zenrorix.navigation.WebActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.network.WebUrlParametersMapper;
import com.taltatia.zenrorix.onboarding.ManualLocationFragment;
import com.taltatia.zenrorix.onboarding.ManualLocationFragment_MembersInjector;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationFragment;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationFragment;
import com.taltatia.zenrorix.shelfv2.ShelfFragment;
import com.taltatia.zenrorix.shelfv2.ShelfModule_ContributesShelfFragment;
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment;
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment_MembersInjector;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetOfferFavoriteUseCase;
import com.taltatia.zenrorix.topicshelf.TopicShelfActivity;
import com.taltatia.zenrorix.topicshelf.TopicShelfFragment;
import com.taltatia.zenrorix.topicshelf.TopicShelfFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.OptOutHandler;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.network.client.AuthenticatedOkHttpClient;
import com.taltatia.security.permissions.PermissionManager;
import com.taltatia.settings.AppSettings;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that supplies objects to Android screens. Each screen type has a Factory that
 * checks the instance and an Impl whose inject() fills its fields. The Provider fields below are
 * shared by every inner class, so they must be assigned before any subcomponent calls inject().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Location use cases for ManualLocationFragment come straight from this module through static
   * factory methods, not through a cached Provider. Each injection calls those methods again.
   */
  private final KoinModule koinModule;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<ImpressionTracker> providesImpressionTrackerProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<HomeSectionsProvider> homeSectionsProvider;

  private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private Provider<AgofManager> providesAgofManagerProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<AuthenticatedOkHttpClient> providesAuthenticatedOkHttpClientProvider;

  private Provider<PermissionManager> providesPermissionManagerProvider;

  private Provider<DeviceUtils> providesDeviceUtilsProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<OptOutHandler> providesOptOutHanderProvider;

  private Provider<WebUrlParametersMapper> providesWebUrlParametersMapperProvider;

  private final class ShelfFragmentSubcomponentFactory implements ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent.Factory {
    @Override
    public ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent create(ShelfFragment instance) {
      // Fails fast with a NullPointerException on a null fragment, so no subcomponent is ever
      // created for null. The Impl constructor does not keep the instance.
      Preconditions.checkNotNull(instance);
      return new ShelfFragmentSubcomponentImpl(instance);
    }
  }

  private final class ManualLocationFragmentSubcomponentImpl implements UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent {
    /**
     * The instance is ignored. The target to fill arrives again through inject(), so one
     * subcomponent does not hold on to a fragment.
     */
    private ManualLocationFragmentSubcomponentImpl(ManualLocationFragment instance) {

    }

    @Override
    public void inject(ManualLocationFragment itemRoot) {
      injectManualLocationFragment(itemRoot);
    }

    /**
     * Returns the same instance it was given so calls can be chained. inject() discards the
     * result.
     */
    private ManualLocationFragment injectManualLocationFragment(ManualLocationFragment instance) {
      // Base fragment fields come first: screen tracking, then the view model factory and home
      // sections provider used by MVVM fragments. Fragment-specific fields follow.
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      // The four location use cases are created from koinModule at injection time. If koinModule
      // cannot produce one, injection of this fragment stops at that step and the later fields
      // stay unset.
      ManualLocationFragment_MembersInjector.injectGetLocationPermissionOptInStateUseCase(instance, KoinModule_ProvidesGetLocationPermissionsOptInStateUseCaseFactory.providesGetLocationPermissionsOptInStateUseCase(koinModule));
      ManualLocationFragment_MembersInjector.injectRequestDeviceLocationUseCase(instance, KoinModule_ProvidesRequestDeviceLocationUseCaseFactory.providesRequestDeviceLocationUseCase(koinModule));
      ManualLocationFragment_MembersInjector.injectSetGpsUserLocationUseCase(instance, KoinModule_ProvidesSetGpsUserLocationUseCaseFactory.providesSetGpsUserLocationUseCase(koinModule));
      ManualLocationFragment_MembersInjector.injectGetUserLocationUse(instance, KoinModule_ProvidesGetUserLocationUseCaseFactory.providesGetUserLocationUseCase(koinModule));
      // The tracking notifier is injected last, after all the location use cases.
      ManualLocationFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      return instance;
    }
  }

  /**
   * Same null check as the other factories. A null fragment throws before any Impl exists.
   */
  private final class ManualLocationFragmentSubcomponentFactory implements UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent.Factory {
    @Override
    public UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent create(ManualLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ManualLocationFragmentSubcomponentImpl(instance);
    }
  }

  private final class TopicShelfFragmentSubcomponentImpl implements UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent {
    private TopicShelfFragmentSubcomponentImpl(TopicShelfFragment instance) {

    }

    /**
     * This builds a new GetOfferFavoriteUseCase on every call, so each TopicShelfFragment
     * injection gets its own instance. It is built from the shopping list repository and the
     * schedulers provider, not from favoriteRepositoryImplProvider.
     */
    private GetOfferFavoriteUseCase getOfferFavoriteUseCase() {
      return new GetOfferFavoriteUseCase(shoppingListRepositoryImplProvider.get(), provideSchedulersProvider.get());
    }

    @Override
    public void inject(TopicShelfFragment itemRoot) {
      injectTopicShelfFragment(itemRoot);
    }

    /**
     * Same base-to-subtype order as the other fragments. The impression tracker, favorite use
     * case, notifier and click-tracking use cases are TopicShelfFragment's own fields.
     */
    private TopicShelfFragment injectTopicShelfFragment(TopicShelfFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      TopicShelfFragment_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
      // This step calls the local builder above instead of a Provider, so the use case is not
      // shared between fragments.
      TopicShelfFragment_MembersInjector.injectGetOfferFavoriteUseCase(instance, getOfferFavoriteUseCase());
      TopicShelfFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      TopicShelfFragment_MembersInjector.injectTrackTopicShelfBrochureClickUseCase(instance, trackTopicShelfBrochureClickUseCase());
      TopicShelfFragment_MembersInjector.injectTrackTopicShelfOfferClickUseCase(instance, trackTopicShelfOfferClickUseCase());
      return instance;
    }
  }

  private final class TopicShelfFragmentSubcomponentFactory implements UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent create(TopicShelfFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TopicShelfFragmentSubcomponentImpl(instance);
    }
  }

  private final class TopicShelfActivitySubcomponentImpl implements UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent {
    private TopicShelfActivitySubcomponentImpl(TopicShelfActivity instance) {

    }

    @Override
    public void inject(TopicShelfActivity itemRoot) {
      injectTopicShelfActivity(itemRoot);
    }

    private TopicShelfActivity injectTopicShelfActivity(TopicShelfActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // Supertype members are set first, then the view model factory declared for MVVM activities.
      // Keep this base-to-subtype order when adding fields, so a subclass field is never set
      // before the fields of its parents.
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TopicShelfActivitySubcomponentFactory implements UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent.Factory {
    @Override
    public UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent create(TopicShelfActivity instance) {
      // Rejects a null activity before creating the subcomponent.
      Preconditions.checkNotNull(instance);
      return new TopicShelfActivitySubcomponentImpl(instance);
    }
  }

  private final class BottomSheetWebViewDialogFragmentSubcomponentImpl implements UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent {
    private BottomSheetWebViewDialogFragmentSubcomponentImpl(BottomSheetWebViewDialogFragment instance) {

    }

    @Override
    public void inject(BottomSheetWebViewDialogFragment itemRoot) {
      injectBottomSheetWebViewDialogFragment(itemRoot);
    }

    /**
     * Bottom-sheet dialogs take screen tracking from their own base injector, not from
     * BaseFragment. They receive no view model factory and no home sections provider.
     */
    private BottomSheetWebViewDialogFragment injectBottomSheetWebViewDialogFragment(BottomSheetWebViewDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      // The authenticated client is passed into the field named originalHttpClient.
      BottomSheetWebViewDialogFragment_MembersInjector.injectOriginalHttpClient(instance, providesAuthenticatedOkHttpClientProvider.get());
      BottomSheetWebViewDialogFragment_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }
  }

  private final class BottomSheetWebViewDialogFragmentSubcomponentFactory implements UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent create(
        BottomSheetWebViewDialogFragment instance) {
      // Rejects a null dialog fragment before creating the subcomponent.
      Preconditions.checkNotNull(instance);
      return new BottomSheetWebViewDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class GdprShelfLocationFragmentSubcomponentImpl implements UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent {
    private GdprShelfLocationFragmentSubcomponentImpl(GdprShelfLocationFragment instance) {

    }

    @Override
    public void inject(GdprShelfLocationFragment itemRoot) {
      injectGdprShelfLocationFragment(itemRoot);
    }

    /**
     * Only base fragment fields are set. This fragment declares no fields of its own to inject.
     */
    private GdprShelfLocationFragment injectGdprShelfLocationFragment(GdprShelfLocationFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      return instance;
    }
  }

  private final class GdprShelfLocationFragmentSubcomponentFactory implements UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent create(GdprShelfLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GdprShelfLocationFragmentSubcomponentImpl(instance);
    }
  }

  private final class GdprLocationFragmentSubcomponentImpl implements UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent {
    private GdprLocationFragmentSubcomponentImpl(GdprLocationFragment instance) {

    }

    @Override
    public void inject(GdprLocationFragment itemRoot) {
      injectGdprLocationFragment(itemRoot);
    }

    /**
     * Only base fragment fields are set, as for GdprShelfLocationFragment.
     */
    private GdprLocationFragment injectGdprLocationFragment(GdprLocationFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      return instance;
    }
  }

  private final class GdprLocationFragmentSubcomponentFactory implements UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent create(GdprLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GdprLocationFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements UiModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment instance) {

    }

    @Override
    public void inject(SettingsFragment itemRoot) {
      injectSettingsFragment(itemRoot);
    }

    /**
     * Only SettingsFragment's own two fields are set. No screen tracking manager or view model
     * factory is injected here.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectDeviceUtils(instance, providesDeviceUtilsProvider.get());
      SettingsFragment_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentFactory implements UiModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class BaseFragmentActivitySubcomponentImpl implements UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent {
    private BaseFragmentActivitySubcomponentImpl(BaseFragmentActivity instance) {

    }

    @Override
    public void inject(BaseFragmentActivity itemRoot) {
      injectBaseFragmentActivity(itemRoot);
    }

    /**
     * This is the shared BaseFragmentActivity field set. TopicShelfActivity and WebActivity repeat
     * the same five calls in their own injectors, so a field added here must also be added there,
     * or those activities will leave it unset.
     */
    private BaseFragmentActivity injectBaseFragmentActivity(BaseFragmentActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
  }

  private final class BaseFragmentActivitySubcomponentFactory implements UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent.Factory {
    @Override
    public UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent create(BaseFragmentActivity instance) {
      // Rejects a null activity. The created Impl does not keep it.
      Preconditions.checkNotNull(instance);
      return new BaseFragmentActivitySubcomponentImpl(instance);
    }
  }

  private final class WebActivitySubcomponentImpl implements UiModule_BindWebActivity.WebActivitySubcomponent {
    private WebActivitySubcomponentImpl(WebActivity instance) {

    }

    @Override
    public void inject(WebActivity itemRoot) {
      injectWebActivity(itemRoot);
    }

    /**
     * The first five calls match BaseFragmentActivity. The opt-out handler and URL parameter
     * mapper after them belong to WebActivity alone.
     */
    private WebActivity injectWebActivity(WebActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      WebActivity_MembersInjector.injectOptOutHandler(instance, providesOptOutHanderProvider.get());
      WebActivity_MembersInjector.injectWebUrlParametersMapper(instance, providesWebUrlParametersMapperProvider.get());
      return instance;
    }
  }

  private final class WebActivitySubcomponentFactory implements UiModule_BindWebActivity.WebActivitySubcomponent.Factory {
    @Override
    public UiModule_BindWebActivity.WebActivitySubcomponent create(WebActivity instance) {
      // Rejects a null WebActivity before creating the subcomponent.
      Preconditions.checkNotNull(instance);
      return new WebActivitySubcomponentImpl(instance);
    }
  }
}
