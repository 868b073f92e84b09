/*
 * Builds GetSyteLorForOnboardingUseCase objects for Dagger from three providers: a
 * SyteLorRepository, a FavoriteRepository and a SchedulersProvider. get() resolves all three in
 * that order and passes the results to newInstance, which calls the use case constructor. create
 * is the static entry that wraps the providers. Nothing is cached here, so every get() builds a
 * new use case.
 */
package com.taltatia.zenrorix.onboarding.domain.usecase;

import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSyteLorForOnboardingUseCase_Factory implements Factory<GetSyteLorForOnboardingUseCase> {
  private final Provider<SyteLorRepository> syteLorRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetSyteLorForOnboardingUseCase_Factory(
      Provider<SyteLorRepository> syteLorRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.syteLorRepositoryProvider = syteLorRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetSyteLorForOnboardingUseCase get() {
    // The providers are resolved left to right at call time, so if one of them throws, the use
    // case is never constructed.
    return newInstance(syteLorRepositoryProvider.get(), favoriteRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetSyteLorForOnboardingUseCase_Factory create(
      Provider<SyteLorRepository> syteLorRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetSyteLorForOnboardingUseCase_Factory(syteLorRepositoryProvider, favoriteRepositoryProvider, schedulersProvider);
  }

  /**
   * This method is static so a caller that already holds the three dependencies can build the use
   * case without any providers.
   */
  public static GetSyteLorForOnboardingUseCase newInstance(
      SyteLorRepository syteLorRepository, FavoriteRepository favoriteRepository,
      SchedulersProvider schedulersProvider) {
    return new GetSyteLorForOnboardingUseCase(syteLorRepository, favoriteRepository, schedulersProvider);
  }
}
