/*
 * Dagger factory for MamTrackerImpl. It holds one provider for each of the eight constructor
 * dependencies. Each get call resolves all eight and passes them through newInstance to the
 * constructor. The single shared instance implied by the application-scoped binding in MamModule
 * is not kept here: every get builds a new tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MamTrackerImpl_Factory implements Factory<MamTrackerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<MamTrackingApi> mamTrackingApiProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<TrackingPreferences> trackingPreferencesProvider;

  /**
   * The provider order here, in create and in newInstance must match the MamTrackerImpl
   * constructor's parameter order. Several parameters share supertypes such as Provider, so a swap
   * would not always fail to compile.
   */
  public MamTrackerImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MamTrackingApi> mamTrackingApiProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.mamTrackingApiProvider = mamTrackingApiProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.trackingPreferencesProvider = trackingPreferencesProvider;
  }

  /**
   * Every provider is queried on each call, so dependencies that are not scoped are also created
   * anew for each tracker.
   */
  @Override
  public MamTrackerImpl get() {
    return newInstance(
        contextProvider.get(),
        appSettingsProvider.get(),
        mamTrackingApiProvider.get(),
        installationManagerProvider.get(),
        schedulersProvider.get(),
        googleAdvertiserIdProvider.get(),
        deviceUtilsProvider.get(),
        trackingPreferencesProvider.get());
  }

  /**
   * Static entry point for code that wires the graph. It only stores the providers; nothing is
   * resolved until get is called.
   */
  public static MamTrackerImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MamTrackingApi> mamTrackingApiProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider) {
    return new MamTrackerImpl_Factory(
        contextProvider,
        appSettingsProvider,
        mamTrackingApiProvider,
        installationManagerProvider,
        schedulersProvider,
        googleAdvertiserIdProvider,
        deviceUtilsProvider,
        trackingPreferencesProvider);
  }

  /**
   * Builds a tracker from already-resolved dependencies, bypassing the providers. get delegates
   * here so construction lives in one place.
   */
  public static MamTrackerImpl newInstance(
      Context context,
      AppSettings appSettings,
      MamTrackingApi mamTrackingApi,
      InstallationManager installationManager,
      SchedulersProvider schedulersProvider,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider,
      DeviceUtils deviceUtils,
      TrackingPreferences trackingPreferences) {
    return new MamTrackerImpl(
        context,
        appSettings,
        mamTrackingApi,
        installationManager,
        schedulersProvider,
        googleAdvertiserIdProvider,
        deviceUtils,
        trackingPreferences);
  }
}
