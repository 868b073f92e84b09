/*
 * Creates RemarketingViewModel instances from providers of the opt-in and opt-out remarketing use
 * cases. get() resolves both providers, opt-in first, and passes them to newInstance, the only
 * place here that calls the view model constructor.
 */
package com.taltatia.zenrorix.privacy;

import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only the two final providers, so it can be reused for any number of view models.
 */
public final class RemarketingViewModel_Factory implements Factory<RemarketingViewModel> {
  private final Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private final Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider;

  public RemarketingViewModel_Factory(
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider) {
    this.optInToRemarketingUseCaseProvider = optInToRemarketingUseCaseProvider;
    this.optOutOfRemarketingUseCaseProvider = optOutOfRemarketingUseCaseProvider;
  }

  @Override
  public RemarketingViewModel get() {
    // Builds a new view model on each call and fetches both use cases each time, so whether they
    // are reused depends on the providers' own bindings.
    return newInstance(optInToRemarketingUseCaseProvider.get(), optOutOfRemarketingUseCaseProvider.get());
  }

  public static RemarketingViewModel_Factory create(
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider) {
    return new RemarketingViewModel_Factory(optInToRemarketingUseCaseProvider, optOutOfRemarketingUseCaseProvider);
  }

  public static RemarketingViewModel newInstance(
      OptInToRemarketingUseCase optInToRemarketingUseCase,
      OptOutOfRemarketingUseCase optOutOfRemarketingUseCase) {
    return new RemarketingViewModel(optInToRemarketingUseCase, optOutOfRemarketingUseCase);
  }
}
