/*
 * Creates RateUsInteractionUseCase objects for Dagger from providers of AppSettings,
 * SessionManager, OpenStoreUseCase and TrackingEventNotifier. The four providers sit in final
 * fields, and create is a static wrapper around the constructor. get resolves each provider once
 * per call, in the order the use case constructor takes them, and builds a new instance through
 * newInstance.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase;

import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateUsInteractionUseCase_Factory implements Factory<RateUsInteractionUseCase> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<OpenStoreUseCase> openStoreUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public RateUsInteractionUseCase_Factory(
      Provider<AppSettings> appSettingsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OpenStoreUseCase> openStoreUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.openStoreUseCaseProvider = openStoreUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Providers are queried on every call, so a provider that throws fails the whole get before the
   * use case constructor runs.
   */
  @Override
  public RateUsInteractionUseCase get() {
    return newInstance(
        appSettingsProvider.get(),
        sessionManagerProvider.get(),
        openStoreUseCaseProvider.get(),
        trackingEventNotifierProvider.get());
  }

  public static RateUsInteractionUseCase_Factory create(
      Provider<AppSettings> appSettingsProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<OpenStoreUseCase> openStoreUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new RateUsInteractionUseCase_Factory(
        appSettingsProvider,
        sessionManagerProvider,
        openStoreUseCaseProvider,
        trackingEventNotifierProvider);
  }

  /**
   * Arguments are positional and match the constructor order, so reordering the parameters of
   * RateUsInteractionUseCase needs the same change here and in get.
   */
  public static RateUsInteractionUseCase newInstance(AppSettings appSettings,
      SessionManager sessionManager, OpenStoreUseCase openStoreUseCase,
      TrackingEventNotifier trackingEventNotifier) {
    return new RateUsInteractionUseCase(
        appSettings,
        sessionManager,
        openStoreUseCase,
        trackingEventNotifier);
  }
}
