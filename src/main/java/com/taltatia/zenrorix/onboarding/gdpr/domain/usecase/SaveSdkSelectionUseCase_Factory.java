/*
 * Builds SaveSdkSelectionUseCase from a provider of ThirdPartyOptInStateRepository and asks that
 * provider for a repository each time a use case is built.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSdkSelectionUseCase_Factory implements Factory<SaveSdkSelectionUseCase> {
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  public SaveSdkSelectionUseCase_Factory(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
  }

  public static SaveSdkSelectionUseCase_Factory create(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider) {
    return new SaveSdkSelectionUseCase_Factory(thirdPartyOptInStateRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository; a null repository fails
   * at once in the use case's constructor check.
   */
  public static SaveSdkSelectionUseCase newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository) {
    return new SaveSdkSelectionUseCase(thirdPartyOptInStateRepository);
  }

  @Override
  public SaveSdkSelectionUseCase get() {
    // Each call yields a new use case, though the repository it wraps is shared if the provider
    // returns one instance.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get());
  }
}
