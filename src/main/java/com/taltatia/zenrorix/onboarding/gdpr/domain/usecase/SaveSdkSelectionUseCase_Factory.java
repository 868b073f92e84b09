package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;

import i.d.d;

import k.a.a;

/**
 * Each get() returns a new SaveSdkSelectionUseCase. Whether they share one repository depends on
 * the source.
 */
public final class SaveSdkSelectionUseCase_Factory implements d<SaveSdkSelectionUseCase> {
  private final a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  public SaveSdkSelectionUseCase_Factory(
      a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
  }

  public static SaveSdkSelectionUseCase_Factory create(
      a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider) {
    return new SaveSdkSelectionUseCase_Factory(thirdPartyOptInStateRepositoryProvider);
  }

  /**
   * Creates the use case from a repository given directly.
   */
  public static SaveSdkSelectionUseCase newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository) {
    return new SaveSdkSelectionUseCase(thirdPartyOptInStateRepository);
  }

  @Override
  public SaveSdkSelectionUseCase get() {
    return newInstance(thirdPartyOptInStateRepositoryProvider.get());
  }
}
