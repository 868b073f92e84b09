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

import k.a.a;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for LocalyticsTrackerImpl. It keeps one holder per constructor argument and reads
 * their values only when get() runs, never in the constructor.
 */
public final class LocalyticsTrackerImpl_Factory implements Factory<LocalyticsTrackerImpl> {
  private final a<Application> applicationProvider;

  private final a<ApplicationInfo> applicationInfoProvider;

  private final a<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  private final a<GcmManager> gcmManagerProvider;

  private final a<InstallationManager> installationManagerProvider;

  private final a<LocalyticsWrapper> localyticsWrapperProvider;

  private final a<UserSettings> userSettingsProvider;

  private final a<SystemWrapper> systemWrapperProvider;

  /**
   * This name follows the held type rather than the "...Provider" holder pattern of the other
   * fields. It holds a holder of a NetworkConfigurationProvider, not the provider itself.
   */
  private final a<NetworkConfigurationProvider> networkConfigurationProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<TrackingHandlerRegistry<LocalyticsEventHandler>> localyticsEventRegistryProvider;

  private final a<TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>> aggregatedLocalyticsEventRegistryProvider;

  private final a<TrackingHandlerRegistry<TimedEventHandler>> timedEventHandlerRegistryProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

  private final a<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider;

  private final a<FirebaseWrapper> firebaseWrapperProvider;

  private final a<GeofencesManager> geofencesManagerProvider;

  private final a<CoroutineScope> initCoroutinesScopeProvider;

  /**
   * Like networkConfigurationProvider, this holds a holder of a SchedulersProvider, not a
   * SchedulersProvider itself.
   */
  private final a<SchedulersProvider> schedulersProvider;

  /**
   * The argument order here, in create and in newInstance must match the LocalyticsTrackerImpl
   * constructor, because every value is passed by position.
   */
  public LocalyticsTrackerImpl_Factory(
      a<Application> applicationProvider,
      a<ApplicationInfo> applicationInfoProvider,
      a<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      a<GcmManager> gcmManagerProvider,
      a<InstallationManager> installationManagerProvider,
      a<LocalyticsWrapper> localyticsWrapperProvider,
      a<UserSettings> userSettingsProvider,
      a<SystemWrapper> systemWrapperProvider,
      a<NetworkConfigurationProvider> networkConfigurationProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<TrackingHandlerRegistry<LocalyticsEventHandler>> localyticsEventRegistryProvider,
      a<TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>> aggregatedLocalyticsEventRegistryProvider,
      a<TrackingHandlerRegistry<TimedEventHandler>> timedEventHandlerRegistryProvider,
      a<AppSettings> appSettingsProvider,
      a<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      a<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider,
      a<FirebaseWrapper> firebaseWrapperProvider,
      a<GeofencesManager> geofencesManagerProvider,
      a<CoroutineScope> initCoroutinesScopeProvider,
      a<SchedulersProvider> schedulersProvider) {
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
   * Static entry point that does the same as calling the constructor with these holders.
   */
  public static LocalyticsTrackerImpl_Factory create(
      a<Application> applicationProvider,
      a<ApplicationInfo> applicationInfoProvider,
      a<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      a<GcmManager> gcmManagerProvider,
      a<InstallationManager> installationManagerProvider,
      a<LocalyticsWrapper> localyticsWrapperProvider,
      a<UserSettings> userSettingsProvider,
      a<SystemWrapper> systemWrapperProvider,
      a<NetworkConfigurationProvider> networkConfigurationProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<TrackingHandlerRegistry<LocalyticsEventHandler>> localyticsEventRegistryProvider,
      a<TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>> aggregatedLocalyticsEventRegistryProvider,
      a<TrackingHandlerRegistry<TimedEventHandler>> timedEventHandlerRegistryProvider,
      a<AppSettings> appSettingsProvider,
      a<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      a<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider,
      a<FirebaseWrapper> firebaseWrapperProvider,
      a<GeofencesManager> geofencesManagerProvider,
      a<CoroutineScope> initCoroutinesScopeProvider,
      a<SchedulersProvider> schedulersProvider) {
    return new LocalyticsTrackerImpl_Factory(applicationProvider, applicationInfoProvider, getLastUserLocationUseCaseProvider, gcmManagerProvider, installationManagerProvider, localyticsWrapperProvider, userSettingsProvider, systemWrapperProvider, networkConfigurationProvider, trackingEventNotifierProvider, localyticsEventRegistryProvider, aggregatedLocalyticsEventRegistryProvider, timedEventHandlerRegistryProvider, appSettingsProvider, hasLocationPermissionsUseCaseProvider, getLocationPermissionOptInStateProvider, firebaseWrapperProvider, geofencesManagerProvider, initCoroutinesScopeProvider, schedulersProvider);
  }

  /**
   * Builds the tracker from values that are already at hand and skips the holders entirely.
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
    // The three TrackingHandlerRegistry arguments differ only in their type argument. Keep them in
    // this order.
    return new LocalyticsTrackerImpl(application, applicationInfo, getLastUserLocationUseCase, gcmManager, installationManager, localyticsWrapper, userSettings, systemWrapper, networkConfigurationProvider, trackingEventNotifier, localyticsEventRegistry, aggregatedLocalyticsEventRegistry, timedEventHandlerRegistry, appSettings, hasLocationPermissionsUseCase, getLocationPermissionOptInStateUseCase, firebaseWrapper, geofencesManager, initCoroutinesScope, schedulersProvider);
  }

  @Override
  public LocalyticsTrackerImpl get() {
    // Each call builds a new LocalyticsTrackerImpl and calls get() again on every holder, in
    // parameter order. Nothing is cached here.
    return newInstance(applicationProvider.get(), applicationInfoProvider.get(), getLastUserLocationUseCaseProvider.get(), gcmManagerProvider.get(), installationManagerProvider.get(), localyticsWrapperProvider.get(), userSettingsProvider.get(), systemWrapperProvider.get(), networkConfigurationProvider.get(), trackingEventNotifierProvider.get(), localyticsEventRegistryProvider.get(), aggregatedLocalyticsEventRegistryProvider.get(), timedEventHandlerRegistryProvider.get(), appSettingsProvider.get(), hasLocationPermissionsUseCaseProvider.get(), getLocationPermissionOptInStateProvider.get(), firebaseWrapperProvider.get(), geofencesManagerProvider.get(), initCoroutinesScopeProvider.get(), schedulersProvider.get());
  }
}
