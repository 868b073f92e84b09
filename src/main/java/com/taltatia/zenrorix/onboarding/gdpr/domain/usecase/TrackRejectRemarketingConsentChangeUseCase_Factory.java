/*
 * Builds TrackRejectRemarketingConsentChangeUseCase objects for Dagger. It matches the accept-side
 * factory except that the fourth dependency is OptOutOfRemarketingUseCase instead of the opt-in
 * use case. Providers are stored by the constructor or by create and resolved only when get() is
 * called. get() then passes one value from each provider to newInstance, which alone invokes the
 * use case constructor and may also be called directly with prepared dependencies.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The six providers are final and assigned once, so the factory keeps no other state and may be
 * asked for instances repeatedly.
 */
public final class TrackRejectRemarketingConsentChangeUseCase_Factory implements Factory<TrackRejectRemarketingConsentChangeUseCase> {
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Supplies the opt-out use case, the one dependency that differs from the accept-side factory;
   * because the types differ, an opt-in provider cannot be passed here.
   */
  private final Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public TrackRejectRemarketingConsentChangeUseCase_Factory(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> scopeProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.saveSdkSelectionUseCaseProvider = saveSdkSelectionUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.optOutOfRemarketingUseCaseProvider = optOutOfRemarketingUseCaseProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public TrackRejectRemarketingConsentChangeUseCase get() {
    // Each call constructs a new use case. Providers are asked in argument order, left to right,
    // and an exception from any of them propagates before the constructor runs.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get(), saveSdkSelectionUseCaseProvider.get(), trackingEventNotifierProvider.get(), optOutOfRemarketingUseCaseProvider.get(), appSettingsProvider.get(), scopeProvider.get());
  }

  /**
   * Wraps the constructor without touching the providers, so creating the factory never triggers
   * dependency resolution.
   */
  public static TrackRejectRemarketingConsentChangeUseCase_Factory create(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> scopeProvider) {
    return new TrackRejectRemarketingConsentChangeUseCase_Factory(thirdPartyOptInStateRepositoryProvider, saveSdkSelectionUseCaseProvider, trackingEventNotifierProvider, optOutOfRemarketingUseCaseProvider, appSettingsProvider, scopeProvider);
  }

  /**
   * Single construction path shared by get() and direct callers; arguments reach the use case
   * constructor in the declared order.
   */
  public static TrackRejectRemarketingConsentChangeUseCase newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      SaveSdkSelectionUseCase saveSdkSelectionUseCase,
      TrackingEventNotifier trackingEventNotifier,
      OptOutOfRemarketingUseCase optOutOfRemarketingUseCase, AppSettings appSettings,
      CoroutineScope scope) {
    return new TrackRejectRemarketingConsentChangeUseCase(thirdPartyOptInStateRepository, saveSdkSelectionUseCase, trackingEventNotifier, optOutOfRemarketingUseCase, appSettings, scope);
  }
}
