/*
 * Supplies SyteLorViewModel instances from two stored providers. get() resolves a use case and a
 * tracking notifier on every call and passes them to newInstance. newInstance is the only place
 * here that calls the view model constructor.
 */
package com.taltatia.zenrorix.onboarding;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.onboarding.domain.usecase.GetSyteLorForOnboardingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SyteLorViewModel on every get(). Nothing is cached here, so reuse of
 * one instance is up to the caller.
 */
public final class SyteLorViewModel_Factory implements Factory<SyteLorViewModel> {
  private final Provider<GetSyteLorForOnboardingUseCase> getSyteLorForOnboardingUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public SyteLorViewModel_Factory(
      Provider<GetSyteLorForOnboardingUseCase> getSyteLorForOnboardingUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.getSyteLorForOnboardingUseCaseProvider = getSyteLorForOnboardingUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public SyteLorViewModel get() {
    return newInstance(getSyteLorForOnboardingUseCaseProvider.get(), trackingEventNotifierProvider.get());
  }

  /**
   * Gives the same result as the constructor with the same two providers; only the returned type
   * is the concrete factory.
   */
  public static SyteLorViewModel_Factory create(
      Provider<GetSyteLorForOnboardingUseCase> getSyteLorForOnboardingUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new SyteLorViewModel_Factory(getSyteLorForOnboardingUseCaseProvider, trackingEventNotifierProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build a view model without any Provider;
   * get() is the path that resolves them first.
   */
  public static SyteLorViewModel newInstance(
      GetSyteLorForOnboardingUseCase getSyteLorForOnboardingUseCase,
      TrackingEventNotifier trackingEventNotifier) {
    return new SyteLorViewModel(getSyteLorForOnboardingUseCase, trackingEventNotifier);
  }
}
