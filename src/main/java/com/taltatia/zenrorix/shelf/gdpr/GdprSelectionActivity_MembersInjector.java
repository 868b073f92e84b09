/*
 * Populates all thirteen injectable fields of a GdprSelectionActivity from thirteen providers, one
 * per field. injectMembers works from the base classes down: five values go through
 * BaseFragmentActivity's injector, the view model factory goes through BaseMvvmActivity's
 * injector, and the remaining seven, declared on GdprSelectionActivity, are set by this class's
 * own static methods. Every provider is queried exactly once per injection, so the activity
 * receives whatever object each provider returns at that moment.
 */
package com.taltatia.zenrorix.shelf.gdpr;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.architecture.BaseMvvmActivity_MembersInjector;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.location.domain.usecase.GetUserLocationUseCase;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase;
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GdprSelectionActivity_MembersInjector implements MembersInjector<GdprSelectionActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * The field named tokenProvider supplies a GcmManager; its value goes to BaseFragmentActivity's
   * side through injectTokenProvider, not to a field declared on this activity.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  /**
   * The AppSettings value is passed to injectAppSettings on BaseFragmentActivity's injector rather
   * than written by this class.
   */
  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Supplies the ViewModelProvider.Factory that injectMembers passes to BaseMvvmActivity's
   * injector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  /**
   * Despite its name, this is a Provider of SchedulersProvider; its get result lands in the
   * activity field of the same name.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

  private final Provider<RequestLocationPermissionsUseCase> requestLocationPermissionsUseCaseProvider;

  /**
   * Stores the thirteen providers without calling any of them; values are fetched only later,
   * inside injectMembers, so building the injector does not build any dependency.
   */
  public GdprSelectionActivity_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<RequestLocationPermissionsUseCase> requestLocationPermissionsUseCaseProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.setGpsUserLocationUseCaseProvider = setGpsUserLocationUseCaseProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.hasLocationPermissionsUseCaseProvider = hasLocationPermissionsUseCaseProvider;
    this.requestLocationPermissionsUseCaseProvider = requestLocationPermissionsUseCaseProvider;
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor and returns a new
   * injector typed as MembersInjector.
   */
  public static MembersInjector<GdprSelectionActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<RequestLocationPermissionsUseCase> requestLocationPermissionsUseCaseProvider) {
    return new GdprSelectionActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, viewModelFactoryProvider, thirdPartyManagerProvider, schedulersProvider, deviceUtilsProvider, setGpsUserLocationUseCaseProvider, getUserLocationUseCaseProvider, hasLocationPermissionsUseCaseProvider, requestLocationPermissionsUseCaseProvider);
  }

  /**
   * The five BaseFragmentActivity values go first, then BaseMvvmActivity's view model factory,
   * then the activity's own seven fields; each provider's get is called once here, and if one
   * throws, the fields set before it keep their values while the later ones stay unset.
   */
  @Override
  public void injectMembers(GdprSelectionActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThirdPartyManager(instance, thirdPartyManagerProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    // The four location use cases come last, in the order set-GPS-location, get-location,
    // has-permissions, request-permissions, matching the order of their providers in this class.
    injectSetGpsUserLocationUseCase(instance, setGpsUserLocationUseCaseProvider.get());
    injectGetUserLocationUseCase(instance, getUserLocationUseCaseProvider.get());
    injectHasLocationPermissionsUseCase(instance, hasLocationPermissionsUseCaseProvider.get());
    injectRequestLocationPermissionsUseCase(instance, requestLocationPermissionsUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so GdprSelectionActivity.thirdPartyManager must remain non-private
   * and in this package for this to compile; the annotation records the exact field written.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity.thirdPartyManager")
  public static void injectThirdPartyManager(GdprSelectionActivity instance,
      ThirdPartyManager thirdPartyManager) {
    instance.thirdPartyManager = thirdPartyManager;
  }

  /**
   * Receives the SchedulersProvider object that injectMembers obtained from the held provider, and
   * stores it as is.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity.schedulersProvider")
  public static void injectSchedulersProvider(GdprSelectionActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Like the other static injectors here, this can be called on its own to set only this field,
   * with no provider involved.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity.deviceUtils")
  public static void injectDeviceUtils(GdprSelectionActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity.setGpsUserLocationUseCase")
  public static void injectSetGpsUserLocationUseCase(GdprSelectionActivity instance,
      SetGpsUserLocationUseCase setGpsUserLocationUseCase) {
    instance.setGpsUserLocationUseCase = setGpsUserLocationUseCase;
  }

  /**
   * Stores the get-location use case; the set-GPS-location use case goes into its own separate
   * field through the method above.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity.getUserLocationUseCase")
  public static void injectGetUserLocationUseCase(GdprSelectionActivity instance,
      GetUserLocationUseCase getUserLocationUseCase) {
    instance.getUserLocationUseCase = getUserLocationUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity.hasLocationPermissionsUseCase")
  public static void injectHasLocationPermissionsUseCase(GdprSelectionActivity instance,
      HasLocationPermissionsUseCase hasLocationPermissionsUseCase) {
    instance.hasLocationPermissionsUseCase = hasLocationPermissionsUseCase;
  }

  /**
   * This is the last of the seven injectors for fields declared on GdprSelectionActivity. Adding
   * another injected field there means adding a provider field, a constructor and create
   * parameter, a line in injectMembers and a method like this one.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity.requestLocationPermissionsUseCase")
  public static void injectRequestLocationPermissionsUseCase(GdprSelectionActivity instance,
      RequestLocationPermissionsUseCase requestLocationPermissionsUseCase) {
    instance.requestLocationPermissionsUseCase = requestLocationPermissionsUseCase;
  }
}
