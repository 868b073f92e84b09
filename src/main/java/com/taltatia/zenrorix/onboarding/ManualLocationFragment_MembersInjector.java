/*
 * Fills the injectable fields of a ManualLocationFragment from eight providers. The constructor,
 * or create, stores the providers. injectMembers then asks each provider for a value, first
 * passing the screen-tracking manager, view-model factory and home-sections provider to the base
 * fragment injectors, then setting the fragment's own five location and tracking fields through
 * the static inject methods. Those static methods take a fragment and a ready value, so code that
 * already holds a dependency can set one field without any provider.
 */
package com.taltatia.zenrorix.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase;
import com.taltatia.location.domain.usecase.GetUserLocationUseCase;
import com.taltatia.location.domain.usecase.RequestDeviceLocationUseCase;
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ManualLocationFragment_MembersInjector implements MembersInjector<ManualLocationFragment> {
  /**
   * These first three providers feed fields that are set through BaseFragment_MembersInjector and
   * BaseMvvmFragment_MembersInjector, not through this class's own inject methods.
   */
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  /**
   * The remaining providers feed fields assigned directly on ManualLocationFragment; each is read
   * only inside injectMembers.
   */
  private final Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateUseCaseProvider;

  private final Provider<RequestDeviceLocationUseCase> requestDeviceLocationUseCaseProvider;

  private final Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public ManualLocationFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateUseCaseProvider,
      Provider<RequestDeviceLocationUseCase> requestDeviceLocationUseCaseProvider,
      Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.getLocationPermissionOptInStateUseCaseProvider = getLocationPermissionOptInStateUseCaseProvider;
    this.requestDeviceLocationUseCaseProvider = requestDeviceLocationUseCaseProvider;
    this.setGpsUserLocationUseCaseProvider = setGpsUserLocationUseCaseProvider;
    this.getUserLocationUseProvider = getUserLocationUseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * A static alternative to the constructor, returned as the MembersInjector interface so callers
   * see only injectMembers.
   */
  public static MembersInjector<ManualLocationFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateUseCaseProvider,
      Provider<RequestDeviceLocationUseCase> requestDeviceLocationUseCaseProvider,
      Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new ManualLocationFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, getLocationPermissionOptInStateUseCaseProvider, requestDeviceLocationUseCaseProvider, setGpsUserLocationUseCaseProvider, getUserLocationUseProvider, trackingEventNotifierProvider);
  }

  /**
   * Calls each provider's get() once per fragment passed in, so the fragment receives whatever the
   * binding supplies, either a shared instance or a fresh one.
   */
  @Override
  public void injectMembers(ManualLocationFragment instance) {
    // Base-class fields are set before the fragment's own fields, in the order the base injectors
    // are called here.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectGetLocationPermissionOptInStateUseCase(instance, getLocationPermissionOptInStateUseCaseProvider.get());
    injectRequestDeviceLocationUseCase(instance, requestDeviceLocationUseCaseProvider.get());
    injectSetGpsUserLocationUseCase(instance, setGpsUserLocationUseCaseProvider.get());
    injectGetUserLocationUse(instance, getUserLocationUseProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private. The annotation string names the
   * exact field this method sets.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.ManualLocationFragment.getLocationPermissionOptInStateUseCase")
  public static void injectGetLocationPermissionOptInStateUseCase(
      ManualLocationFragment instance,
      GetLocationPermissionOptInStateUseCase getLocationPermissionOptInStateUseCase) {
    instance.getLocationPermissionOptInStateUseCase = getLocationPermissionOptInStateUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.ManualLocationFragment.requestDeviceLocationUseCase")
  public static void injectRequestDeviceLocationUseCase(ManualLocationFragment instance,
      RequestDeviceLocationUseCase requestDeviceLocationUseCase) {
    instance.requestDeviceLocationUseCase = requestDeviceLocationUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.ManualLocationFragment.setGpsUserLocationUseCase")
  public static void injectSetGpsUserLocationUseCase(ManualLocationFragment instance,
      SetGpsUserLocationUseCase setGpsUserLocationUseCase) {
    instance.setGpsUserLocationUseCase = setGpsUserLocationUseCase;
  }

  /**
   * The annotation names the field as it is spelled on the fragment, getUserLocationUse, and must
   * match it.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.ManualLocationFragment.getUserLocationUse")
  public static void injectGetUserLocationUse(ManualLocationFragment instance,
      GetUserLocationUseCase getUserLocationUse) {
    instance.getUserLocationUse = getUserLocationUse;
  }

  /**
   * The last field set by injectMembers; like the others, it overwrites any value the field
   * already held.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.ManualLocationFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(ManualLocationFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }
}
