/*
 * Creates GetPageOverviewUseCase objects from a single BrochureRepository provider; each get()
 * resolves the provider once and builds a new use case through newInstance.
 */
package com.taltatia.zenrorix.sio.overview.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageOverviewUseCase_Factory implements Factory<GetPageOverviewUseCase> {
  private final Provider<BrochureRepository> brochureRepositoryProvider;

  public GetPageOverviewUseCase_Factory(Provider<BrochureRepository> brochureRepositoryProvider) {
    this.brochureRepositoryProvider = brochureRepositoryProvider;
  }

  public static GetPageOverviewUseCase_Factory create(
      Provider<BrochureRepository> brochureRepositoryProvider) {
    return new GetPageOverviewUseCase_Factory(brochureRepositoryProvider);
  }

  /**
   * Direct construction path for a repository already in hand, bypassing the provider.
   */
  public static GetPageOverviewUseCase newInstance(BrochureRepository brochureRepository) {
    return new GetPageOverviewUseCase(brochureRepository);
  }

  @Override
  public GetPageOverviewUseCase get() {
    return newInstance(brochureRepositoryProvider.get());
  }
}
