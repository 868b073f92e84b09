/*
 * Provides UncheckAllSdkUseCase objects by combining a ThirdPartyOptInStateRepository with a
 * CoroutineContextProvider, where the other opt-in use case factories here take a CoroutineScope.
 * Both dependencies come through providers that are queried only inside get(), after which
 * newInstance performs the actual construction.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase;

import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UncheckAllSdkUseCase_Factory implements Factory<UncheckAllSdkUseCase> {
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  /**
   * Same dependency type as in CheckAllSdkListUseCase_Factory, but here it is the second
   * constructor argument, after the repository.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public UncheckAllSdkUseCase_Factory(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public UncheckAllSdkUseCase get() {
    // Each call asks both providers again and yields a new use case.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static UncheckAllSdkUseCase_Factory create(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new UncheckAllSdkUseCase_Factory(thirdPartyOptInStateRepositoryProvider, coroutineContextProvider);
  }

  public static UncheckAllSdkUseCase newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      CoroutineContextProvider coroutineContextProvider) {
    return new UncheckAllSdkUseCase(thirdPartyOptInStateRepository, coroutineContextProvider);
  }
}
