/*
 * Fills the dependency fields of a HomeActivity that has already been created. The constructor,
 * reached through create, only stores Providers. injectMembers later asks its providers for
 * instances and hands each result to a static inject method, which assigns one field on the
 * activity. Because those methods are public and static, a caller can also set a single field
 * without an injector instance. The activity's fields must be reachable from this package, since
 * the assignments are plain field writes.
 */
package com.taltatia.zenrorix.navigation.homev2;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.zenrorix.architecture.BaseMvvmActivity_MembersInjector;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.privacy.RemarketingViewModel;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks for instances anew.
   * Whether that yields the same object each time depends on how the provider is scoped.
   */
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * The field is named tokenProvider but supplies a GcmManager, and the constructor and create
   * take it as the second argument.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<HomeSectionEventBus> homeSectionEventBusProvider;

  private final Provider<LocalyticsWrapper> localyticsWrapperProvider;

  private final Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<RemarketingViewModel> remarketingViewModelProvider;

  private final Provider<SearchIdManager> searchIdManagerProvider;

  private final Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency and
   * cannot fail on one. Failures surface only when injectMembers runs.
   */
  public HomeActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider,
      Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<InstallationManager> installationManagerProvider,
      Provider<RemarketingViewModel> remarketingViewModelProvider,
      Provider<SearchIdManager> searchIdManagerProvider,
      Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bottomNavigationEventBusProvider = bottomNavigationEventBusProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.homeSectionEventBusProvider = homeSectionEventBusProvider;
    this.localyticsWrapperProvider = localyticsWrapperProvider;
    this.nextBrochureManagerProvider = nextBrochureManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.remarketingViewModelProvider = remarketingViewModelProvider;
    this.searchIdManagerProvider = searchIdManagerProvider;
    this.searchSuggestionsAdapterProvider = searchSuggestionsAdapterProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers see only
   * injectMembers. The static inject methods stay reachable through the class name.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider,
      Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<InstallationManager> installationManagerProvider,
      Provider<RemarketingViewModel> remarketingViewModelProvider,
      Provider<SearchIdManager> searchIdManagerProvider,
      Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new HomeActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, viewModelFactoryProvider, bottomNavigationEventBusProvider, homeSectionsProvider, homeSectionEventBusProvider, localyticsWrapperProvider, nextBrochureManagerProvider, schedulersProvider, installationManagerProvider, remarketingViewModelProvider, searchIdManagerProvider, searchSuggestionsAdapterProvider, applicationInfoProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The bottom navigation bus comes first only by position. None of these assignments reads
    // another field, so the order matters only for which fields are set when a provider fails
    // partway.
    injectBottomNavigationEventBus(instance, bottomNavigationEventBusProvider.get());
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectHomeSectionEventBus(instance, homeSectionEventBusProvider.get());
    injectLocalyticsWrapper(instance, localyticsWrapperProvider.get());
    injectNextBrochureManager(instance, nextBrochureManagerProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectRemarketingViewModel(instance, remarketingViewModelProvider.get());
    injectSearchIdManager(instance, searchIdManagerProvider.get());
    injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapterProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
  }

  /**
   * Each static injector writes one field directly, which compiles only while that HomeActivity
   * field is not private, because this class reaches it from the same package. The annotation
   * names the exact target field by its full name.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.bottomNavigationEventBus")
  public static void injectBottomNavigationEventBus(HomeActivity instance,
      BottomNavigationEventBus bottomNavigationEventBus) {
    instance.bottomNavigationEventBus = bottomNavigationEventBus;
  }

  /**
   * Can be called on its own, for example from a test, to set this one field without resolving the
   * other providers.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.homeSectionsProvider")
  public static void injectHomeSectionsProvider(HomeActivity instance,
      HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.homeSectionEventBus")
  public static void injectHomeSectionEventBus(HomeActivity instance,
      HomeSectionEventBus homeSectionEventBus) {
    instance.homeSectionEventBus = homeSectionEventBus;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.localyticsWrapper")
  public static void injectLocalyticsWrapper(HomeActivity instance,
      LocalyticsWrapper localyticsWrapper) {
    instance.localyticsWrapper = localyticsWrapper;
  }

  /**
   * The parameter is named nextBrochureManager while its type is QuameBexNextBrochureManager. The
   * annotation string ties it to the HomeActivity field of that name.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.nextBrochureManager")
  public static void injectNextBrochureManager(HomeActivity instance,
      QuameBexNextBrochureManager nextBrochureManager) {
    instance.nextBrochureManager = nextBrochureManager;
  }

  /**
   * This writes the activity's own schedulersProvider field. The same-named field in this injector
   * is the Provider that supplies it, resolved once per injectMembers call.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.schedulersProvider")
  public static void injectSchedulersProvider(HomeActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.installationManager")
  public static void injectInstallationManager(HomeActivity instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  /**
   * The RemarketingViewModel arrives here as an ordinary dependency from its provider, like every
   * other value assigned in this class.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.remarketingViewModel")
  public static void injectRemarketingViewModel(HomeActivity instance,
      RemarketingViewModel remarketingViewModel) {
    instance.remarketingViewModel = remarketingViewModel;
  }

  /**
   * No checks or copying happen here, so the activity keeps the exact reference passed in. A later
   * call through this method replaces the earlier instance.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.searchIdManager")
  public static void injectSearchIdManager(HomeActivity instance, SearchIdManager searchIdManager) {
    instance.searchIdManager = searchIdManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.searchSuggestionsAdapter")
  public static void injectSearchSuggestionsAdapter(HomeActivity instance,
      SearchSuggestionsAdapter searchSuggestionsAdapter) {
    instance.searchSuggestionsAdapter = searchSuggestionsAdapter;
  }

  /**
   * Calling this again after injectMembers overwrites the value set there, since nothing prevents
   * repeated injection.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.homev2.HomeActivity.applicationInfo")
  public static void injectApplicationInfo(HomeActivity instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }
}
