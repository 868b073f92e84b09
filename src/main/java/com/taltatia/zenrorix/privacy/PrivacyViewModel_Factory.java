/*
 * Builds PrivacyViewModel instances from three providers: the opt-in and opt-out remarketing use
 * cases and the installation manager. create wraps the providers in a factory, get hands them to
 * provideInstance, and provideInstance pulls one value from each provider and passes them to the
 * PrivacyViewModel constructor in that fixed order. newPrivacyViewModel takes ready instances and
 * skips the providers.
 */
package com.taltatia.zenrorix.privacy;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no built instance, so every get() call constructs a new PrivacyViewModel;
 * whether the three dependencies are shared between those view models depends on how each provider
 * is scoped.
 */
public final class PrivacyViewModel_Factory implements Factory<PrivacyViewModel> {
  private final Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private final Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  public PrivacyViewModel_Factory(
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.optInToRemarketingUseCaseProvider = optInToRemarketingUseCaseProvider;
    this.optOutOfRemarketingUseCaseProvider = optOutOfRemarketingUseCaseProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public PrivacyViewModel get() {
    return provideInstance(optInToRemarketingUseCaseProvider, optOutOfRemarketingUseCaseProvider, installationManagerProvider);
  }

  /**
   * Each provider is asked for one value per call, in parameter order; if any provider throws, the
   * exception propagates and no view model is created.
   */
  public static PrivacyViewModel provideInstance(
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new PrivacyViewModel(optInToRemarketingUseCaseProvider.get(), optOutOfRemarketingUseCaseProvider.get(), installationManagerProvider.get());
  }

  public static PrivacyViewModel_Factory create(
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new PrivacyViewModel_Factory(optInToRemarketingUseCaseProvider, optOutOfRemarketingUseCaseProvider, installationManagerProvider);
  }

  /**
   * No provider lookup happens here, so the caller decides exactly which use case and installation
   * manager instances the view model receives.
   */
  public static PrivacyViewModel newPrivacyViewModel(
      OptInToRemarketingUseCase optInToRemarketingUseCase,
      OptOutOfRemarketingUseCase optOutOfRemarketingUseCase,
      InstallationManager installationManager) {
    return new PrivacyViewModel(optInToRemarketingUseCase, optOutOfRemarketingUseCase, installationManager);
  }
}
