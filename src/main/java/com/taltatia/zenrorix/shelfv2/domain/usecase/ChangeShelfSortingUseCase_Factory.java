/*
 * Dagger factory for ChangeShelfSortingUseCase. It holds providers for a TrackingEventNotifier and
 * AppSettings. get() reads one value from each, and newInstance passes them, notifier first, to
 * the constructor. create() wraps the two providers in a new factory.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeShelfSortingUseCase_Factory implements Factory<ChangeShelfSortingUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public ChangeShelfSortingUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ChangeShelfSortingUseCase get() {
    // Both providers are asked on every call, so each use case gets whatever those bindings yield
    // at that moment. If a provider throws, the exception leaves get() before any construction
    // happens.
    return newInstance(trackingEventNotifierProvider.get(), appSettingsProvider.get());
  }

  public static ChangeShelfSortingUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new ChangeShelfSortingUseCase_Factory(trackingEventNotifierProvider, appSettingsProvider);
  }

  public static ChangeShelfSortingUseCase newInstance(TrackingEventNotifier trackingEventNotifier,
      AppSettings appSettings) {
    return new ChangeShelfSortingUseCase(trackingEventNotifier, appSettings);
  }
}
