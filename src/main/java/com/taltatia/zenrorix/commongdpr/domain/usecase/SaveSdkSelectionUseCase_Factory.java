/*
 * Produces SaveSdkSelectionUseCase objects from a ThirdPartyOptInStateRepository and a
 * CoroutineScope, both looked up through providers only when get() is called. create() and the
 * constructor just store the two providers, and newInstance is the single place where the use case
 * is constructed.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SaveSdkSelectionUseCase_Factory implements Factory<SaveSdkSelectionUseCase> {
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public SaveSdkSelectionUseCase_Factory(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SaveSdkSelectionUseCase get() {
    // The repository is fetched before the scope. Each call builds a separate use case, though two
    // use cases may hold the same repository or scope if a provider returns the same object.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get(), scopeProvider.get());
  }

  public static SaveSdkSelectionUseCase_Factory create(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new SaveSdkSelectionUseCase_Factory(thirdPartyOptInStateRepositoryProvider, scopeProvider);
  }

  public static SaveSdkSelectionUseCase newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository, CoroutineScope scope) {
    return new SaveSdkSelectionUseCase(thirdPartyOptInStateRepository, scope);
  }
}
