/*
 * Fills the seventeen dependency fields of a TourActivity from matching Providers. The constructor
 * and create only store the providers. injectMembers then resolves each one exactly once per call
 * and assigns the result. Five fields declared at the BaseFragmentActivity level are written
 * first, through that class's helpers. The twelve fields of TourActivity itself follow, through
 * the public static methods below. These cover Facebook tracking, schedulers, third-party manager
 * and opt-in state, the view model factory, device and application data, and five location use
 * cases.
 */
package com.taltatia.zenrorix.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase;
import com.taltatia.location.domain.usecase.GetUserLocationUseCase;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase;
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TourActivity_MembersInjector implements MembersInjector<TourActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * This GcmManager provider is the one passed to
   * BaseFragmentActivity_MembersInjector.injectTokenProvider in injectMembers.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FacebookWrapper> facebookWrapperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  /**
   * Written to TourActivity's own viewModelFactory field by injectViewModelFactory here, rather
   * than through a base-class helper as SuggestedPublisherListFragment_MembersInjector does for
   * its fragment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider;

  /**
   * Feeds injectGetUserLocationUse, which writes the field named getUserLocationUse. That name
   * appears in both the annotation string and the assignment, so renaming the field in
   * TourActivity means changing both.
   */
  private final Provider<GetUserLocationUseCase> getUserLocationUseProvider;

  private final Provider<GetUserLocationChangeUseCase> getUserLocationChangeUseCaseProvider;

  private final Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

  private final Provider<RequestLocationPermissionsUseCase> requestLocationPermissionsUseCaseProvider;

  /**
   * Stores all seventeen providers without calling get() on any, so building the injector resolves
   * nothing. Every parameter has a distinct Provider type argument, so a swapped pair of arguments
   * is a compile error rather than a wrong assignment.
   */
  public TourActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseProvider,
      Provider<GetUserLocationChangeUseCase> getUserLocationChangeUseCaseProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<RequestLocationPermissionsUseCase> requestLocationPermissionsUseCaseProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.facebookWrapperProvider = facebookWrapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.setGpsUserLocationUseCaseProvider = setGpsUserLocationUseCaseProvider;
    this.getUserLocationUseProvider = getUserLocationUseProvider;
    this.getUserLocationChangeUseCaseProvider = getUserLocationChangeUseCaseProvider;
    this.hasLocationPermissionsUseCaseProvider = hasLocationPermissionsUseCaseProvider;
    this.requestLocationPermissionsUseCaseProvider = requestLocationPermissionsUseCaseProvider;
  }

  /**
   * Identical in effect to the constructor, returned as the MembersInjector interface. The
   * arguments are forwarded in the constructor's order, so both parameter lists must change
   * together.
   */
  public static MembersInjector<TourActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseProvider,
      Provider<GetUserLocationChangeUseCase> getUserLocationChangeUseCaseProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<RequestLocationPermissionsUseCase> requestLocationPermissionsUseCaseProvider) {
    return new TourActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, facebookWrapperProvider, schedulersProvider, thirdPartyManagerProvider, thirdPartyOptInStateRepositoryProvider, viewModelFactoryProvider, deviceUtilsProvider, applicationInfoProvider, setGpsUserLocationUseCaseProvider, getUserLocationUseProvider, getUserLocationChangeUseCaseProvider, hasLocationPermissionsUseCaseProvider, requestLocationPermissionsUseCaseProvider);
  }

  @Override
  public void injectMembers(TourActivity instance) {
    // Each call resolves every provider again. A second injectMembers on the same activity
    // therefore overwrites all seventeen fields with whatever the bindings supply at that moment.
    // If a get() throws midway, the earlier fields are already assigned, the later ones keep their
    // old values, and the remaining providers are not called.
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    // From here on the fields belong to TourActivity itself and are written through the static
    // methods of this class instead of the base-class helpers.
    injectFacebookWrapper(instance, facebookWrapperProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectThirdPartyManager(instance, thirdPartyManagerProvider.get());
    injectThirdPartyOptInStateRepository(instance, thirdPartyOptInStateRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
    injectSetGpsUserLocationUseCase(instance, setGpsUserLocationUseCaseProvider.get());
    injectGetUserLocationUse(instance, getUserLocationUseProvider.get());
    injectGetUserLocationChangeUseCase(instance, getUserLocationChangeUseCaseProvider.get());
    injectHasLocationPermissionsUseCase(instance, hasLocationPermissionsUseCaseProvider.get());
    injectRequestLocationPermissionsUseCase(instance, requestLocationPermissionsUseCaseProvider.get());
  }

  /**
   * A single assignment with no null check that overwrites any earlier value. It can be called on
   * its own to set just this field, without running injectMembers. The annotation string records
   * the fully qualified field written, and that field must stay accessible from this package.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.facebookWrapper")
  public static void injectFacebookWrapper(TourActivity instance, FacebookWrapper facebookWrapper) {
    instance.facebookWrapper = facebookWrapper;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.schedulersProvider")
  public static void injectSchedulersProvider(TourActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.thirdPartyManager")
  public static void injectThirdPartyManager(TourActivity instance,
      ThirdPartyManager thirdPartyManager) {
    instance.thirdPartyManager = thirdPartyManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.thirdPartyOptInStateRepository")
  public static void injectThirdPartyOptInStateRepository(TourActivity instance,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository) {
    instance.thirdPartyOptInStateRepository = thirdPartyOptInStateRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.viewModelFactory")
  public static void injectViewModelFactory(TourActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.deviceUtils")
  public static void injectDeviceUtils(TourActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.applicationInfo")
  public static void injectApplicationInfo(TourActivity instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }

  /**
   * The five location use-case setters from here down are independent assignments. Any one of them
   * can be replaced alone, and nothing here checks that they are set together or in a particular
   * order.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.setGpsUserLocationUseCase")
  public static void injectSetGpsUserLocationUseCase(TourActivity instance,
      SetGpsUserLocationUseCase setGpsUserLocationUseCase) {
    instance.setGpsUserLocationUseCase = setGpsUserLocationUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.getUserLocationUse")
  public static void injectGetUserLocationUse(TourActivity instance,
      GetUserLocationUseCase getUserLocationUse) {
    instance.getUserLocationUse = getUserLocationUse;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.getUserLocationChangeUseCase")
  public static void injectGetUserLocationChangeUseCase(TourActivity instance,
      GetUserLocationChangeUseCase getUserLocationChangeUseCase) {
    instance.getUserLocationChangeUseCase = getUserLocationChangeUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.hasLocationPermissionsUseCase")
  public static void injectHasLocationPermissionsUseCase(TourActivity instance,
      HasLocationPermissionsUseCase hasLocationPermissionsUseCase) {
    instance.hasLocationPermissionsUseCase = hasLocationPermissionsUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourActivity.requestLocationPermissionsUseCase")
  public static void injectRequestLocationPermissionsUseCase(TourActivity instance,
      RequestLocationPermissionsUseCase requestLocationPermissionsUseCase) {
    instance.requestLocationPermissionsUseCase = requestLocationPermissionsUseCase;
  }
}
