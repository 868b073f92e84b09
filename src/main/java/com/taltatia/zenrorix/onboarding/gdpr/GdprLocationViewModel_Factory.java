/*
 * Supplies GdprLocationViewModel objects for Dagger, each built around a
 * TrackOnboardingGeoConsentUseCase. get() resolves the stored provider and defers to newInstance,
 * and create wraps a provider in a new factory.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackOnboardingGeoConsentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprLocationViewModel_Factory implements Factory<GdprLocationViewModel> {
  private final Provider<TrackOnboardingGeoConsentUseCase> trackOnboardingGeoConsentUseCaseProvider;

  public GdprLocationViewModel_Factory(
      Provider<TrackOnboardingGeoConsentUseCase> trackOnboardingGeoConsentUseCaseProvider) {
    this.trackOnboardingGeoConsentUseCaseProvider = trackOnboardingGeoConsentUseCaseProvider;
  }

  @Override
  public GdprLocationViewModel get() {
    // The provider is queried on every call, so each get() yields a new view model holding
    // whatever use case the provider returns.
    return newInstance(trackOnboardingGeoConsentUseCaseProvider.get());
  }

  public static GdprLocationViewModel_Factory create(
      Provider<TrackOnboardingGeoConsentUseCase> trackOnboardingGeoConsentUseCaseProvider) {
    return new GdprLocationViewModel_Factory(trackOnboardingGeoConsentUseCaseProvider);
  }

  public static GdprLocationViewModel newInstance(
      TrackOnboardingGeoConsentUseCase trackOnboardingGeoConsentUseCase) {
    return new GdprLocationViewModel(trackOnboardingGeoConsentUseCase);
  }
}
