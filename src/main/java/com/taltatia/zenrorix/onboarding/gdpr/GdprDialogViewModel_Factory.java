/*
 * Creates GdprDialogViewModel objects for Dagger, supplying the use cases that track rejecting and
 * accepting a remarketing consent change. The providers are stored at construction. get() resolves
 * the reject provider first and the accept provider second, then hands both to newInstance, which
 * calls the view model constructor in the same order. create wraps the providers in a factory, and
 * newInstance builds the view model from use cases that are already resolved.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackAcceptRemarketingConsentChangeUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackRejectRemarketingConsentChangeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDialogViewModel_Factory implements Factory<GdprDialogViewModel> {
  private final Provider<TrackRejectRemarketingConsentChangeUseCase> trackRejectRemarketingConsentChangeUseCaseProvider;

  private final Provider<TrackAcceptRemarketingConsentChangeUseCase> trackAcceptRemarketingConsentChangeUseCaseProvider;

  public GdprDialogViewModel_Factory(
      Provider<TrackRejectRemarketingConsentChangeUseCase> trackRejectRemarketingConsentChangeUseCaseProvider,
      Provider<TrackAcceptRemarketingConsentChangeUseCase> trackAcceptRemarketingConsentChangeUseCaseProvider) {
    // Neither provider is resolved here, so the factory can exist before either use case is
    // available.
    this.trackRejectRemarketingConsentChangeUseCaseProvider = trackRejectRemarketingConsentChangeUseCaseProvider;
    this.trackAcceptRemarketingConsentChangeUseCaseProvider = trackAcceptRemarketingConsentChangeUseCaseProvider;
  }

  @Override
  public GdprDialogViewModel get() {
    // The two use case arguments have different types, so swapping them would fail to compile
    // rather than wire them wrongly. Each call returns a new view model.
    return newInstance(trackRejectRemarketingConsentChangeUseCaseProvider.get(), trackAcceptRemarketingConsentChangeUseCaseProvider.get());
  }

  public static GdprDialogViewModel_Factory create(
      Provider<TrackRejectRemarketingConsentChangeUseCase> trackRejectRemarketingConsentChangeUseCaseProvider,
      Provider<TrackAcceptRemarketingConsentChangeUseCase> trackAcceptRemarketingConsentChangeUseCaseProvider) {
    return new GdprDialogViewModel_Factory(trackRejectRemarketingConsentChangeUseCaseProvider, trackAcceptRemarketingConsentChangeUseCaseProvider);
  }

  public static GdprDialogViewModel newInstance(
      TrackRejectRemarketingConsentChangeUseCase trackRejectRemarketingConsentChangeUseCase,
      TrackAcceptRemarketingConsentChangeUseCase trackAcceptRemarketingConsentChangeUseCase) {
    return new GdprDialogViewModel(trackRejectRemarketingConsentChangeUseCase, trackAcceptRemarketingConsentChangeUseCase);
  }
}
