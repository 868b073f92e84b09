/*
 * Builds KrakenV3TrackerImpl objects for Dagger from 26 injected providers, one for each
 * constructor argument. The constructor and create only store those providers, and nothing is
 * resolved until get runs. Each get call pulls a value from every provider, left to right in
 * constructor order, and hands them to newInstance, which calls the tracker's constructor.
 * newInstance can also be called directly with ready-made objects, skipping the providers. Because
 * every argument list here must line up position by position, a new dependency has to be added at
 * the same place in the fields, constructor, create, get and newInstance.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.api.kraken.KrakenApi;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSessionSnippet;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DefaultGeoOverrideSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DeviceSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.GeoSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.NetworkSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.SnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TestSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TrackingSnippetProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.location.domain.usecase.GetLocationModeUseCase;
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KrakenV3TrackerImpl_Factory implements Factory<KrakenV3TrackerImpl> {
  /**
   * The fields hold providers, not values; calling get on one may return a new object or a shared
   * one, depending on how that binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<TrackingPreferences> trackingPreferencesProvider;

  /**
   * Despite the name, this is a Provider of NetworkConfigurationProvider, so the
   * NetworkConfigurationProvider itself only comes from calling get on it.
   */
  private final Provider<NetworkConfigurationProvider> networkConfigurationProvider;

  /**
   * Named after the type it wraps, so schedulersProvider.get() yields a SchedulersProvider rather
   * than a scheduler.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The interface type is requested here, not KrakenEventProviderImpl, so any binding for
   * KrakenEventProvider satisfies it.
   */
  private final Provider<KrakenEventProvider> krakenEventProvider;

  private final Provider<KrakenApi> krakenApiProvider;

  private final Provider<AppSnippetProvider> appSnippetProvider;

  private final Provider<GeoSnippetProvider> geoSnippetProvider;

  private final Provider<DefaultGeoOverrideSnippetProvider> defaultGeoOverrideSnippetProvider;

  /**
   * Same type as the next field, so only position in the constructor and in the get call tells the
   * privacy-aware session provider from the PII one; swapping them still compiles but hands each
   * to the other's parameter.
   */
  private final Provider<SnippetProvider<UserSessionSnippet>> privacyAwareUserSessionSnippetProvider;

  /**
   * Stored under the name pII but passed to newInstance's piiUserSessionSnippetProvider parameter;
   * the spelling differs, and only the position links them.
   */
  private final Provider<SnippetProvider<UserSessionSnippet>> pIIUserSessionSnippetProvider;

  private final Provider<PrivacyAwareUserSnippetProvider> privacyAwareUserSnippetProvider;

  /**
   * Fed to newInstance's defaultSnippetProvider parameter, the fourteenth argument.
   */
  private final Provider<TrackingSnippetProvider> defaultTrackingSnippetProvider;

  private final Provider<NetworkSnippetProvider> networkSnippetProvider;

  private final Provider<DeviceSnippetProvider> deviceSnippetProvider;

  private final Provider<TestSnippetProvider> testSnippetProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  /**
   * If these two are backed by unscoped InstanceIdProvider_Factory and AppStartIdProvider_Factory,
   * each tracker gets its own fresh ID provider, since those factories construct a new one on
   * every get.
   */
  private final Provider<InstanceIdProvider> instanceIdProvider;

  private final Provider<AppStartIdProvider> appStartIdProvider;

  /**
   * The three location use cases are the last three arguments, in the order has-permissions, mode,
   * opt-in state, and get and newInstance keep that order.
   */
  private final Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

  private final Provider<GetLocationModeUseCase> getLocationModeUseCaseProvider;

  /**
   * Named without the UseCase suffix, but it supplies a GetLocationPermissionOptInStateUseCase,
   * the last constructor argument.
   */
  private final Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider;

  /**
   * Stores all 26 providers as given, with no null checks; a null provider only fails with a
   * NullPointerException when get later calls it. Nothing is resolved here, so building the
   * factory never constructs any dependency.
   */
  public KrakenV3TrackerImpl_Factory(Provider<Context> contextProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider,
      Provider<NetworkConfigurationProvider> networkConfigurationProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<KrakenEventProvider> krakenEventProvider, Provider<KrakenApi> krakenApiProvider,
      Provider<AppSnippetProvider> appSnippetProvider,
      Provider<GeoSnippetProvider> geoSnippetProvider,
      Provider<DefaultGeoOverrideSnippetProvider> defaultGeoOverrideSnippetProvider,
      Provider<SnippetProvider<UserSessionSnippet>> privacyAwareUserSessionSnippetProvider,
      Provider<SnippetProvider<UserSessionSnippet>> pIIUserSessionSnippetProvider,
      Provider<PrivacyAwareUserSnippetProvider> privacyAwareUserSnippetProvider,
      Provider<TrackingSnippetProvider> defaultTrackingSnippetProvider,
      Provider<NetworkSnippetProvider> networkSnippetProvider,
      Provider<DeviceSnippetProvider> deviceSnippetProvider,
      Provider<TestSnippetProvider> testSnippetProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<InstanceIdProvider> instanceIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<GetLocationModeUseCase> getLocationModeUseCaseProvider,
      Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider) {
    // Each parameter goes to the field of the same name, so a mismatch here would silently cross
    // two providers of the same type, such as the two UserSessionSnippet ones.
    this.contextProvider = contextProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.trackingPreferencesProvider = trackingPreferencesProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.schedulersProvider = schedulersProvider;
    this.krakenEventProvider = krakenEventProvider;
    this.krakenApiProvider = krakenApiProvider;
    this.appSnippetProvider = appSnippetProvider;
    this.geoSnippetProvider = geoSnippetProvider;
    this.defaultGeoOverrideSnippetProvider = defaultGeoOverrideSnippetProvider;
    this.privacyAwareUserSessionSnippetProvider = privacyAwareUserSessionSnippetProvider;
    this.pIIUserSessionSnippetProvider = pIIUserSessionSnippetProvider;
    this.privacyAwareUserSnippetProvider = privacyAwareUserSnippetProvider;
    this.defaultTrackingSnippetProvider = defaultTrackingSnippetProvider;
    this.networkSnippetProvider = networkSnippetProvider;
    this.deviceSnippetProvider = deviceSnippetProvider;
    this.testSnippetProvider = testSnippetProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.appStartIdProvider = appStartIdProvider;
    this.hasLocationPermissionsUseCaseProvider = hasLocationPermissionsUseCaseProvider;
    this.getLocationModeUseCaseProvider = getLocationModeUseCaseProvider;
    this.getLocationPermissionOptInStateProvider = getLocationPermissionOptInStateProvider;
  }

  /**
   * Returns a new KrakenV3TrackerImpl on every call. Java evaluates the arguments left to right,
   * so contextProvider.get() runs first and getLocationPermissionOptInStateProvider.get() last. If
   * one provider throws, those before it have already run and no tracker is built. For example, an
   * exception from krakenApiProvider, the seventh, comes after six values were obtained and skips
   * the other nineteen.
   */
  @Override
  public KrakenV3TrackerImpl get() {
    return newInstance(contextProvider.get(), trackingEventNotifierProvider.get(), trackingPreferencesProvider.get(), networkConfigurationProvider.get(), schedulersProvider.get(), krakenEventProvider.get(), krakenApiProvider.get(), appSnippetProvider.get(), geoSnippetProvider.get(), defaultGeoOverrideSnippetProvider.get(), privacyAwareUserSessionSnippetProvider.get(), pIIUserSessionSnippetProvider.get(), privacyAwareUserSnippetProvider.get(), defaultTrackingSnippetProvider.get(), networkSnippetProvider.get(), deviceSnippetProvider.get(), testSnippetProvider.get(), appSettingsProvider.get(), screenTrackingManagerProvider.get(), firebaseWrapperProvider.get(), installationManagerProvider.get(), instanceIdProvider.get(), appStartIdProvider.get(), hasLocationPermissionsUseCaseProvider.get(), getLocationModeUseCaseProvider.get(), getLocationPermissionOptInStateProvider.get());
  }

  /**
   * Unlike the two ID factories, whose create returns one shared instance, this returns a new
   * factory per call, because each factory keeps its own set of 26 providers.
   */
  public static KrakenV3TrackerImpl_Factory create(Provider<Context> contextProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider,
      Provider<NetworkConfigurationProvider> networkConfigurationProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<KrakenEventProvider> krakenEventProvider, Provider<KrakenApi> krakenApiProvider,
      Provider<AppSnippetProvider> appSnippetProvider,
      Provider<GeoSnippetProvider> geoSnippetProvider,
      Provider<DefaultGeoOverrideSnippetProvider> defaultGeoOverrideSnippetProvider,
      Provider<SnippetProvider<UserSessionSnippet>> privacyAwareUserSessionSnippetProvider,
      Provider<SnippetProvider<UserSessionSnippet>> pIIUserSessionSnippetProvider,
      Provider<PrivacyAwareUserSnippetProvider> privacyAwareUserSnippetProvider,
      Provider<TrackingSnippetProvider> defaultTrackingSnippetProvider,
      Provider<NetworkSnippetProvider> networkSnippetProvider,
      Provider<DeviceSnippetProvider> deviceSnippetProvider,
      Provider<TestSnippetProvider> testSnippetProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<InstanceIdProvider> instanceIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<GetLocationModeUseCase> getLocationModeUseCaseProvider,
      Provider<GetLocationPermissionOptInStateUseCase> getLocationPermissionOptInStateProvider) {
    // Arguments pass through unchanged and in the same order, so two calls with the same providers
    // give two distinct but equivalent factories.
    return new KrakenV3TrackerImpl_Factory(contextProvider, trackingEventNotifierProvider, trackingPreferencesProvider, networkConfigurationProvider, schedulersProvider, krakenEventProvider, krakenApiProvider, appSnippetProvider, geoSnippetProvider, defaultGeoOverrideSnippetProvider, privacyAwareUserSessionSnippetProvider, pIIUserSessionSnippetProvider, privacyAwareUserSnippetProvider, defaultTrackingSnippetProvider, networkSnippetProvider, deviceSnippetProvider, testSnippetProvider, appSettingsProvider, screenTrackingManagerProvider, firebaseWrapperProvider, installationManagerProvider, instanceIdProvider, appStartIdProvider, hasLocationPermissionsUseCaseProvider, getLocationModeUseCaseProvider, getLocationPermissionOptInStateProvider);
  }

  /**
   * Calls the tracker constructor directly, so callers can pass concrete objects without wrapping
   * them in providers. The parameter list mirrors the constructor's. Two arguments share the type
   * SnippetProvider<UserSessionSnippet>, so the eleventh must be the privacy-aware session
   * provider and the twelfth the PII one.
   */
  public static KrakenV3TrackerImpl newInstance(Context context,
      TrackingEventNotifier trackingEventNotifier, TrackingPreferences trackingPreferences,
      NetworkConfigurationProvider networkConfigurationProvider,
      SchedulersProvider schedulersProvider, KrakenEventProvider krakenEventProvider,
      KrakenApi krakenApi, AppSnippetProvider appSnippetProvider,
      GeoSnippetProvider geoSnippetProvider,
      DefaultGeoOverrideSnippetProvider defaultGeoOverrideSnippetProvider,
      SnippetProvider<UserSessionSnippet> privacyAwareUserSessionSnippetProvider,
      SnippetProvider<UserSessionSnippet> piiUserSessionSnippetProvider,
      PrivacyAwareUserSnippetProvider privacyAwareUserSnippetProvider,
      TrackingSnippetProvider defaultSnippetProvider,
      NetworkSnippetProvider networkSnippetProvider, DeviceSnippetProvider deviceSnippetProvider,
      TestSnippetProvider testSnippetProvider, AppSettings appSettings,
      ScreenTrackingManager screenTrackingManager, FirebaseWrapper firebaseWrapper,
      InstallationManager installationManager, InstanceIdProvider instanceIdProvider,
      AppStartIdProvider appStartIdProvider,
      HasLocationPermissionsUseCase hasLocationPermissionsUseCase,
      GetLocationModeUseCase getLocationModeUseCase,
      GetLocationPermissionOptInStateUseCase getLocationPermissionOptInStateUseCase) {
    // Every argument is forwarded as is, in declaration order; no defaults are filled in and nulls
    // are not rejected here.
    return new KrakenV3TrackerImpl(context, trackingEventNotifier, trackingPreferences, networkConfigurationProvider, schedulersProvider, krakenEventProvider, krakenApi, appSnippetProvider, geoSnippetProvider, defaultGeoOverrideSnippetProvider, privacyAwareUserSessionSnippetProvider, piiUserSessionSnippetProvider, privacyAwareUserSnippetProvider, defaultSnippetProvider, networkSnippetProvider, deviceSnippetProvider, testSnippetProvider, appSettings, screenTrackingManager, firebaseWrapper, installationManager, instanceIdProvider, appStartIdProvider, hasLocationPermissionsUseCase, getLocationModeUseCase, getLocationPermissionOptInStateUseCase);
  }
}
