/*
 * Fills the dependency fields of a HomeActivityV2 from twenty providers that are stored at
 * construction and read only when injectMembers runs. injectMembers walks them in a fixed order.
 * Seven fields declared higher in the class chain go through BaseFragmentActivity_MembersInjector,
 * and the view-model factory goes through BaseMvvmActivity_MembersInjector. The remaining twelve
 * go through the static inject methods here, each of which assigns one field of the activity
 * directly. The injector keeps no state besides the provider references, so one instance can
 * inject any number of activities, asking every provider again on each call.
 */
package com.taltatia.zenrorix.navigation.homev2;

import androidx.lifecycle.B;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.installation.in_app_message.InAppMessagesManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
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
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityV2_MembersInjector implements MembersInjector<HomeActivityV2> {
  /**
   * Every provider field is final and is touched only inside injectMembers. Building the injector
   * therefore never calls get on any provider, and no dependency is created until an activity is
   * injected.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Despite its name, this holds the GcmManager source, and its value is handed to
   * BaseFragmentActivity_MembersInjector.injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  /**
   * Supplies the B.b value passed to BaseMvvmActivity_MembersInjector.injectViewModelFactory, the
   * only field set through that injector.
   */
  private final Provider<B.b> viewModelFactoryProvider;

  private final Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<HomeSectionEventBus> homeSectionEventBusProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<LocalyticsWrapper> localyticsWrapperProvider;

  private final Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<InAppMessagesManager> inAppMessagesManagerProvider;

  private final Provider<RemarketingViewModel> remarketingViewModelProvider;

  private final Provider<SearchIdManager> searchIdManagerProvider;

  private final Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider;

  /**
   * Stores each provider exactly as given, with no null checks and no calls. A null provider
   * surfaces only later, as a NullPointerException when injectMembers calls get on it. Every
   * parameter has a distinct Provider type, so two arguments swapped in position fail to compile
   * rather than wire the wrong dependency.
   */
  public HomeActivityV2_MembersInjector(Provider<AppSettings> appSettingsProvider,
                                        Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
                                        Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AgofManager> agofManagerProvider,
                                        Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
                                        Provider<LocalyticsTracker> localyticsTrackerProvider,
                                        Provider<B.b> viewModelFactoryProvider,
                                        Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
                                        Provider<HomeSectionsProvider> homeSectionsProvider,
                                        Provider<HomeSectionEventBus> homeSectionEventBusProvider,
                                        Provider<LocationHelper> locationHelperProvider,
                                        Provider<LocalyticsWrapper> localyticsWrapperProvider,
                                        Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider,
                                        Provider<SchedulersProvider> schedulersProvider,
                                        Provider<InstallationManager> installationManagerProvider,
                                        Provider<InAppMessagesManager> inAppMessagesManagerProvider,
                                        Provider<RemarketingViewModel> remarketingViewModelProvider,
                                        Provider<SearchIdManager> searchIdManagerProvider,
                                        Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bottomNavigationEventBusProvider = bottomNavigationEventBusProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.homeSectionEventBusProvider = homeSectionEventBusProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.localyticsWrapperProvider = localyticsWrapperProvider;
    this.nextBrochureManagerProvider = nextBrochureManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.inAppMessagesManagerProvider = inAppMessagesManagerProvider;
    this.remarketingViewModelProvider = remarketingViewModelProvider;
    this.searchIdManagerProvider = searchIdManagerProvider;
    this.searchSuggestionsAdapterProvider = searchSuggestionsAdapterProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order. It is declared to return
   * the MembersInjector<HomeActivityV2> interface, so callers depend only on injectMembers and not
   * on this concrete class.
   */
  public static MembersInjector<HomeActivityV2> create(Provider<AppSettings> appSettingsProvider,
                                         Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
                                         Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AgofManager> agofManagerProvider,
                                         Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
                                         Provider<LocalyticsTracker> localyticsTrackerProvider,
                                         Provider<B.b> viewModelFactoryProvider,
                                         Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
                                         Provider<HomeSectionsProvider> homeSectionsProvider,
                                         Provider<HomeSectionEventBus> homeSectionEventBusProvider, Provider<LocationHelper> locationHelperProvider,
                                         Provider<LocalyticsWrapper> localyticsWrapperProvider,
                                         Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider,
                                         Provider<SchedulersProvider> schedulersProvider,
                                         Provider<InstallationManager> installationManagerProvider,
                                         Provider<InAppMessagesManager> inAppMessagesManagerProvider,
                                         Provider<RemarketingViewModel> remarketingViewModelProvider,
                                         Provider<SearchIdManager> searchIdManagerProvider,
                                         Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider) {
    return new HomeActivityV2_MembersInjector(appSettingsProvider, favoriteRepositoryProvider,
        tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider,
        localyticsTrackerProvider, viewModelFactoryProvider, bottomNavigationEventBusProvider,
        homeSectionsProvider, homeSectionEventBusProvider, locationHelperProvider,
        localyticsWrapperProvider, nextBrochureManagerProvider, schedulersProvider,
        installationManagerProvider, inAppMessagesManagerProvider, remarketingViewModelProvider,
        searchIdManagerProvider, searchSuggestionsAdapterProvider);
  }

  /**
   * Each static inject method only assigns one field of the given activity. The target field must
   * be non-private, and these methods can reach it because they live in the activity's package. A
   * null argument is stored as is, and any value already in the field is overwritten.
   * injectMembers uses these twelve methods for the activity's own fields.
   */
  public static void injectBottomNavigationEventBus(HomeActivityV2 instance,
                                                    BottomNavigationEventBus bottomNavigationEventBus) {
    instance.bottomNavigationEventBus = bottomNavigationEventBus;
  }

  public static void injectHomeSectionEventBus(HomeActivityV2 instance,
                                               HomeSectionEventBus homeSectionEventBus) {
    instance.homeSectionEventBus = homeSectionEventBus;
  }

  public static void injectHomeSectionsProvider(HomeActivityV2 instance,
                                                HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }

  public static void injectInAppMessagesManager(HomeActivityV2 instance,
                                                InAppMessagesManager inAppMessagesManager) {
    instance.inAppMessagesManager = inAppMessagesManager;
  }

  public static void injectInstallationManager(HomeActivityV2 instance,
                                               InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  public static void injectLocalyticsWrapper(HomeActivityV2 instance,
                                             LocalyticsWrapper localyticsWrapper) {
    instance.localyticsWrapper = localyticsWrapper;
  }

  public static void injectLocationHelper(HomeActivityV2 instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectNextBrochureManager(HomeActivityV2 instance,
                                               QuameBexNextBrochureManager nextBrochureManager) {
    instance.nextBrochureManager = nextBrochureManager;
  }

  public static void injectRemarketingViewModel(HomeActivityV2 instance,
                                                RemarketingViewModel remarketingViewModel) {
    instance.remarketingViewModel = remarketingViewModel;
  }

  public static void injectSchedulersProvider(HomeActivityV2 instance,
                                              SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectSearchIdManager(HomeActivityV2 instance,
                                           SearchIdManager searchIdManager) {
    instance.searchIdManager = searchIdManager;
  }

  public static void injectSearchSuggestionsAdapter(HomeActivityV2 instance,
                                                    SearchSuggestionsAdapter searchSuggestionsAdapter) {
    instance.searchSuggestionsAdapter = searchSuggestionsAdapter;
  }

  /**
   * Calls get on every provider exactly once per call and assigns the results in the order below.
   * Calling it twice on the same activity reassigns all twenty fields with whatever the providers
   * return the second time.
   */
  @Override
  public void injectMembers(HomeActivityV2 instance) {
    // Fields are set one by one, so a get that throws stops the sequence partway. For example, if
    // locationHelperProvider throws, every field above it is already assigned and the eight fields
    // set after it keep their earlier values, which is null on a new activity.
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
    // The view-model factory is set after the seven fields handled by
    // BaseFragmentActivity_MembersInjector and before any field declared on HomeActivityV2 itself.
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on, the activity's own fields are set through this class's static methods. Their
    // order differs from the field declarations, for example the sections provider comes before
    // the section event bus. That difference is visible only if a provider's get has side effects.
    injectBottomNavigationEventBus(instance, bottomNavigationEventBusProvider.get());
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectHomeSectionEventBus(instance, homeSectionEventBusProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectLocalyticsWrapper(instance, localyticsWrapperProvider.get());
    injectNextBrochureManager(instance, nextBrochureManagerProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectInAppMessagesManager(instance, inAppMessagesManagerProvider.get());
    injectRemarketingViewModel(instance, remarketingViewModelProvider.get());
    injectSearchIdManager(instance, searchIdManagerProvider.get());
    injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapterProvider.get());
  }
}
