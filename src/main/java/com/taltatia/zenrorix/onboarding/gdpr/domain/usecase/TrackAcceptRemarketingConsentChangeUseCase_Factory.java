/*
 * Builds TrackAcceptRemarketingConsentChangeUseCase objects for Dagger from six dependency
 * providers. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() asks each provider for one value and hands the six values to newInstance,
 * which is the single place that calls the use case constructor. newInstance can also be called
 * directly with ready-made dependencies.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no state beyond the six providers, which are final and set once, so one factory can serve
 * any number of get() calls.
 */
public final class TrackAcceptRemarketingConsentChangeUseCase_Factory implements Factory<TrackAcceptRemarketingConsentChangeUseCase> {
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Supplies the CoroutineScope handed to the use case; which scope that is, and whether it is
   * shared, is decided by whatever binds this provider.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public TrackAcceptRemarketingConsentChangeUseCase_Factory(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> scopeProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.saveSdkSelectionUseCaseProvider = saveSdkSelectionUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.optInToRemarketingUseCaseProvider = optInToRemarketingUseCaseProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public TrackAcceptRemarketingConsentChangeUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is queried first and the
    // scope provider last. Each call builds a fresh use case, though the providers may return
    // shared instances.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get(), saveSdkSelectionUseCaseProvider.get(), trackingEventNotifierProvider.get(), optInToRemarketingUseCaseProvider.get(), appSettingsProvider.get(), scopeProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it resolves no dependency,
   * so creating the factory never touches the providers.
   */
  public static TrackAcceptRemarketingConsentChangeUseCase_Factory create(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> scopeProvider) {
    return new TrackAcceptRemarketingConsentChangeUseCase_Factory(thirdPartyOptInStateRepositoryProvider, saveSdkSelectionUseCaseProvider, trackingEventNotifierProvider, optInToRemarketingUseCaseProvider, appSettingsProvider, scopeProvider);
  }

  /**
   * Passes the dependencies straight to the use case constructor in the same order; get() and any
   * direct caller share this one construction path.
   */
  public static TrackAcceptRemarketingConsentChangeUseCase newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      SaveSdkSelectionUseCase saveSdkSelectionUseCase,
      TrackingEventNotifier trackingEventNotifier,
      OptInToRemarketingUseCase optInToRemarketingUseCase, AppSettings appSettings,
      CoroutineScope scope) {
    return new TrackAcceptRemarketingConsentChangeUseCase(thirdPartyOptInStateRepository, saveSdkSelectionUseCase, trackingEventNotifier, optInToRemarketingUseCase, appSettings, scope);
  }
}
