/*
 * Fills the dependency fields of a MainApplication instance from javax.inject providers, following
 * Dagger's MembersInjector contract. The create factory or the constructor captures one Provider
 * per dependency, 29 in all, and calls none of them. The work happens only in injectMembers, which
 * asks each provider for a value in turn and hands it to the matching static inject method. Each
 * static method writes straight into one field of MainApplication, so those fields must be
 * reachable from this package. The same static methods can also set a single field without any
 * injector instance.
 */
package com.taltatia.zenrorix;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallReferrerProvider;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.tracking.TrackingActivityLifecycleCallbacks;
import com.taltatia.common.tracking.impression.scheduled.library.ViewImpressionUpdateTimer;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.zenrorix.abtest.domain.usecase.InitializeAbTestManagerUseCase;
import com.taltatia.zenrorix.databinding.ImagesBindingAdapter;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.network.NetworkModuleConfigurator;
import com.taltatia.zenrorix.notifications.NotificationChannels;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.places.domain.usecase.InitializePlacesUseCase;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTracker;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTracker;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.location.domain.usecase.GetUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, which are final and fixed at construction, so one injector
 * can be applied to any number of MainApplication instances; each call to injectMembers makes a
 * fresh round of get calls.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  /**
   * Each provider field below pairs with one constructor parameter, one create parameter, one
   * static inject method and one line in injectMembers, so adding or removing a dependency means
   * changing all five places at the same position.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * LocalyticsTracker and LocalyticsWrapper come from different packages, one under
   * com.taltatia.zenrorix and one under com.taltatia.common, and are supplied by separate
   * providers.
   */
  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<LocalyticsWrapper> localyticsWrapperProvider;

  private final Provider<TrackingEventNotifierImpl> trackingEventNotifierProvider;

  private final Provider<NotificationChannels> notificationChannelsProvider;

  /**
   * KrakenTrackerImpl and KrakenV3Tracker are distinct types with separate providers, so both end
   * up in the instance side by side.
   */
  private final Provider<KrakenTrackerImpl> krakenTrackerProvider;

  private final Provider<KrakenV3Tracker> krakenV3TrackerProvider;

  private final Provider<QuameBexExternalTracker> quameBexExternalTrackerProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<ThirdPartyImpressionTracker> thirdPartyImpressionTrackerProvider;

  private final Provider<ViewImpressionUpdateTimer> viewImpressionUpdateTimerProvider;

  /**
   * Despite the name, this is the javax Provider wrapper; its get returns the SchedulersProvider
   * object that ends up in MainApplication.schedulersProvider.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The element type is Object, so the stored injector is not tied to one target class; the
   * MainApplication field must be declared with the same generic type or a supertype for the
   * assignment in injectDispatchingAndroidInjector to compile.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<AdjustTracker> adjustTrackerProvider;

  private final Provider<AdjustEventRegisterer> adjustEventRegistererProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  private final Provider<FacebookWrapper> facebookWrapperProvider;

  private final Provider<TrackingActivityLifecycleCallbacks> trackingActivityLifecycleCallbacksProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  /**
   * Same pattern as schedulersProvider: this is a Provider of InstallReferrerProvider, and only
   * the object its get returns reaches MainApplication.installReferrerProvider.
   */
  private final Provider<InstallReferrerProvider> installReferrerProvider;

  /**
   * Typed with the concrete InstallationManagerImpl, as are KrakenTrackerImpl and
   * TrackingEventNotifierImpl above, so whatever binding feeds it must supply that class or a
   * subclass.
   */
  private final Provider<InstallationManagerImpl> installationManagerProvider;

  private final Provider<NetworkModuleConfigurator> networkModuleConfiguratorProvider;

  /**
   * The field and MainApplication's target field carry the zenrorix prefix while the type is plain
   * ImagesBindingAdapter; the annotation on injectZenrorixImagesBindingAdapter uses the prefixed
   * field name.
   */
  private final Provider<ImagesBindingAdapter> zenrorixImagesBindingAdapterProvider;

  private final Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  private final Provider<InitializePlacesUseCase> initializePlacesUseCaseProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  private final Provider<InitializeAbTestManagerUseCase> initializeAbTestManagerUseCaseProvider;

  /**
   * Only stores references; no provider is called here, so building the injector creates no
   * dependencies, and a provider that would fail does so only later, inside injectMembers. A null
   * argument is accepted here and surfaces as a NullPointerException when injectMembers calls get
   * on it.
   */
  public MainApplication_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider,
      Provider<TrackingEventNotifierImpl> trackingEventNotifierProvider,
      Provider<NotificationChannels> notificationChannelsProvider,
      Provider<KrakenTrackerImpl> krakenTrackerProvider,
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<QuameBexExternalTracker> quameBexExternalTrackerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<ThirdPartyImpressionTracker> thirdPartyImpressionTrackerProvider,
      Provider<ViewImpressionUpdateTimer> viewImpressionUpdateTimerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AdjustTracker> adjustTrackerProvider,
      Provider<AdjustEventRegisterer> adjustEventRegistererProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<TrackingActivityLifecycleCallbacks> trackingActivityLifecycleCallbacksProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<InstallReferrerProvider> installReferrerProvider,
      Provider<InstallationManagerImpl> installationManagerProvider,
      Provider<NetworkModuleConfigurator> networkModuleConfiguratorProvider,
      Provider<ImagesBindingAdapter> zenrorixImagesBindingAdapterProvider,
      Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider,
      Provider<InitializePlacesUseCase> initializePlacesUseCaseProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<InitializeAbTestManagerUseCase> initializeAbTestManagerUseCaseProvider) {
    // Each assignment pairs a parameter with the field of the same name; since all fields are
    // final, these are the only writes they ever receive.
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.localyticsWrapperProvider = localyticsWrapperProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.notificationChannelsProvider = notificationChannelsProvider;
    this.krakenTrackerProvider = krakenTrackerProvider;
    this.krakenV3TrackerProvider = krakenV3TrackerProvider;
    this.quameBexExternalTrackerProvider = quameBexExternalTrackerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.thirdPartyImpressionTrackerProvider = thirdPartyImpressionTrackerProvider;
    this.viewImpressionUpdateTimerProvider = viewImpressionUpdateTimerProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.adjustEventRegistererProvider = adjustEventRegistererProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
    this.facebookWrapperProvider = facebookWrapperProvider;
    this.trackingActivityLifecycleCallbacksProvider = trackingActivityLifecycleCallbacksProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.installReferrerProvider = installReferrerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.networkModuleConfiguratorProvider = networkModuleConfiguratorProvider;
    this.zenrorixImagesBindingAdapterProvider = zenrorixImagesBindingAdapterProvider;
    this.enableGeofencesUseCaseProvider = enableGeofencesUseCaseProvider;
    this.initializePlacesUseCaseProvider = initializePlacesUseCaseProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
    this.initializeAbTestManagerUseCaseProvider = initializeAbTestManagerUseCaseProvider;
  }

  /**
   * Static factory returning the interface type; it passes its 29 arguments straight to the
   * constructor. Every parameter has a distinct Provider generic type, so swapping two of them in
   * the call below fails to compile rather than wiring a field to the wrong dependency.
   */
  public static MembersInjector<MainApplication> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider,
      Provider<TrackingEventNotifierImpl> trackingEventNotifierProvider,
      Provider<NotificationChannels> notificationChannelsProvider,
      Provider<KrakenTrackerImpl> krakenTrackerProvider,
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<QuameBexExternalTracker> quameBexExternalTrackerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<ThirdPartyImpressionTracker> thirdPartyImpressionTrackerProvider,
      Provider<ViewImpressionUpdateTimer> viewImpressionUpdateTimerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AdjustTracker> adjustTrackerProvider,
      Provider<AdjustEventRegisterer> adjustEventRegistererProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<TrackingActivityLifecycleCallbacks> trackingActivityLifecycleCallbacksProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<InstallReferrerProvider> installReferrerProvider,
      Provider<InstallationManagerImpl> installationManagerProvider,
      Provider<NetworkModuleConfigurator> networkModuleConfiguratorProvider,
      Provider<ImagesBindingAdapter> zenrorixImagesBindingAdapterProvider,
      Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider,
      Provider<InitializePlacesUseCase> initializePlacesUseCaseProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<InitializeAbTestManagerUseCase> initializeAbTestManagerUseCaseProvider) {
    // Argument order here must follow the constructor's parameter list exactly.
    return new MainApplication_MembersInjector(appSettingsProvider, applicationInfoProvider, localyticsTrackerProvider, localyticsWrapperProvider, trackingEventNotifierProvider, notificationChannelsProvider, krakenTrackerProvider, krakenV3TrackerProvider, quameBexExternalTrackerProvider, loginRepositoryProvider, getUserLocationUseCaseProvider, thirdPartyImpressionTrackerProvider, viewImpressionUpdateTimerProvider, schedulersProvider, dispatchingAndroidInjectorProvider, adjustTrackerProvider, adjustEventRegistererProvider, thirdPartyManagerProvider, facebookWrapperProvider, trackingActivityLifecycleCallbacksProvider, screenTrackingManagerProvider, installReferrerProvider, installationManagerProvider, networkModuleConfiguratorProvider, zenrorixImagesBindingAdapterProvider, enableGeofencesUseCaseProvider, initializePlacesUseCaseProvider, firebaseWrapperProvider, initializeAbTestManagerUseCaseProvider);
  }

  /**
   * Assigns the field directly rather than through a setter; the string in InjectedFieldSignature
   * names the fully qualified target field and has to stay in step with the field name if
   * MainApplication changes. Only injectMembers fixes the order in which fields are written, not
   * the order in which these static methods appear.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.adjustEventRegisterer")
  public static void injectAdjustEventRegisterer(MainApplication instance,
      AdjustEventRegisterer adjustEventRegisterer) {
    // Any value already in the field is overwritten, and a null argument is stored as null.
    instance.adjustEventRegisterer = adjustEventRegisterer;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.adjustTracker")
  public static void injectAdjustTracker(MainApplication instance, AdjustTracker adjustTracker) {
    // Can be called on its own, for example to put a different AdjustTracker into an instance
    // after injectMembers has run, since nothing here stops a later write.
    instance.adjustTracker = adjustTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.appSettings")
  public static void injectAppSettings(MainApplication instance, AppSettings appSettings) {
    // The target field's declared type must accept AppSettings; that is checked only at compile
    // time, and this method does no check of its own at runtime.
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.applicationInfo")
  public static void injectApplicationInfo(MainApplication instance,
      ApplicationInfo applicationInfo) {
    // ApplicationInfo here is the com.taltatia.common.app type from the imports, not the Android
    // framework class with the same simple name, so the target field must use that same type.
    instance.applicationInfo = applicationInfo;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.quameBexExternalTracker")
  public static void injectQuameBexExternalTracker(MainApplication instance,
      QuameBexExternalTracker quameBexExternalTracker) {
    instance.quameBexExternalTracker = quameBexExternalTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(MainApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Stores the same generic instantiation the provider produced; the field must be declared as
    // DispatchingAndroidInjector of Object or a supertype, or this line will not compile.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.enableGeofencesUseCase")
  public static void injectEnableGeofencesUseCase(MainApplication instance,
      EnableGeofencesUseCase enableGeofencesUseCase) {
    // Only stores the use case object; nothing in this method or in injectMembers runs it.
    instance.enableGeofencesUseCase = enableGeofencesUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.facebookWrapper")
  public static void injectFacebookWrapper(MainApplication instance,
      FacebookWrapper facebookWrapper) {
    instance.facebookWrapper = facebookWrapper;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.firebaseWrapper")
  public static void injectFirebaseWrapper(MainApplication instance,
      FirebaseWrapper firebaseWrapper) {
    instance.firebaseWrapper = firebaseWrapper;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.getUserLocationUseCase")
  public static void injectGetUserLocationUseCase(MainApplication instance,
      GetUserLocationUseCase getUserLocationUseCase) {
    instance.getUserLocationUseCase = getUserLocationUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.initializeAbTestManagerUseCase")
  public static void injectInitializeAbTestManagerUseCase(MainApplication instance,
      InitializeAbTestManagerUseCase initializeAbTestManagerUseCase) {
    instance.initializeAbTestManagerUseCase = initializeAbTestManagerUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.initializePlacesUseCase")
  public static void injectInitializePlacesUseCase(MainApplication instance,
      InitializePlacesUseCase initializePlacesUseCase) {
    instance.initializePlacesUseCase = initializePlacesUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.installReferrerProvider")
  public static void injectInstallReferrerProvider(MainApplication instance,
      InstallReferrerProvider installReferrerProvider) {
    // The parameter is the dependency object itself, not a javax Provider; injectMembers unwraps
    // the provider before calling this method.
    instance.installReferrerProvider = installReferrerProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.installationManager")
  public static void injectInstallationManager(MainApplication instance,
      InstallationManagerImpl installationManager) {
    instance.installationManager = installationManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.zenrorixImagesBindingAdapter")
  public static void injectZenrorixImagesBindingAdapter(MainApplication instance,
      ImagesBindingAdapter zenrorixImagesBindingAdapter) {
    instance.zenrorixImagesBindingAdapter = zenrorixImagesBindingAdapter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.krakenTracker")
  public static void injectKrakenTracker(MainApplication instance, KrakenTrackerImpl krakenTracker) {
    // The parameter is the concrete KrakenTrackerImpl, so the field it writes must be that class
    // or a supertype of it.
    instance.krakenTracker = krakenTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.krakenV3Tracker")
  public static void injectKrakenV3Tracker(MainApplication instance,
      KrakenV3Tracker krakenV3Tracker) {
    instance.krakenV3Tracker = krakenV3Tracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.localyticsTracker")
  public static void injectLocalyticsTracker(MainApplication instance,
      LocalyticsTracker localyticsTracker) {
    instance.localyticsTracker = localyticsTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.localyticsWrapper")
  public static void injectLocalyticsWrapper(MainApplication instance,
      LocalyticsWrapper localyticsWrapper) {
    instance.localyticsWrapper = localyticsWrapper;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.loginRepository")
  public static void injectLoginRepository(MainApplication instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.networkModuleConfigurator")
  public static void injectNetworkModuleConfigurator(MainApplication instance,
      NetworkModuleConfigurator networkModuleConfigurator) {
    instance.networkModuleConfigurator = networkModuleConfigurator;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.notificationChannels")
  public static void injectNotificationChannels(MainApplication instance,
      NotificationChannels notificationChannels) {
    instance.notificationChannels = notificationChannels;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.schedulersProvider")
  public static void injectSchedulersProvider(MainApplication instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.screenTrackingManager")
  public static void injectScreenTrackingManager(MainApplication instance,
      ScreenTrackingManager screenTrackingManager) {
    instance.screenTrackingManager = screenTrackingManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.thirdPartyImpressionTracker")
  public static void injectThirdPartyImpressionTracker(MainApplication instance,
      ThirdPartyImpressionTracker thirdPartyImpressionTracker) {
    instance.thirdPartyImpressionTracker = thirdPartyImpressionTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.thirdPartyManager")
  public static void injectThirdPartyManager(MainApplication instance,
      ThirdPartyManager thirdPartyManager) {
    instance.thirdPartyManager = thirdPartyManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.trackingActivityLifecycleCallbacks")
  public static void injectTrackingActivityLifecycleCallbacks(MainApplication instance,
      TrackingActivityLifecycleCallbacks trackingActivityLifecycleCallbacks) {
    instance.trackingActivityLifecycleCallbacks = trackingActivityLifecycleCallbacks;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.trackingEventNotifier")
  public static void injectTrackingEventNotifier(MainApplication instance,
      TrackingEventNotifierImpl trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.MainApplication.viewImpressionUpdateTimer")
  public static void injectViewImpressionUpdateTimer(MainApplication instance,
      ViewImpressionUpdateTimer viewImpressionUpdateTimer) {
    // Like the other static setters, it returns nothing and never reads the previous value of the
    // field.
    instance.viewImpressionUpdateTimer = viewImpressionUpdateTimer;
  }

  /**
   * Pulls a value from each provider in the order the fields are declared, from appSettings to
   * initializeAbTestManagerUseCase, and writes it at once. If any get throws, the exception leaves
   * this method with the earlier fields set and the later ones untouched. Calling it again on the
   * same instance repeats all 29 get calls and replaces every field; whether those calls return
   * shared or new objects is decided by each provider, not here.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    // appSettings is written first; nothing in this method reads a field back, so the order
    // matters only for side effects inside the providers' get calls.
    injectAppSettings(instance, appSettingsProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
    injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
    injectLocalyticsWrapper(instance, localyticsWrapperProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectNotificationChannels(instance, notificationChannelsProvider.get());
    injectKrakenTracker(instance, krakenTrackerProvider.get());
    injectKrakenV3Tracker(instance, krakenV3TrackerProvider.get());
    injectQuameBexExternalTracker(instance, quameBexExternalTrackerProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectGetUserLocationUseCase(instance, getUserLocationUseCaseProvider.get());
    injectThirdPartyImpressionTracker(instance, thirdPartyImpressionTrackerProvider.get());
    injectViewImpressionUpdateTimer(instance, viewImpressionUpdateTimerProvider.get());
    // The javax Provider field is read here, not the MainApplication field of the same name, and
    // its get returns the SchedulersProvider object itself.
    injectSchedulersProvider(instance, schedulersProvider.get());
    // The injector object goes into the instance midway through the sequence; the fields written
    // after it are still unset at the moment of this write.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectAdjustTracker(instance, adjustTrackerProvider.get());
    injectAdjustEventRegisterer(instance, adjustEventRegistererProvider.get());
    injectThirdPartyManager(instance, thirdPartyManagerProvider.get());
    injectFacebookWrapper(instance, facebookWrapperProvider.get());
    // The callbacks object is only stored here; this class registers it with nothing.
    injectTrackingActivityLifecycleCallbacks(instance, trackingActivityLifecycleCallbacksProvider.get());
    injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    // The provider field and the target field share the name installReferrerProvider but differ in
    // type: this line reads the Provider and stores what its get returns.
    injectInstallReferrerProvider(instance, installReferrerProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectNetworkModuleConfigurator(instance, networkModuleConfiguratorProvider.get());
    injectZenrorixImagesBindingAdapter(instance, zenrorixImagesBindingAdapterProvider.get());
    injectEnableGeofencesUseCase(instance, enableGeofencesUseCaseProvider.get());
    injectInitializePlacesUseCase(instance, initializePlacesUseCaseProvider.get());
    injectFirebaseWrapper(instance, firebaseWrapperProvider.get());
    // Last write; once it returns, each of the 29 fields holds the result of a get call made
    // during this invocation.
    injectInitializeAbTestManagerUseCase(instance, initializeAbTestManagerUseCaseProvider.get());
  }
}
