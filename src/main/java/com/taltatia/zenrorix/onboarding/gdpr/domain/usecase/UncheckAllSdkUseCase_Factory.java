/*
 * Creates UncheckAllSdkUseCase from a ThirdPartyOptInStateRepository provider and a
 * SchedulersProvider provider, passing their two values to the constructor in that order. create
 * is an alternative to the constructor.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UncheckAllSdkUseCase_Factory implements Factory<UncheckAllSdkUseCase> {
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public UncheckAllSdkUseCase_Factory(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static UncheckAllSdkUseCase_Factory create(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new UncheckAllSdkUseCase_Factory(thirdPartyOptInStateRepositoryProvider, schedulersProvider);
  }

  /**
   * The parameter order mirrors the use case's constructor, with the repository first and the
   * schedulers second.
   */
  public static UncheckAllSdkUseCase newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      SchedulersProvider schedulersProvider) {
    return new UncheckAllSdkUseCase(thirdPartyOptInStateRepository, schedulersProvider);
  }

  @Override
  public UncheckAllSdkUseCase get() {
    // Both providers are queried on every call, the repository first because Java evaluates
    // arguments left to right. If that provider throws, the schedulers provider is never asked and
    // no use case is built.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get(), schedulersProvider.get());
  }
}
