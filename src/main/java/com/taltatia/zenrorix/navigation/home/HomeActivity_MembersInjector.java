/*
 * Dagger members injector that fills every injectable field of a HomeActivity from Providers
 * captured when it is built. The constructor or create stores twenty-three Providers without
 * calling them. injectMembers later calls get() on each one and passes the result to a static
 * setter. Inherited fields go through BaseFragmentActivity_MembersInjector's setters and are set
 * first, then the activity's own fields through the setters declared here. Nothing is cached, so a
 * second injectMembers call runs every get() again, and each setter can also be called alone to
 * set one field.
 */
package com.taltatia.zenrorix.navigation.home;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.installation.in_app_message.InAppMessagesManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.settings.SettingsStorage;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.base.BasePresenter;
import com.taltatia.zenrorix.privacy.PrivacyViewModel;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.HistorySuggestionsAdapter;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.google_analytics.GoogleAnalyticsManager;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets every injectable field of a HomeActivity, covering both the fields it inherits from
 * BaseFragmentActivity and its own. One Provider is held per field, except
 * zenrorixApptimizeProvider, which feeds two fields.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Feeds the inherited basePresenter field; like every Provider here it is only read in
   * injectMembers, never at construction.
   */
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  private final Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Yields GcmManager objects despite its name; the value lands in the inherited field that
   * injectTokenProvider sets.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  /**
   * This single Provider backs both the inherited zenrorixApptimizeProvider field and HomeActivity's
   * own apptimizeProvider field.
   */
  private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<InAppMessagesManager> inAppMessagesManagerProvider;

  /**
   * A Provider whose get() returns a SchedulersProvider object, which is then stored as is in the
   * activity's schedulersProvider field.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Same pattern as schedulersProvider: get() returns the HomeSectionsProvider object that the
   * activity stores.
   */
  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<HomeSectionEventBus> homeSectionEventBusProvider;

  private final Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider;

  private final Provider<LocalyticsWrapper> localyticsWrapperProvider;

  private final Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider;

  /**
   * The m prefix mirrors the activity field mSearchHistoryManager, which
   * injectMSearchHistoryManager writes.
   */
  private final Provider<SearchHistoryManager> mSearchHistoryManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<HistorySuggestionsAdapter> historySuggestionsAdapterProvider;

  private final Provider<PrivacyViewModel> privacyViewModelProvider;

  private final Provider<SearchIdManager> searchIdManagerProvider;

  /**
   * Keeps each Provider as passed, with no null checks; a null Provider only shows up as a
   * NullPointerException once injectMembers calls get() on it.
   */
  public HomeActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<InAppMessagesManager> inAppMessagesManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider,
      Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider,
      Provider<SearchHistoryManager> mSearchHistoryManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<HistorySuggestionsAdapter> historySuggestionsAdapterProvider,
      Provider<PrivacyViewModel> privacyViewModelProvider,
      Provider<SearchIdManager> searchIdManagerProvider) {
    // Plain field copies; nothing is resolved yet, so building this injector creates none of the
    // dependencies.
    this.basePresenterProvider = basePresenterProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.googleAnalyticsManagerProvider = googleAnalyticsManagerProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    // Stored once here but read twice in injectMembers, once for each of the two fields it backs.
    this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.inAppMessagesManagerProvider = inAppMessagesManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.homeSectionEventBusProvider = homeSectionEventBusProvider;
    this.bottomNavigationEventBusProvider = bottomNavigationEventBusProvider;
    this.localyticsWrapperProvider = localyticsWrapperProvider;
    this.nextBrochureManagerProvider = nextBrochureManagerProvider;
    this.mSearchHistoryManagerProvider = mSearchHistoryManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.historySuggestionsAdapterProvider = historySuggestionsAdapterProvider;
    this.privacyViewModelProvider = privacyViewModelProvider;
    this.searchIdManagerProvider = searchIdManagerProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor and returns the result
   * as the MembersInjector interface. Every Provider has a distinct type argument, so swapping two
   * arguments fails to compile rather than misassigning fields.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<InAppMessagesManager> inAppMessagesManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider,
      Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider,
      Provider<SearchHistoryManager> mSearchHistoryManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<HistorySuggestionsAdapter> historySuggestionsAdapterProvider,
      Provider<PrivacyViewModel> privacyViewModelProvider,
      Provider<SearchIdManager> searchIdManagerProvider) {
    // Argument order matches the constructor's parameter list one to one.
    return new HomeActivity_MembersInjector(
      basePresenterProvider,
      settingsStorageProvider,
      googleAnalyticsManagerProvider,
      favoriteRepositoryProvider,
      tokenProvider,
      trackingEventNotifierProvider,
      agofManagerProvider,
      zenrorixApptimizeProvider,
      screenTrackingManagerProvider,
      localyticsTrackerProvider,
      locationHelperProvider,
      inAppMessagesManagerProvider,
      schedulersProvider,
      homeSectionsProvider,
      homeSectionEventBusProvider,
      bottomNavigationEventBusProvider,
      localyticsWrapperProvider,
      nextBrochureManagerProvider,
      mSearchHistoryManagerProvider,
      installationManagerProvider,
      historySuggestionsAdapterProvider,
      privacyViewModelProvider,
      searchIdManagerProvider);
  }

  /**
   * Resolves each dependency at the moment of injection, one get() call per field, in the order
   * written. If any get() throws, the fields set before it keep their values and the later ones
   * stay unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields inherited from BaseFragmentActivity are set through that class's static setters,
    // since this injector does not write them itself.
    BaseFragmentActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    BaseFragmentActivity_MembersInjector.injectSettingsStorage(instance, settingsStorageProvider.get());
    BaseFragmentActivity_MembersInjector.injectGoogleAnalyticsManager(instance, googleAnalyticsManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    // Passes the GcmManager from tokenProvider to the inherited field that injectTokenProvider
    // sets.
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    // First of two reads of zenrorixApptimizeProvider; this one fills the inherited field.
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    BaseFragmentActivity_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
    // From here on, fields declared on HomeActivity itself are set with this class's own setters.
    injectLocationHelper(instance, locationHelperProvider.get());
    injectInAppMessagesManager(instance, inAppMessagesManagerProvider.get());
    // Stores the SchedulersProvider object itself; no scheduler is obtained at injection time.
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectHomeSectionEventBus(instance, homeSectionEventBusProvider.get());
    injectBottomNavigationEventBus(instance, bottomNavigationEventBusProvider.get());
    injectLocalyticsWrapper(instance, localyticsWrapperProvider.get());
    // nextBrochureManagerProvider supplies a QuameBexNextBrochureManager; the field name drops the
    // type's prefix.
    injectNextBrochureManager(instance, nextBrochureManagerProvider.get());
    // Second, separate get() on zenrorixApptimizeProvider for the activity's apptimizeProvider
    // field; whether it returns the same object as the earlier call depends on how that Provider
    // is scoped.
    injectApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    injectMSearchHistoryManager(instance, mSearchHistoryManagerProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectHistorySuggestionsAdapter(instance, historySuggestionsAdapterProvider.get());
    injectPrivacyViewModel(instance, privacyViewModelProvider.get());
    // Last field set; when injectMembers returns, all twenty-four fields have been assigned.
    injectSearchIdManager(instance, searchIdManagerProvider.get());
  }

  /**
   * Each static setter writes straight to the field, so that field must be visible from this
   * package; no check is made, and passing null simply clears the field.
   */
  public static void injectLocationHelper(HomeActivity instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectInAppMessagesManager(HomeActivity instance,
      InAppMessagesManager inAppMessagesManager) {
    instance.inAppMessagesManager = inAppMessagesManager;
  }

  public static void injectSchedulersProvider(HomeActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Assigns the already created HomeSectionsProvider; the setter never calls get() on anything,
   * unlike injectMembers.
   */
  public static void injectHomeSectionsProvider(HomeActivity instance,
      HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }

  public static void injectHomeSectionEventBus(HomeActivity instance,
      HomeSectionEventBus homeSectionEventBus) {
    instance.homeSectionEventBus = homeSectionEventBus;
  }

  /**
   * Same direct-assignment pattern as the setters above; it returns nothing and keeps no reference
   * to the instance.
   */
  public static void injectBottomNavigationEventBus(HomeActivity instance,
      BottomNavigationEventBus bottomNavigationEventBus) {
    instance.bottomNavigationEventBus = bottomNavigationEventBus;
  }

  /**
   * Writes the LocalyticsWrapper field, separate from the LocalyticsTracker value that
   * injectLocalyticsTracker stores on the base class.
   */
  public static void injectLocalyticsWrapper(HomeActivity instance,
      LocalyticsWrapper localyticsWrapper) {
    instance.localyticsWrapper = localyticsWrapper;
  }

  public static void injectNextBrochureManager(HomeActivity instance,
      QuameBexNextBrochureManager nextBrochureManager) {
    instance.nextBrochureManager = nextBrochureManager;
  }

  /**
   * Sets HomeActivity's own apptimizeProvider field, distinct from the inherited
   * zenrorixApptimizeProvider field though both receive values from the same Provider.
   */
  public static void injectApptimizeProvider(HomeActivity instance,
      ZenrorixApptimizeProvider apptimizeProvider) {
    instance.apptimizeProvider = apptimizeProvider;
  }

  public static void injectMSearchHistoryManager(HomeActivity instance,
      SearchHistoryManager mSearchHistoryManager) {
    instance.mSearchHistoryManager = mSearchHistoryManager;
  }

  public static void injectInstallationManager(HomeActivity instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  public static void injectHistorySuggestionsAdapter(HomeActivity instance,
      HistorySuggestionsAdapter historySuggestionsAdapter) {
    instance.historySuggestionsAdapter = historySuggestionsAdapter;
  }

  /**
   * Assigns the PrivacyViewModel passed in; it is not created or looked up through any Android
   * ViewModel machinery here.
   */
  public static void injectPrivacyViewModel(HomeActivity instance,
      PrivacyViewModel privacyViewModel) {
    instance.privacyViewModel = privacyViewModel;
  }

  /**
   * Setter for the last field injectMembers assigns; callers using these setters alone bypass the
   * Providers entirely.
   */
  public static void injectSearchIdManager(HomeActivity instance,
      SearchIdManager searchIdManager) {
    instance.searchIdManager = searchIdManager;
  }
}
