/*
 * Builds LocalyticsTrackerImpl instances under dagger's Factory contract. Twenty providers are
 * captured once, either through the constructor or through the static create method. Each call to
 * get asks every provider for a value and passes the values in a fixed order to newInstance, which
 * calls the tracker constructor. newInstance can also be called on its own with ready-made
 * dependencies. The factory keeps no state beyond the providers and caches nothing, so every get
 * call constructs a new tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics;

import android.app.Application;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.settings.UserSettings;
import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.geofences.GeofencesManager;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.uem.TimedEventHandler;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LocalyticsTrackerImpl_Factory implements Factory<LocalyticsTrackerImpl> {
  /**
   * Each field is final and set only in the constructor, so the set of dependency sources cannot
   * change for the factory's lifetime.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<GcmManager> gcmManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<LocalyticsWrapper> localyticsWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  /**
   * The field name reads like a provider, but it holds a Provider of NetworkConfigurationProvider,
   * and get passes that provider's result on, not the Provider itself.
   */
  private final Provider<NetworkConfigurationProvider> networkConfigurationProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * The three registry providers differ only in their handler type argument. Java generics are
   * invariant, so passing one in another's slot does not compile.
   */
  private final Provider<TrackingHandlerRegistry<LocalyticsEventHandler>> localyticsEventRegistryProvider;

  private final Provider<TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>> aggregatedLocalyticsEventRegistryProvider;

  private final Provider<TrackingHandlerRegistry<TimedEventHandler>> timedEventHandlerRegistryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

  /**
   * The name drops the UseCase suffix, but the field supplies the
   * GetLocationPermissionOptInStateUseCase argument.
   */
  private final Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  private final Provider<GeofencesManager> geofencesManagerProvider;

  /**
   * Supplies the CoroutineScope handed to the tracker as its init scope. Nothing in this factory
   * starts or cancels it.
   */
  private final Provider<CoroutineScope> initCoroutinesScopeProvider;

  /**
   * Like networkConfigurationProvider, this wraps a provider type: get unwraps it once and passes
   * the resulting SchedulersProvider to the tracker.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the providers and resolves nothing, so no dependency is requested until get runs.
   * The parameter order here must match create, newInstance and the tracker constructor.
   */
  public LocalyticsTrackerImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<GcmManager> gcmManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<NetworkConfigurationProvider> networkConfigurationProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<TrackingHandlerRegistry<LocalyticsEventHandler>> localyticsEventRegistryProvider,
      Provider<TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>> aggregatedLocalyticsEventRegistryProvider,
      Provider<TrackingHandlerRegistry<TimedEventHandler>> timedEventHandlerRegistryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<GeofencesManager> geofencesManagerProvider,
      Provider<CoroutineScope> initCoroutinesScopeProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.gcmManagerProvider = gcmManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.localyticsWrapperProvider = localyticsWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.systemWrapperProvider = systemWrapperProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.localyticsEventRegistryProvider = localyticsEventRegistryProvider;
    this.aggregatedLocalyticsEventRegistryProvider = aggregatedLocalyticsEventRegistryProvider;
    this.timedEventHandlerRegistryProvider = timedEventHandlerRegistryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.hasLocationPermissionsUseCaseProvider = hasLocationPermissionsUseCaseProvider;
    this.getLocationPermissionOptInStateProvider = getLocationPermissionOptInStateProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
    this.geofencesManagerProvider = geofencesManagerProvider;
    this.initCoroutinesScopeProvider = initCoroutinesScopeProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks, so a null provider is
   * accepted here and fails with a NullPointerException only when get dereferences it.
   */
  public static LocalyticsTrackerImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<GcmManager> gcmManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<NetworkConfigurationProvider> networkConfigurationProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<TrackingHandlerRegistry<LocalyticsEventHandler>> localyticsEventRegistryProvider,
      Provider<TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>> aggregatedLocalyticsEventRegistryProvider,
      Provider<TrackingHandlerRegistry<TimedEventHandler>> timedEventHandlerRegistryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<GeofencesManager> geofencesManagerProvider,
      Provider<CoroutineScope> initCoroutinesScopeProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LocalyticsTrackerImpl_Factory(applicationProvider, applicationInfoProvider, getLastUserLocationUseCaseProvider, gcmManagerProvider, installationManagerProvider, localyticsWrapperProvider, userSettingsProvider, systemWrapperProvider, networkConfigurationProvider, trackingEventNotifierProvider, localyticsEventRegistryProvider, aggregatedLocalyticsEventRegistryProvider, timedEventHandlerRegistryProvider, appSettingsProvider, hasLocationPermissionsUseCaseProvider, getLocationPermissionOptInStateProvider, firebaseWrapperProvider, geofencesManagerProvider, initCoroutinesScopeProvider, schedulersProvider);
  }

  /**
   * Passes its twenty arguments straight to the tracker constructor in the same order, with no
   * null checks or transformation. A change to that constructor's parameter list has to be
   * mirrored here, in the fields, in the constructor, in create and in get, with the order kept
   * aligned.
   */
  public static LocalyticsTrackerImpl newInstance(Application application,
      ApplicationInfo applicationInfo, GetLastUserLocationUseCase getLastUserLocationUseCase,
      GcmManager gcmManager, InstallationManager installationManager,
      LocalyticsWrapper localyticsWrapper, UserSettings userSettings, SystemWrapper systemWrapper,
      NetworkConfigurationProvider networkConfigurationProvider,
      TrackingEventNotifier trackingEventNotifier,
      TrackingHandlerRegistry<LocalyticsEventHandler> localyticsEventRegistry,
      TrackingHandlerRegistry<AggregatedLocalyticsEventHandler> aggregatedLocalyticsEventRegistry,
      TrackingHandlerRegistry<TimedEventHandler> timedEventHandlerRegistry,
      AppSettings appSettings,
      HasLocationPermissionsUseCase hasLocationPermissionsUseCase,
      GetLocationPermissionOptInStateUseCase getLocationPermissionOptInStateUseCase,
      FirebaseWrapper firebaseWrapper,
      GeofencesManager geofencesManager,
      CoroutineScope initCoroutinesScope,
      SchedulersProvider schedulersProvider) {
    return new LocalyticsTrackerImpl(application, applicationInfo, getLastUserLocationUseCase, gcmManager, installationManager, localyticsWrapper, userSettings, systemWrapper, networkConfigurationProvider, trackingEventNotifier, localyticsEventRegistry, aggregatedLocalyticsEventRegistry, timedEventHandlerRegistry, appSettings, hasLocationPermissionsUseCase, getLocationPermissionOptInStateUseCase, firebaseWrapper, geofencesManager, initCoroutinesScope, schedulersProvider);
  }

  @Override
  public LocalyticsTrackerImpl get() {
    // Providers are queried left to right on every call. How often each dependency is created
    // therefore follows that provider's own scoping. If a provider throws, the build stops before
    // the tracker constructor runs.
    return newInstance(applicationProvider.get(), applicationInfoProvider.get(), getLastUserLocationUseCaseProvider.get(), gcmManagerProvider.get(), installationManagerProvider.get(), localyticsWrapperProvider.get(), userSettingsProvider.get(), systemWrapperProvider.get(), networkConfigurationProvider.get(), trackingEventNotifierProvider.get(), localyticsEventRegistryProvider.get(), aggregatedLocalyticsEventRegistryProvider.get(), timedEventHandlerRegistryProvider.get(), appSettingsProvider.get(), hasLocationPermissionsUseCaseProvider.get(), getLocationPermissionOptInStateProvider.get(), firebaseWrapperProvider.get(), geofencesManagerProvider.get(), initCoroutinesScopeProvider.get(), schedulersProvider.get());
  }
}
